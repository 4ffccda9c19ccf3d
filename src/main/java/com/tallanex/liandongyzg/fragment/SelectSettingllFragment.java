/*
 * Lists unbound terminal SNs fetched from the server 50 at a time, lets the user tick rows one by
 * one or all at once, and sends a chosen per-use data fee for the ticked SNs. Pull-to-refresh,
 * load-more and changePosType set pageNum and searchType and call request; NetContent posts the
 * call, and handleResult branches on its type: 0 fills the list, 1 loads fee options and opens the
 * picker, 2 reports the update and reloads page 1. showList, booleanList and snChoiceList are
 * shared state: booleanList holds one tick per row of showList at the same index, and snChoiceList
 * holds the SN of each ticked row. onCreateView must run first, since it binds the views and
 * creates these lists.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tallanex.liandongyzg.adapter.SelectSettingllAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingllFragment extends Fragment {

    private View view;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.choice_text)
    TextView choice_text;
    @BindView(R.id.choice_radio_button)
    CheckBox choice_radio_button;

    /**
     * All rows loaded so far across pages; this is the list handed to the adapter when it is
     * created.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;//List数据集合
    /**
     * Holds only the most recent page returned by the server.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;//List数据集合
    /**
     * Kept the same length as showList; index i is true when row i is ticked.
     */
    private List<Boolean> booleanList;//List占位集合
    private SelectSettingllAdapter selectSettingllAdapter;//适配器
    /**
     * One-based; load-more increments it before requesting, and a failed load-more steps it back.
     */
    private int pageNum = 1;//页码
    /**
     * handleResult reads this to decide whether the new page replaces showList or is appended to
     * it.
     */
    private int searchType = 0;//是刷新还是加载  0刷新 1加载
    private String posType = "0";//终端类型
    private String terminalModeName = "ET1";//终端型号
    private boolean isChoiceAll = false;//是否选择全部
    /**
     * Sent as snList when the fee is changed.
     */
    private List<String> snChoiceList;//选中的SN集合
    /**
     * Set from the picked option's value and sent as dataRate.
     */
    private String serviceMoney = "0";//每次流量的费用
    /**
     * Each option's key is shown in the picker; its value is what gets sent.
     */
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;//流量费选项集合
    private OptionsPickerView pickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_select_setting_ll_fragment, container, false);
        // Fills the @BindView fields and click handlers; listView and the other views are null
        // until this runs.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only creates lists and listeners; this method makes no request itself, so rows appear
        // after a pull-to-refresh or changePosType.
        initRefresh();
        return view;
    }

    /**
     * 初始化刷新加载
     */
    public void initRefresh() {
        // Created here, before any listener or response can touch them.
        showList = new ArrayList<>();
        booleanList = new ArrayList<>();
        snChoiceList = new ArrayList<>();
        // The creator is set on the SmartRefreshLayout class rather than on this instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                // Page 1 in mode 0 makes handleResult replace the list and clear the selection.
                pageNum = 1;
                searchType = 0;
                // Shows zero selected right away, since the reload will clear snChoiceList.
                choice_text.setText(",已选" + 0 + "台");
                request();//刷新网络请求数据
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request; if it fails, handleResult decrements it,
                // e.g. a failed page 3 leaves pageNum at 2, so the next pull asks for 3 again.
                searchType = 1;
                pageNum++;
                request();//加载更多网络请求数据
            }
        });
    }

    /**
     * 全选或全不选
     */
    @OnClick(R.id.choice_radio_button)
    public void choiceAll() {
        // Toggles on isChoiceAll, not on the checkbox state, and rebuilds both lists from
        // showList: with 50 rows, selecting all gives 50 trues, 50 SNs and the text 50; with no
        // rows, both lists end empty and the text shows 0.
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingllAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + 0 + "台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingllAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() + "台");
        }
    }

    /**
     * 每次流量的费用
     */
    @OnClick(R.id.change_rule_text)
    public void showServiceMoney() {
        // Fee options are fetched only when at least one SN is ticked; otherwise a toast asks for
        // a selection.
        if (snChoiceList != null && snChoiceList.size() > 0) {
            getServiceMoney();
        } else {
            AppToast.showShortText(getActivity(), "请选择终端SN号");
        }
    }

    /**
     * 切换终端类型
     */
    public void changePosType(String posType, String terminalModeName) {
        // The selection is not cleared here but when the page-1 reply arrives and the refresh
        // branch runs.
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * 条目点击事件
     */
    private void initAdapterClick() {
        selectSettingllAdapter.setOnItemClickListener(new SelectSettingllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positions) {
                // A tap flips the row's tick; removing one also removes its SN and always clears
                // the select-all state.
                if (booleanList.get(positions)) {
                    booleanList.set(positions, false);
                    //移除
                    for (int i = 0; i < snChoiceList.size(); i++) {
                        if (snChoiceList.get(i).equals(showList.get(positions).getSN())) {
                            snChoiceList.remove(i);
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    // Ticking a row appends its SN and then recounts to see whether every row is
                    // now ticked.
                    booleanList.set(positions, true);
                    //添加
                    snChoiceList.add(showList.get(positions).getSN());
                    //判断是否全选
                    int shu = 0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)) {
                            shu += 1;
                        }
                    }
                    // E.g. 3 rows with 2 already ticked: tapping the third gives shu 3 equal to
                    // size 3, so the select-all box is checked.
                    if (shu == booleanList.size()) {//全选
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The count comes from snChoiceList, so it reflects ticks across all loaded pages.
                choice_text.setText(",已选" + snChoiceList.size() + "台");
                selectSettingllAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 流量弹出框
     */
    private void initDialog() {
        // A new picker is built each time the fee list arrives; options1 is the index of the
        // picked label in serviceList.
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (serviceList.size() > 0) {
                    serviceMoney = serviceList.get(options1).getValue();
                    changeRule();
                }
            }
        })
                .setTitleText("设置流量费")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // Labels are added in serviceList order so the picked index maps back to the same option.
        if (serviceList != null && serviceList.size() > 0) {
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < serviceList.size(); i++) {
                nameList.add(serviceList.get(i).getKey());
            }
            pickerView.setPicker(nameList);
        }
        pickerView.show();
    }


    /*
     * 异步加载未绑定SN
     */
    public void request() {
        // Requests 50 rows of the given page, filtered by posType and terminalModeName, with an
        // empty SN filter.
        Map<String, String> param = new HashMap<>();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("pageSize", "50");
        param.put("pageNum", pageNum + "");
        param.put("queryPosType", posType);
        param.put("querySN", "");
        param.put("methodType", "1");
        param.put("terminalModeName", terminalModeName);

        // The parameters travel as one JSON string under the requestData key.
        String json = MyGson.toJson(param);

        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("requestData", json);

        // Type 0 routes the reply to the list branch of handleResult.
        NetContent netContent = new NetContent(mHandler, 0, mapData);
        netContent.execute("CloudTerminalServiceAction/selectUnusedSN.action");

    }

    /*
     * 修改选中终端的流量费
     */
    private void changeRule() {
        // An Object map lets the SN list sit beside the string parameters in one JSON body.
        Map<String, Object> param = new HashMap<>();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("queryPosType", posType + "");
        param.put("terminalModeName", terminalModeName);
        param.put("dataRate", serviceMoney);
        param.put("snList", snChoiceList);
        String json = MyGson.toJson(param);

        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("requestData", json);

        // Type 2 routes the reply to the fee-update branch.
        NetContent netContent = new NetContent(mHandler, 2, mapData);
        netContent.execute("CloudTerminalServiceAction/updateDataRate.action");

    }

    /*
     * 查询每次流量费
     */
    private void getServiceMoney() {
        Map<String, String> param = new HashMap<>();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("type", "16");
        String json = MyGson.toJson(param);

        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("requestData", json);

        // Type 1 routes the reply to the branch that opens the fee picker.
        NetContent netContent = new NetContent(mHandler, 1, mapData);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");

    }

    /**
     * Handles the toast and progress-dialog messages; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:// 显示文本
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                case R.id.ui_show_dialog:// 显示对话框
                    // Skips the progress dialog when the fragment is no longer attached.
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_dismiss_dialog:// 关闭对话框
                    HProgress.dismiss();
                    break;
            }
        }
    };

    /*
     * 异步网络请求类
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;// 参数类型
        /**
         * Raw response body, written by handleNetworkProcess and read by handleResult; null means
         * no reply.
         */
        private String result;
        /**
         * Selects the branch in handleResult: 0 list, 1 fee options, 2 fee update.
         */
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts mParams to the fixed server URL, with the action path passed to execute as
            // params[0].
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Each branch rechecks result itself rather than relying on the status string returned
            // above.
            switch (type) {
                case 0://终端未绑定
                    // The matching refresh or load-more animation is ended first, whatever the
                    // outcome.
                    if (searchType == 0) {//刷新
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    // An empty reply to a first page shows the empty view; to a load-more it keeps
                    // the rows already loaded.
                    if (result == null || "".equals(result)) {
                        if (searchType == 1) {
                            pageNum--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        SelectSettingSNDTO selectSettingSNDTO = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        // An empty terminalModeName is handled as if no data came back.
                        if (selectSettingSNDTO != null && !TextUtils.equals("", terminalModeName)) {
                            if (selectSettingSNDTO.getRetCode() == 0) {
                                list = selectSettingSNDTO.getPmsPosInfoList();
                                // Appends the page with unticked flags and keeps earlier ticks,
                                // but clears select-all since the new rows are not ticked.
                                if (searchType == 1) {//加载更多
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            booleanList.add(false);
                                        }
                                        isChoiceAll = false;
                                        choice_radio_button.setChecked(false);
                                    }
                                } else {//刷新
                                    // A first page replaces everything and drops the whole
                                    // selection.
                                    showList.clear();
                                    booleanList.clear();
                                    snChoiceList.clear();
                                    isChoiceAll = false;
                                    choice_radio_button.setChecked(false);
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                    }
                                    for (int i = 0; i < showList.size(); i++) {
                                        booleanList.add(false);
                                    }
                                }
                                // The total counts every loaded row, not just the last page: after
                                // two full pages it reads 100.
                                if (showList.size() > 0) {
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    // The adapter is created once, on the first non-empty result,
                                    // and the click listener is attached then; later results only
                                    // notify it.
                                    if (selectSettingllAdapter != null) {
                                        selectSettingllAdapter.notifyDataSetChanged();
                                    } else {
                                        selectSettingllAdapter = new SelectSettingllAdapter(getActivity(), showList, booleanList);
                                        listView.setAdapter(selectSettingllAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共0台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero retCode shows the server's message; on a first
                                // page it also hides the list.
                                if (searchType == 1) {
                                    pageNum--;
                                } else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                                AppToast.showLongText(getActivity(), selectSettingSNDTO.getRetMessage());
                            }
                        } else {
                            // A reply that could not be parsed, or an empty model name, is treated
                            // like an empty reply.
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                total_number.setText("当前页共0台");
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 1://终端流量费用列表
                    // An empty reply leaves the picker closed without any message.
                    if (result == null || "".equals(result)) {

                    } else {
                        TerminalServiceMoneyDTO rulesOfServiceDTO = MyGson.fromJson(getActivity(), result, TerminalServiceMoneyDTO.class);
                        if (rulesOfServiceDTO != null) {
                            serviceList = rulesOfServiceDTO.getPosList();
                            // The picker opens only while attached and when there is at least one
                            // option.
                            if (getActivity() != null && serviceList != null && serviceList.size() > 0) {
                                initDialog();//打开流量费弹出框
                            }
                        }
                    }
                    break;
                case 2://修改流量费结果
                    if (result == null || "".equals(result)) {

                    } else {
                        BaseDTO baseDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (baseDTO != null) {
                            // On success the page-1 reload clears the ticks and shows the updated
                            // list.
                            if (baseDTO.getRetCode() == 0) {
                                AppToast.showShortText(getActivity(), "配置成功");
                                choice_text.setText(",已选" + 0 + "台");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                AppToast.showShortText(getActivity(), "" + baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }
}
