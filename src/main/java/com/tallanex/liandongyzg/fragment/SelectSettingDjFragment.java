/*
 * Lists unused terminal SNs fetched page by page from a server, lets the user tick some or all of
 * them, then fetches rate options, shows a two-column picker and posts the chosen rate for every
 * ticked SN. Three lists are shared state: showList holds the rows shown, booleanList holds one
 * tick flag per row at the same index, and snChoiceList holds the SNs of the ticked rows. Each
 * server call goes through the inner NetContent task, whose type number (0 list, 1 rate options, 2
 * rate update) picks how handleResult treats the reply. pageNum and searchType must be set before
 * request(), because the reply handler reads them to decide whether to append rows or replace
 * them. The rate flow runs in order: getServiceMoney, then initDialog on the type 1 reply, then
 * changeRule on picker confirm, then a full reload on the type 2 reply.
 */
package com.tallanex.liandongyzg.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tallanex.liandongyzg.adapter.SelectSettingDjAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.PriceRateDTO;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingDjFragment extends Fragment {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.choice_text)
    TextView choice_text;
    /**
     * Acts as the select-all toggle; clicks go to choiceAll, and code elsewhere also sets its
     * checked state to match isChoiceAll.
     */
    @BindView(R.id.choice_radio_button)
    CheckBox choice_radio_button;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    private View view;
    private SelectSettingDjAdapter selectSettingDjAdapter;
    /**
     * list holds only the latest page from the server, while showList gathers every page loaded
     * since the last refresh.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list, showList;
    /**
     * Parallel to showList: entry i is the tick state of row i, so both lists must always grow and
     * shrink together.
     */
    private List<Boolean> booleanList;
    /**
     * SNs in the order they were ticked; sent as snList by changeRule and its size drives the
     * selected-count label.
     */
    private List<String> snChoiceList;
    /**
     * Rebuilt each time initDialog runs, so it always reflects the rate options from the latest
     * reply.
     */
    private OptionsPickerView pickerView;
    /**
     * Indexed by rateType: entry 0 feeds the credit fields, entry 1 the scan fields and entry 2
     * the discount fields.
     */
    private List<PriceRateDTO.DtoRateDTO> dtoRateList;

    /**
     * One-based page sent to the server; load-more increments it first, and a failed load-more
     * decrements it again.
     */
    private int pageNum = 1;
    /**
     * handleResult also uses this flag to choose between finishRefresh and finishLoadMore, and
     * between appending and replacing rows.
     */
    private int searchType = 0; //0 表示刷新 1 表示加载
    /**
     * Sent as queryPosType; changed only through changePosType.
     */
    private String posType = "0";
    /**
     * Only "0", "1" and "2" match a branch in initDialog and changeRule; any other value sets and
     * sends no rate fields.
     */
    private String rateType = "0";
    /**
     * Written by the picker callback and read by changeRule; each stays null until the picker has
     * stored a value for its type.
     */
    private String creditRate, creditAddFee, scanRate, scanAddFee, discountaddFee, discountRate;
    /**
     * Mirrors the select-all checkbox; choiceAll toggles on this flag, not on the checkbox's own
     * state.
     */
    private boolean isChoiceAll = false;
    private String serviceMoney = "0";
    /**
     * Sent as terminalModeName and mercModel; when it is empty, every list reply is handled as if
     * it had no data.
     */
    private String terminalModeName = "ET1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_select_setting_dj_fragment, container, false);
        // Binding must happen before initRefresh, which uses the bound refresh layout and labels.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Also creates the shared lists, so it must run before any click or server reply can touch
        // them.
        initRefresh();
        return view;
    }

    /**
     * Only allocates state and wires listeners; within this file, the list is first loaded by
     * pull-to-refresh or changePosType.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        booleanList = new ArrayList<>();
        snChoiceList = new ArrayList<>();
        // A static call on SmartRefreshLayout, so it sets the default header at class level rather
        // than on this layout instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Refresh always restarts at page 1; the label is reset at once because the
                // refresh branch of handleResult discards every selection.
                pageNum = 1;
                searchType = 0;
                choice_text.setText(",已选0台");
                request();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request; if the reply fails, handleResult rolls
                // pageNum back so the same page is asked for next time.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    /**
     * Rebuilds booleanList from scratch at showList's size, so it stays parallel. For example,
     * with three rows and none ticked, one click gives [true, true, true], three SNs in
     * snChoiceList and a count of 3. With an empty showList the loop never runs, so the adapter is
     * never touched.
     */
    @OnClick({R.id.choice_radio_button})
    public void choiceAll() {
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingDjAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选0台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingDjAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() + "台");
        }
    }

    /**
     * Rate options are fetched only when at least one SN is ticked; otherwise a toast asks the
     * user to choose one.
     */
    @OnClick({R.id.service_money_text})
    public void showServiceMoney() {
        if (snChoiceList != null && snChoiceList.size() > 0) {
            getServiceMoney();
        } else {
            AppToast.showShortText(getActivity(), "请选择终端SN号");
        }
    }

    /**
     * Public entry point for switching the terminal type. It resets to page 1 and reloads. The
     * stored rateType is then passed to the new adapter and picks which rate pair the picker
     * edits.
     */
    public void changePosType(String posType, String terminalModeName, String rateType) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        this.rateType = rateType;
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * Must run after each new adapter is created, because the listener is set on that adapter
     * instance.
     */
    private void initAdapterClick() {
        selectSettingDjAdapter.setOnItemClickListener(new SelectSettingDjAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int p) {
                //获取当前的选中状态
                boolean isChoice = booleanList.get(p);
                if (isChoice) {
                    booleanList.set(p, false);
                    //sn列表也要进行处理
                    for (int i = 0; i < snChoiceList.size(); i++) {
                        if (snChoiceList.get(i).equals(showList.get(p).getSN())) {
                            snChoiceList.remove(i);
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    booleanList.set(p, true);
                    snChoiceList.add(showList.get(p).getSN());
                    int number = 0;
                    // Counts the ticked flags after the change. For example, with 4 rows and 3
                    // already ticked, ticking the 4th gives number 4, which equals the size 4, so
                    // select-all turns on.
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)) {
                            number++;
                        }
                    }
                    //判断是否全选
                    if (number == booleanList.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The label uses snChoiceList, so it counts ticked SNs rather than ticked rows.
                choice_text.setText(",已选" + snChoiceList.size() + "台");
                selectSettingDjAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds and shows the rate picker. The first column lists the rates, and the second repeats
     * the same add-fee list once for each rate. For example, 3 rates and 2 add-fees give addList
     * with 3 copies of the 2-item list, and choosing options1 = 1, options2 = 0 picks rate 1 and
     * add-fee 0. On confirm, changeRule submits straight away.
     */
    @SuppressLint("RestrictedApi")
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The null and size checks match the ones used when calling setPicker below, so
                // options1 and options2 index the same lists that were shown.
                if (dtoRateList.size() > 0) {
                    if (TextUtils.equals("0", rateType)) {
                        if (dtoRateList.get(0).listRate != null && dtoRateList.get(0).listRate.size() > 0) {
                            if (dtoRateList.get(0).listAdd != null && dtoRateList.get(0).listAdd.size() > 0) {
                                List<String> list1 = dtoRateList.get(0).getListRate();
                                List<String> list2 = dtoRateList.get(0).getListAdd();
                                creditRate = list1.get(options1);
                                creditAddFee = list2.get(options2);
                            }
                        }
                    } else if (TextUtils.equals("1", rateType) && dtoRateList.size() > 1) {
                        if (dtoRateList.get(1).listRate != null && dtoRateList.get(1).listRate.size() > 0) {
                            if (dtoRateList.get(1).listAdd != null && dtoRateList.get(1).listAdd.size() > 0) {
                                List<String> list1 = dtoRateList.get(1).getListRate();
                                List<String> list2 = dtoRateList.get(1).getListAdd();
                                scanRate = list1.get(options1);
                                scanAddFee = list2.get(options2);
                            }
                        }
                    } else if (TextUtils.equals("2", rateType) && dtoRateList.size() > 2) {
                        if (dtoRateList.get(2).listRate != null && dtoRateList.get(2).listRate.size() > 0) {
                            if (dtoRateList.get(2).listAdd != null && dtoRateList.get(2).listAdd.size() > 0) {
                                List<String> list1 = dtoRateList.get(2).getListRate();
                                List<String> list2 = dtoRateList.get(2).getListAdd();
                                discountRate = list1.get(options1);
                                discountaddFee = list2.get(options2);
                            }
                        }
                    }
                    // Runs whenever dtoRateList is non-empty, so it sends whatever the current
                    // type's fields hold at that moment.
                    changeRule();
                }
            }
        }).setTitleText("设置费率")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        if (dtoRateList != null && dtoRateList.size() > 0) {
            // One add-fee list per rate entry, because the picker's second column is looked up by
            // the index of the first.
            List<List<String>> addList = new ArrayList<>();
            if (TextUtils.equals("0", rateType)) {
                if (dtoRateList.get(0).listRate != null && dtoRateList.get(0).listRate.size() > 0) {
                    if (dtoRateList.get(0).listAdd != null && dtoRateList.get(0).listAdd.size() > 0) {
                        for (int i = 0; i < dtoRateList.get(0).listRate.size(); i++) {
                            addList.add(dtoRateList.get(0).listAdd);
                        }
                        pickerView.setPicker(dtoRateList.get(0).listRate, addList);
                    }
                }
            } else if (TextUtils.equals("1", rateType) && dtoRateList.size() > 1) {
                if (dtoRateList.get(1).listRate != null && dtoRateList.get(1).listRate.size() > 0) {
                    if (dtoRateList.get(1).listAdd != null && dtoRateList.get(1).listAdd.size() > 0) {
                        for (int i = 0; i < dtoRateList.get(1).listRate.size(); i++) {
                            addList.add(dtoRateList.get(1).listAdd);
                        }
                        pickerView.setPicker(dtoRateList.get(1).listRate, addList);
                    }
                }
            } else if (TextUtils.equals("2", rateType) && dtoRateList.size() > 2) {
                if (dtoRateList.get(2).listRate != null && dtoRateList.get(2).listRate.size() > 0) {
                    if (dtoRateList.get(2).listAdd != null && dtoRateList.get(2).listAdd.size() > 0) {
                        for (int i = 0; i < dtoRateList.get(2).listRate.size(); i++) {
                            addList.add(dtoRateList.get(2).listAdd);
                        }
                        pickerView.setPicker(dtoRateList.get(2).listRate, addList);
                    }
                }
            }
        }
        pickerView.show();
    }

    /**
     * Wraps each POST. type chooses the reply handling: 0 for an SN list page, 1 for rate options
     * and 2 for the rate update result. The handler given to the superclass is mHandler, which
     * handles progress and toast messages.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler mHandler, int type, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // param[0] is the action path passed to execute. The raw reply is kept in a field
            // because handleResult reads it, not the returned status string.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // The refresh or load-more animation is always ended first, whatever the reply
                    // holds.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectSettingSNDTO mData = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        // A null parse result or an empty terminalModeName falls through to the
                        // same rollback path as a missing reply.
                        if (mData != null && !TextUtils.equals("", terminalModeName)) {
                            if (mData.getRetCode() == 0) {
                                list = mData.getPmsPosInfoList();
                                // Load-more appends the page plus an equal number of false flags,
                                // so booleanList stays parallel. Earlier ticks are kept, but
                                // select-all is cleared because the new rows are unticked.
                                if (searchType == 1) {
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            booleanList.add(false);
                                        }
                                        isChoiceAll = false;
                                        choice_radio_button.setChecked(false);
                                    }
                                } else {
                                    // Refresh replaces all rows and discards every selection
                                    // before the new page is added.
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
                                // showList counts every page loaded so far, so after pages of 50
                                // and 20 rows the total shows 70.
                                if (showList.size() > 0) {
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    if (selectSettingDjAdapter != null) {
                                        // Both branches make a fresh adapter over the current
                                        // lists and rateType and then reattach the click listener,
                                        // which belongs to the adapter.
                                        selectSettingDjAdapter = new SelectSettingDjAdapter(getActivity(), showList, booleanList, rateType);
                                        listView.setAdapter(selectSettingDjAdapter);
                                        initAdapterClick();
                                    } else {
                                        selectSettingDjAdapter = new SelectSettingDjAdapter(getActivity(), showList, booleanList, rateType);
                                        listView.setAdapter(selectSettingDjAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共0台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // On a server error code, a failed load-more rolls pageNum back
                                // (for example from 3 to 2, so the next load-more asks for 3
                                // again), while a failed refresh hides the list.
                                if (searchType == 1) {
                                    pageNum--;
                                } else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                                AppToast.showLongText(getActivity(), mData.getRetMessage());
                            }
                        } else {
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                total_number.setText("当前页共0台");
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A missing or empty reply during refresh shows only the empty view and
                        // leaves the rows and labels as they were.
                        if (searchType == 1) {
                            pageNum--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    // The picker is built only while the fragment is still attached to an activity
                    // and the reply holds at least one rate entry.
                    if (result != null && !"".equals(result)) {
                        PriceRateDTO mData = MyGson.fromJson(getActivity(), result, PriceRateDTO.class);
                        if (mData != null) {
                            dtoRateList = mData.getDtoRate();
                            if (getActivity() != null && dtoRateList != null && dtoRateList.size() > 0) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 2:
                    if (result != null && !"".equals(result)) {
                        BaseDTO mData = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (mData != null) {
                            // On success, the list reloads from page 1; the refresh branch then
                            // clears every selection to match the label reset here.
                            if (mData.getRetCode() == 0) {
                                AppToast.showShortText(getActivity(), "配置成功");
                                choice_text.setText(",已选0台");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                AppToast.showShortText(getActivity(), "" + mData.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Loads one page of 50 rows using the current pageNum, posType and terminalModeName. The
     * parameters are serialized to JSON and sent as one requestData form field. Callers must set
     * pageNum and searchType first, because the type 0 reply handler reads them.
     */
    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("pageSize", "50");
        params.put("pageNum", pageNum + "");
        params.put("queryPosType", posType);
        params.put("querySN", "");
        params.put("methodType", "1");
        params.put("terminalModeName", terminalModeName);
        String jsonParams = MyGson.toJson(params);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("requestData", jsonParams);
        NetContent netContent = new NetContent(mHandler, 0, postParams);
        netContent.execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * Shows and dismisses the progress dialog and shows toasts from message arg1. The dialog is
     * shown only while the fragment is attached. As a field initializer it is set at construction,
     * before request can use it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };

    /**
     * Sends the picked rate pair for the current rateType together with every ticked SN. The map
     * holds Object values so that snList is serialized as a JSON array. The type 2 reply then
     * reloads the list.
     */
    private void changeRule() {
        Map<String, Object> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("postype", "0");
        if (TextUtils.equals("0", rateType)) {
            params.put("creditRate", creditRate);
            params.put("addFee", creditAddFee);
        } else if (TextUtils.equals("1", rateType)) {
            params.put("scanaddfee", scanAddFee);
            params.put("scanRate", scanRate);
        } else if (TextUtils.equals("2", rateType)) {
            params.put("discountaddFee", discountaddFee);
            params.put("discountRate", discountRate);
        }
        params.put("snList", snChoiceList);
        params.put("mercModel", terminalModeName);
        String jsonParams = MyGson.toJson(params);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("requestData", jsonParams);
        NetContent netContent = new NetContent(mHandler, 2, postParams);
        netContent.execute("CloudTerminalServiceAction/updateSNforRate.action");
    }

    /**
     * Asks for the rate options for the current terminal model; the type 1 reply fills dtoRateList
     * and opens the picker.
     */
    private void getServiceMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("mercModel", terminalModeName);
        String jsonParams = MyGson.toJson(params);
        Map<String, String> postParams = new HashMap<>();
        postParams.put("requestData", jsonParams);
        NetContent netContent = new NetContent(mHandler, 1, postParams);
        netContent.execute("CloudTerminalServiceAction/selectSNforRate.action");
    }
}
