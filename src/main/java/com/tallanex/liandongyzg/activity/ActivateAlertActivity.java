/*
 * Shows a paged list of terminals for one of two activeType values, "0" or "1", chosen with two
 * tabs and optionally narrowed by a serial number that is typed in or scanned. Every trigger
 * (creation, a tab click, search, pull-to-refresh, load-more) first sets pageNum, getDataType and
 * activeType, then calls requestActiveInfo, which serialises them into a POST run by NetContent.
 * NetContent.handleResult then stops the matching refresh animation and either replaces or extends
 * showList, the list the adapter reads from. Because handleResult and showLoadFailure read
 * getDataType and pageNum after the reply arrives, each trigger must set them before sending its
 * request.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.ActivateAlertAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.ActivateAlertDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 硬件设备激活预警
 */

public class ActivateAlertActivity extends BaseActivity {
    @BindView(R.id.pseudo_activation)
    TextView pseudo_activation;
    @BindView(R.id.pseudo_activation_view)
    View pseudo_activation_view;
    @BindView(R.id.no_active)
    TextView no_active;
    @BindView(R.id.no_active_view)
    View no_active_view;
    @BindView(R.id.terminal_number)
    TextView terminal_number;
    @BindView(R.id.sn_number)
    EditText sn_number;
    @BindView(R.id.common_pull_refresh_view_show)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.sousuo)
    TextView sousuo;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;

    @BindView(R.id.terminal_title)
    TextView terminal_title;

    @BindView(R.id.top_back_tv)
    ImageView top_back_tv;



    private Context context = this;

    private ActivateAlertAdapter adapter;
    /**
     * Besides choosing replace (0) or append (1) for the next result, this value decides whether
     * handleResult calls finishRefresh or finishLoadMore.
     */
    private int getDataType;//0刷新   1,加载更多
    /**
     * pageNum is 1-based. With pageSize 4, page 3 asks the server for the ninth to twelfth rows.
     */
    private int pageNum = 1, pageSize = 4;
    /**
     * Holds only the rows of the most recent reply. A null list from the server is replaced by an
     * empty one before use.
     */
    private List<ActivateAlertDTO.GeneralModelListDTO> list;
    /**
     * This same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * reassigned. It is created in initRefresh, which must run before the first reply arrives.
     */
    private List<ActivateAlertDTO.GeneralModelListDTO> showList;
    private String activeType = "0";//"activeType": "0 为伪激活 1 为未激活",

    /**
     * Receives UI requests by message.what: show or hide the progress dialog, or toast the
     * resource in arg1. It is handed to every NetContent task.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                // 显示进度条
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                // 隐藏进度条
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, message.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatealert);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // initRefresh has to run before the first request because handleResult writes into
        // showList, which initRefresh creates.
        initRefresh();
        requestActiveInfo();
    }

    /**
     * 初始化刷新的方法
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // This setter is static on SmartRefreshLayout, so the header creator applies to default
        // headers beyond this screen too.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new DefaultRefreshHeaderCreator() {
                    @Override
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        //全局设置（优先级最低）
                        layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                        return new ClassicsHeader(context);
                    }

                });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A pull-down goes back to page 1 in replace mode and clears the serial filter, so
                // it always shows the unfiltered first page of the current tab.
                pageNum = 1;
                getDataType = 0;
                sn_number.setText("");
                requestActiveInfo();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                // pageNum moves forward before the request. If the page then fails,
                // showLoadFailure moves it back, e.g. 2 becomes 3 and a failure returns it to 2.
                pageNum++;
                requestActiveInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is requested on every resume for as long as it stays ungranted; request
        // code 1 is not checked anywhere in this class.
        checkCameraPermission();//6.0相机权限验证
    }

    /**
     * 为伪激活
     *
     * @param view
     */
    @OnClick(R.id.pseudo_activation_layout)
    public void pseudoActivation(View view) {
        changeBg(view);
        // Switching tabs starts again at page 1 in replace mode and clears the serial field, so a
        // search from one tab does not carry over to the other.
        pageNum = 1;
        getDataType = 0;
        activeType = "0";
        terminal_title.setText("当前伪激活待扣款终端(台):");
        sn_number.setText("");
        requestActiveInfo();
    }

    /**
     * 未激活
     *
     * @param view
     */
    @OnClick(R.id.no_active_layout)
    public void noActive(View view) {
        changeBg(view);
        pageNum = 1;
        getDataType = 0;
        activeType = "1";
        sn_number.setText("");
        terminal_title.setText("当前未激活待扣款终端(台):");
        requestActiveInfo();
    }

    /**
     * 查询
     */
    @OnClick(R.id.sousuo)
    public void toSouSuo() {
        // Keeps the current activeType and sends whatever text is in sn_number, including an empty
        // string, as serialno.
        pageNum = 1;
        getDataType = 0;
        requestActiveInfo();
    }

    /**
     * 返回
     */
    @OnClick(R.id.top_back_tv)
    public void toFinsh() {
        finish();
    }

    /**
     * 改变tab状态
     *
     * @param view
     */
    private void changeBg(View view) {
        // Only the two tab layout ids change anything. The tapped tab gets app_title coloured text
        // and a visible underline view; the other gets #222222 text and a hidden underline.
        switch (view.getId()) {
            case R.id.pseudo_activation_layout:
                pseudo_activation.setTextColor(getResources().getColor(R.color.app_title));
                pseudo_activation_view.setVisibility(View.VISIBLE);
                no_active.setTextColor(Color.parseColor("#222222"));
                no_active_view.setVisibility(View.GONE);
                break;
            case R.id.no_active_layout:
                pseudo_activation.setTextColor(Color.parseColor("#222222"));
                pseudo_activation_view.setVisibility(View.GONE);
                no_active.setTextColor(getResources().getColor(R.color.app_title));
                no_active_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.saoyisao)
    public void scanStart() {
        // Request code 3 is the value onActivityResult checks to recognise this scan.
        startActivityForResult(new Intent(context, CaptureActivity.class),
                3);
    }


    // 扫一扫返回值(返回解码后的信息)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");// 指定的解码后内容
            String barcodeId = "";
            // A result starting with "sn" loses that two-letter prefix, so "sn12345" becomes
            // "12345". Any other value, null included, is used unchanged.
            if (scanResult != null && scanResult.startsWith("sn")) {
                barcodeId = scanResult.substring(2, scanResult.length());
            } else {
                barcodeId = scanResult;
            }
            // Filling in the field does not start a query; the search button has to be pressed for
            // the scanned serial to be sent.
            sn_number.setText(barcodeId);
        }

    }

    /**
     * 动态获取
     */
    private static String[] cameraPermission = {Manifest.permission.CAMERA, //相机
    };

    private void checkCameraPermission() {
        if (ActivityCompat.checkSelfPermission(ActivateAlertActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivateAlertActivity.this, cameraPermission, 1);
        }
    }

    private void requestActiveInfo() {
        // The server receives one form field, "requestData", whose value is the JSON of the inner
        // map. Page values go as strings, e.g. pageNum 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        Map<String, String> requestData = new HashMap<>();
        requestData.put("activeType", activeType);
        // The agent number is read from shared preferences under "agent_name" on every request.
        requestData.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        requestData.put("pageNum", pageNum + "");
        requestData.put("pageSize", pageSize + "");
        requestData.put("serialno", sn_number.getText().toString());//序列号
        params.put("requestData", MyGson.toJson(requestData));
        // The action path arrives as params[0] in handleNetworkProcess and is combined there with
        // POST_URL.
        new NetContent(mHandler, params).execute("pmsterminalbinding/selectEarlyWarningInfo.action");
    }


    /**
     * Runs the POST and stores the raw body in result; handleResult then parses that body and
     * updates the list views using the activity's fields.
     */
    private class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        private String result;

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // A non-null body returns "0" and a null body returns "1". handleResult still checks
            // result itself for null and empty.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // Whichever animation started this request is stopped first, so the spinner ends even
            // when parsing fails below.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            // A null or empty body leaves showList and the adapter as they were.
            if (result == null || "".equals(result)) {
                showLoadFailure();
                return;
            }
            ActivateAlertDTO m = MyGson.fromJson(context, result, ActivateAlertDTO.class);
            if (m != null) {
                // Only retCode 0 is treated as data; any other code shows the server's retMessage.
                if (m.getRetCode() == 0) {
                    // The total count comes from the reply rather than from counting rows, so it
                    // stays correct while only some pages are loaded.
                    terminal_number.setText(m.getTotalQuantity());
                    list = m.getGeneralModelList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // In replace mode even an empty page clears the list, which then shows the
                    // empty view. In append mode an empty page only shows the no-more-data toast.
                    if (getDataType == 0) {
                        showList.clear();
                        showList.addAll(list);
                    } else {
                        if (list.size() > 0) {
                            showList.addAll(list);
                        } else {
                            AppToast.showLongText(context, "没有更多数据了");
                        }
                    }
                    if (showList.size() > 0) {
                        rl_empty.setVisibility(View.GONE);
                        // The adapter is built once around showList; later loads only notify it,
                        // because it already holds the same list.
                        if (adapter == null) {
                            adapter = new ActivateAlertAdapter(context, showList);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The copy listener is attached again after every load that has rows;
                        // adapter is non-null by this point.
                        initOnCopyClick();

                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    showLoadFailure();
                    AppToast.showLongText(context, m.getRetMessage());
                }
            } else {
                showLoadFailure();
            }
        }
    }

    /**
     * A failed first page shows the empty view; a failed extra page keeps the loaded rows and
     * steps pageNum back so the same page is asked for again.
     */
    private void showLoadFailure() {
        if (getDataType == 1) {
            pageNum--;
            return;
        }
        rl_empty.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void initOnCopyClick() {
        adapter.setOnCopyClick(new ActivateAlertAdapter.OnCopyClick() {
            @Override
            public void onCopyClick(int position, View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", showList.get(position).getSerialno() + "");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                AppToast.showShortText(context, "复制成功");
            }
        });
    }
}
