/*
 * Lists the current agent's terminals page by page, lets the user tick terminals, and sends the
 * ticked ones to the server in a batch unbind request. On create the screen asks for permissions,
 * wires pull-to-refresh and load-more, then fetches the terminal models; the model reply picks a
 * model and starts the first list request. All three server calls go through NetContent with a
 * type code (0 list, 1 unbind, 2 models), and its handleResult runs the matching branch. The click
 * handlers set pageNum, searchType, snname and modelName before calling request(), and the reply
 * reads those same fields. showList and booleanList stay parallel by index, and snChoiceList holds
 * the SNs of the ticked rows.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.TerminalUnbundlingAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectModelDTO;
import com.tallanex.liandongyzg.jsondto.TerminalUnbundingDTO;
import com.tallanex.liandongyzg.jsondto.TerminalUnbundlingDTO;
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
 * 描述：终端解绑
 */

public class TerminalUnbundlingActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.choice_radio_button)
    CheckBox choice_radio_button;
    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.choice_text)
    TextView choice_text;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;
    @BindView(R.id.ll_select_model)
    RelativeLayout ll_select_model;
    @BindView(R.id.sn_edit)
    EditText sn_edit;
    /**
     * Created on the first list reply that has rows and only refreshed after that, so it is null
     * until then. Code that calls it before that point only does so inside loops over showList,
     * which is empty until the adapter exists.
     */
    private TerminalUnbundlingAdapter adapter;
    private Context mContext = this;
    private Dialog dialog;//更新dialog
    /**
     * Raw terminal list from the most recent list reply; a null list from the server is replaced
     * with an empty one.
     */
    private List<TerminalUnbundingDTO.TerminalListDTO> list;
    /**
     * Replaced wholesale by the model reply. Picker positions index straight into this list.
     */
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList = new ArrayList<>();
    private OptionsPickerView pickerView;//选择模式dialog
    /**
     * Sent as terminalModeName. It stays null when the server returns no models; list replies are
     * ignored only when it equals the empty string.
     */
    private String modelName;//模式name
    /**
     * One-based page number. Load-more increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private int pageNum = 1;
    /**
     * searchType:0首页  1下一页
     * snname:搜索的sn
     */
    private int searchType = 0;
    /**
     * Every row loaded since the last first-page request; load-more appends to it and a first-page
     * reply replaces its contents.
     */
    private List<TerminalUnbundingDTO.TerminalListDTO> showList = new ArrayList<>();
    /**
     * One flag per showList row at the same index. Every path that changes showList adds or
     * rebuilds these flags, so the two lists keep the same size.
     */
    private List<Boolean> booleanList = new ArrayList<>();//true 表示选中，false表示未选中
    /**
     * The ticked count shown on screen is taken from this list's size, not from booleanList.
     */
    private List<String> snChoiceList = new ArrayList<>();//记录选中了哪些sn，用于选中显示的sn的数量和取消选中的时候移除该sn
    /**
     * Unbind payload, rebuilt from booleanList each time the unbind button is pressed.
     */
    private List<TerminalUnbundlingDTO.ShowListDTO> unlist = new ArrayList<>();
    //是否全选，默认否
    private boolean isChoiceAll = false;
    /**
     * SN filter for the list request. Load-more keeps it so later pages stay filtered;
     * pull-to-refresh clears it.
     */
    private String snname = "";
    private List<String> permissionList;
    /**
     * Permissions checked on create; any that are not yet granted are requested together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_unbundling);
        ButterKnife.bind(this);
        //请求授权
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);
        // Vertical, non-reversed list.
        listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        initRefresh();
        // The first list request is sent only from the model reply. If that reply fails, the list
        // stays empty until the user pulls to refresh.
        requestModel();
    }

    public void initRefresh() {
        // Starts with an empty row list before any reply arrives.
        showList = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //刷新
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                // Pull-to-refresh reloads page one and drops the SN filter, so it shows all
                // terminals of the current model.
                pageNum = 1;
                searchType = 0;
                snname = "";
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more switches the reply to append mode and asks for the next page, keeping
                // the current filter and model.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    /**
     * 选择模式
     */
    @OnClick(R.id.ll_select_model)
    public void showSelectModel() {
        initDialog();
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_back)
    public void tofinsh() {
        finish();
    }

    /**************************模式Dialog************************/
    private void initDialog() {
        // 条件选择器初始化
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (modelList.size() > 0) {
                    // options1 indexes modelList directly because the picker items below are built
                    // from modelList in the same order.
                    modelName = modelList.get(options1).getModelName();
                    tv_model_name.setText(modelList.get(options1).getDescription());
                    // First-page replace mode is set here, because picking a model calls
                    // request() directly.
                    pageNum = 1;
                    searchType = 0;
                    request();
                }
            }
        })
                .setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        // A new picker is built on every tap. When there are no models, it is shown with no items.
        if (modelList != null && modelList.size() > 0) {
            List list = new ArrayList();
            for (int i=0;i<modelList.size();i++){
                list.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(list);
        }
        pickerView.show();
    }

    /**
     * 二维码
     */
    @OnClick(R.id.ll_sn)
    public void getSN() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        // The request code 11004 is matched in onActivityResult to take the scanned value.
        startActivityForResult(intent, 11004);
    }

    /**
     * 查询
     */
    @OnClick(R.id.search)
    public void searchInfo() {
        pageNum = 1;
        searchType = 0;
        // The typed SN is kept in snname and the field is cleared. The filter therefore stays in
        // effect for load-more even though the box is empty.
        snname = sn_edit.getText().toString();
        sn_edit.setText("");
        request();
    }


    /**
     * 解绑弹框
     */
    @OnClick(R.id.rl_notice)
    public void showNotice() {
        unlist();
    }

    /**
     * 全选
     */
    @OnClick(R.id.ll_choice)
    public void choiceAll() {
        // Toggles between all ticked and none ticked. In both cases booleanList is rebuilt with
        // one entry per showList row.
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                // Notifies once per row inside the loop. With no rows the loop never runs, so the
                // adapter is never touched while it may still be null.
                adapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + 0 + "台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            //true 表示选中，false表示未选中
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                // snChoiceList is rebuilt to hold every row's SN, so its size equals
                // showList.size().
                snChoiceList.add(showList.get(i).getPosSn());
                adapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() + "台");
        }
    }

    /**************************解绑Dialog************************/
    private void initDialog1(String content, String title) {
        // Shown when the unbind reply reports a failure, with the server message as content.
        dialog = new Dialog(mContext, R.style.dialog_new);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_terminal_unbundling_dialog, null);
        TextView contents = view.findViewById(R.id.content);
        contents.setText(content);
        TextView contents1 = view.findViewById(R.id.title);
        contents1.setText(title);
        LinearLayout updata = view.findViewById(R.id.submit);
        updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears the pending payload and reloads page one, which also resets
                // all ticks.
                dialog.dismiss();
                pageNum = 1;
                searchType = 0;
                unlist.clear();
                request();
            }
        });
        dialog.setContentView(view);
        // The width is set after show(), on the dialog's window attributes.
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取屏幕宽、高用
        int width = dm.widthPixels;
        //设置dialog宽度为屏幕宽度的70%
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 70% of the screen width in pixels; for example, a 1080-pixel-wide screen gives 756.
        layoutParams.width = (int) (width * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
    }

    //------------权限-----------
    public void checkDangerousPermissions(Activity activity, String[] permissions) {
        permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission is queued when it is not granted, or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])
            ) {
                permissionList.add(permissions[i]);
            }
        }
        if (permissionList.size() > 0) {
            // Uses request code 1 for all missing permissions in one call.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is used; a cancelled scan leaves the SN box unchanged.
        if (resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            if (requestCode == 11004) {
                String result = data.getExtras().getString("qr_scan_result");
                // A leading "sn" is stripped, so a scan of "snABC123" fills in "ABC123".
                if (result != null && result.startsWith("sn")) {
                    result = result.substring(2);
                }
                // The scan only fills the box; the user still has to press search.
                sn_edit.setText(result);
            }
        }
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new TerminalUnbundlingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posion) {
                // Tapping a row toggles its flag and keeps snChoiceList and the select-all
                // checkbox in step with it.
                if (booleanList.get(posion)) {
                    booleanList.set(posion, false);
                    // Removes the SN of the tapped row from the ticked list.
                    for (int j = 0; j < snChoiceList.size(); j++) {
                        if (snChoiceList.get(j).equals(showList.get(posion).getPosSn())) {
                            snChoiceList.remove(j);
                        }
                    }
                    // Unticking any row means not every row is ticked, so select-all is switched
                    // off.
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    booleanList.set(posion, true);
                    snChoiceList.add(showList.get(posion).getPosSn());
                    // Counts the ticked rows after this tap. For example, with three rows where
                    // two are already ticked, ticking the third gives k = 3, which equals the
                    // size, so select-all is switched on.
                    int k = 0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)) {
                            k++;
                        }
                    }
                    if (k == booleanList.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The count comes from snChoiceList, which matches the number of true flags when
                // both are updated together.
                choice_text.setText(",已选" + snChoiceList.size() + "台");
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * unlist is rebuilt from the current selection on each call, and is also cleared by a
     * successful unbind or the confirm button of the failure dialog.
     */
    private void unlist() {
        unlist.clear();
        //true 表示选中，false表示未选中
        for (int i = 0; i < booleanList.size(); i++) {
            if (booleanList.get(i)) {
                // Each ticked row becomes one payload entry holding the terminal id, the logged-in
                // agent number and the merchant id.
                unlist.add(new TerminalUnbundlingDTO.ShowListDTO(showList.get(i).getId(), InitApplication.userNumber, showList.get(i).getMercId()));
            }
        }
        // Nothing is sent when no row is ticked; the user gets a prompt instead.
        if (unlist.size() > 0) {
            requestupdate();
        } else {
            AppToast.showLongText(mContext, "请先选择终端");
        }
    }

    //-----------------------------网络请求--------------------------
    public void request() {
        Map<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("agentNumber", InitApplication.userNumber);
        // Pages hold 20 rows, so for example pageNum 3 asks for rows 41 to 60.
        requestDataMap.put("pageSize", "20");
        requestDataMap.put("pageNum", pageNum + "");
        // The sn key is added only when a filter is set.
        if (!"".equals(snname) && snname != null) {
            requestDataMap.put("sn", snname + "");
        }
        requestDataMap.put("terminalModeName", modelName);
        String requestDataJson = MyGson.toJson(requestDataMap);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", requestDataJson);
        // Type 0 routes the reply to the list branch of handleResult.
        new NetContent(mHandler, 0, paramsMap).execute("pmsAgentInfoAction/terminalSelect.action");
    }

    public void requestupdate() {

        Map<String, Object> requestDataMap = new HashMap<>();
        // The whole payload list is serialized under the showList key as one batch.
        requestDataMap.put("showList", unlist);
        String requestDataJson = MyGson.toJson(requestDataMap);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", requestDataJson);
        // Type 1 routes the reply to the unbind branch.
        new NetContent(mHandler, 1, paramsMap).execute("pmsAgentInfoAction/terminalUpdateBatch.action");
    }

    public void requestModel() {
        Map<String, String> requestDataMap = new HashMap<>();
        // The model query uses the agent number from BuildConfig, not the logged-in user's number
        // used by the other two requests.
        requestDataMap.put("agentNumber", BuildConfig.AGENT_NUNBER);
        requestDataMap.put("queryPosType", "0");
        String requestDataJson = MyGson.toJson(requestDataMap);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", requestDataJson);
        // Type 2 routes the reply to the model branch.
        new NetContent(mHandler, 2, paramsMap).execute("CloudTerminalServiceAction/modelTerminalList.action");
    }

    /**
     * Runs one POST. The type chosen at construction picks which branch of handleResult reads the
     * stored response.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> params;
        private int type;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.params = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urlParams) throws Exception {
            // Posts to the shared JSON URL with the action path passed to execute().
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urlParams[0], params);
            // Returns "1" on a null response and "0" otherwise; handleResult does not read this
            // code and checks result itself.
            if (result == null) {
                return "1";
            }
            return "0";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // Stops whichever indicator matches the current searchType: refresh for page
                    // one, load-more for later pages.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        TerminalUnbundingDTO returnDto = MyGson.fromJson(mContext, result, TerminalUnbundingDTO.class);
                        // A parsed reply is ignored when modelName is the empty string; a null
                        // modelName still passes.
                        if (returnDto != null && !TextUtils.equals("", modelName)) {
                            if (returnDto.getRetCode() == 0) {
                                list = returnDto.getTerminalList();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // Append mode: the new page's rows are added unticked, and
                                // existing ticks and snChoiceList are kept.
                                if (searchType == 1) {
                                    //刷选出来的数据，默认全没选中
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            //true 表示选中，false表示未选中
                                            booleanList.add(false);
                                        }
                                    }
                                } else {
                                    // Replace mode: all rows, ticks, ticked SNs and the select-all
                                    // state are reset before the new page is loaded.
                                    showList.clear();
                                    booleanList.clear();
                                    snChoiceList.clear();
                                    isChoiceAll = false;
                                    choice_radio_button.setChecked(false);
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                    }
                                    for (int i = 0; i < showList.size(); i++) {
                                        //true 表示选中，false表示未选中
                                        booleanList.add(false);
                                    }
                                }
                                if (showList.size() > 0) {
                                    // The count covers all loaded pages, not just the last one;
                                    // two full pages show 40.
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    // Later replies only notify the existing adapter; the first
                                    // non-empty reply creates it and attaches the click handler.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter = new TerminalUnbundlingAdapter(mContext, showList, booleanList);
                                        listView.setAdapter(adapter);
                                        //列表点击事件
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);//显示
                                } else {
                                    total_number.setText("当前页共" + 0 + "台");
                                    rl_empty.setVisibility(View.VISIBLE);//显示
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // The server reported an error. A failed load-more rolls pageNum
                                // back (3 to 2), so the next load-more asks for page 3 again. A
                                // failed first page shows the empty view.
                                if (searchType == 1) {
                                    pageNum--;
                                } else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);//显示
                                }
                                AppToast.showLongText(mContext, returnDto.getRetMessage());
                            }
                        } else {
                            // Unparsable reply or empty model name: the same rollback, or an empty
                            // view with a zero count.
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                total_number.setText("当前页共" + 0 + "台");
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);//显示
                            }
                        }
                    } else {
                        // Empty or null response: rolls back load-more, or shows the empty view
                        // for page one.
                        if (searchType == 1) {
                            pageNum--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);//显示
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO returnDto = MyGson.fromJson(mContext, result, BaseDTO.class);
                        if (returnDto != null) {
                            // On success the ticked count is reset and page one is reloaded, and
                            // that reply rebuilds all ticks. On failure the server message is
                            // shown in a dialog whose confirm button also reloads page one.
                            if (returnDto.getRetCode() == 0) {
                                AppToast.showShortText(mContext, returnDto.getRetMessage() + "");
                                //更新后重新请求列表数据
                                choice_text.setText(",已选" + 0 + "台");
                                unlist.clear();
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                initDialog1(returnDto.getRetMessage(), "提示");
                            }
                        }
                    }
                    break;
                case 2:
                    if (result != null && !TextUtils.equals("", result)) {
                        SelectModelDTO returnDto = MyGson.fromJson(mContext, result, SelectModelDTO.class);
                        if (returnDto != null) {
                            if (returnDto.getRetCode() == 0) {
                                // The first model becomes the default selection and the list is
                                // requested for it. With no models the picker row is hidden and
                                // the list is requested without a model name.
                                modelList = returnDto.getCloudAgentInfos();
                                if (modelList != null && modelList.size() > 0) {
                                    ll_select_model.setVisibility(View.VISIBLE);
                                    tv_model_name.setText(modelList.get(0).getDescription());
                                    modelName = modelList.get(0).getModelName();
                                    request();
                                } else {
                                    tv_model_name.setText(" ");
                                    ll_select_model.setVisibility(View.GONE);
                                    request();
                                }
                            } else {
                                AppToast.showLongText(mContext, returnDto.getMessage());
                            }
                        }
                    }
                    break;
            }

        }
    }


    /**
     * Receives NetAsyncTask's messages, keyed by resource ids, to show or hide the progress dialog
     * and to show toasts; a toast passes msg.arg1 to AppToast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (null != mContext) HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };

}
