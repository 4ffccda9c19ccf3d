/*
 * Lists a user's terminals by serial number in pages of 50, lets the user tick single rows or all
 * of them, and then submits a service fee choice for the ticked serials. A pull-to-refresh or
 * load-more gesture, or a call to changePosType, runs request. The NetContent task posts an action
 * path and handles the reply by type: 0 fills the list, 1 stores the fee bounds and choices and
 * opens the popup, and 2 reports the submission and reloads page 1. showList, booleanList and
 * snChoiceList are shared by the list, select-all and item-click code and are kept in step: one
 * flag per row, and the serials of the flagged rows. The fee popup is reached only after at least
 * one serial is ticked, and its confirm button sends changeRule.
 */
package com.tallanex.liandongyzg.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.BelongToAdapter;
import com.tallanex.liandongyzg.adapter.SelectSettingAdapter;
import com.tallanex.liandongyzg.adapter.ServiceChargeAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyMaxMinDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingFragment extends Fragment {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.choice_radio_button)
    CheckBox choice_radio_button;
    @BindView(R.id.choice_text)
    TextView choice_text;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private View view;
    private SelectSettingAdapter selectSettingAdapter;
    /**
     * Rows of the most recent page returned by the server; on load more they are appended to
     * showList.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    /**
     * All rows shown so far, page after page; handleResult clears it on a replace and appends to
     * it on load more, but never reassigns it once initRefresh has created it.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * Selection flag per row, index-aligned with showList: each time rows are added to showList,
     * the same number of false flags is appended, and item clicks read and write it by adapter
     * position.
     */
    private List<Boolean> booleanList;
    /**
     * Serial numbers of the ticked rows, in tick order; its size is the count shown in
     * choice_text, and it is the list sent as snList by changeRule.
     */
    private List<String> snChoiceList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    /**
     * One-based page requested next. Load more increments it first, and a failed load-more reply
     * decrements it again so the same page is retried. For example, a failed load of page 3 leaves
     * pageNum at 2, and the next load more asks for 3 again.
     */
    private int pageNum=1;

    /**
     * 0 when the pending request replaces the list (refresh, type change, after a submission), 1
     * when it appends a further page; handleResult uses it to pick finishRefresh or finishLoadMore
     * and to decide whether to merge rows.
     */
    private int searchType=0;


    private String posType="0";

    /**
     * Mirrors the select-all box: choiceAll toggles it, and item clicks set it when every flag is
     * true or clear it when any flag is cleared.
     */
    private boolean isChoiceAll=false;

    private String terminalModeName="ET1";
    /**
     * Fee value sent as terminalMode: the value of the tapped section choice, or the typed price
     * in custom mode; reset to null each time the popup is built.
     */
    private String checkServiceValue;

    /**
     * Bounds for a typed fee, as strings from the fee reply; they are parsed as integers on
     * confirm and shown as the input hint.
     */
    private String maxServiceMoney;
    private String minServiceMoney;
    /**
     * Set from the fee reply; the value "0" switches the popup to a typed fee with min/max bounds,
     * and any other value to a list of section choices.
     */
    private String section;
    /**
     * Value of the tapped posList choice, sent as agentservice; it stays null when the popup is
     * confirmed without one being tapped.
     */
    private String checkBelongValue;
    private OptionsPickerView pickerView;

    /**
     * Choices shown in the popup; a fee reply without a list leaves the previous one in place.
     */
    private List<TerminalServiceMoneyMaxMinDTO.PosListDTO> posList;
    private List<TerminalServiceMoneyMaxMinDTO.SectionListDTO> sectionList;

    /**
     * Handler given to every NetContent task. It shows the progress dialog only while an activity
     * is attached, dismisses it, or shows a long toast whose text resource id is in arg1.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity()!=null){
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
     * One flag per posList or sectionList choice, built in showPopwindow; the choice adapters are
     * given these lists, and single-choice taps rewrite them in place.
     */
    private List<Boolean> isBelongChecked = new ArrayList<>();
    private List<Boolean> isServiceChecked = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after inflate so that the @BindView fields exist before
        // initRefresh attaches listeners to smart_refresh_layout.
        view=inflater.inflate(R.layout.layout_select_setting_fragment,container,false);
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        initRefresh();

        return view;
    }

    /**
     * Creates the three selection lists and wires the refresh gestures. It must run before any
     * request, because handleResult and the click handlers use these lists.
     */
    public void initRefresh(){

        showList=new ArrayList<>();
        booleanList=new ArrayList<>();
        snChoiceList=new ArrayList<>();
        // This is a static setter, so the header creator is registered on SmartRefreshLayout as a
        // class rather than on this instance only.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page 1 in replace mode; the count label is zeroed at once,
                // because handleResult clears snChoiceList when a successful reply arrives.
                pageNum = 1;
                searchType = 0;
                choice_text.setText(","+"已选"+0+"台");
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchType = 1;
                // The increment happens before the request; handleResult undoes it if the page
                // cannot be loaded.
                pageNum++;
                request();
            }
        });
    }

    /**
     * 全选
     */
    @OnClick(R.id.choice_radio_button)
    public void choiceAll(){
        // The box toggles itself on click, and isChoiceAll decides the direction. Both branches
        // rebuild booleanList to showList's size and rebuild snChoiceList from scratch, so earlier
        // single ticks are dropped or replaced. For example, with 4 rows and 1 ticked, selecting
        // all gives 4 true flags and 4 serials, and the label reads 4.
        if (isChoiceAll){
            isChoiceAll=false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingAdapter.notifyDataSetChanged();
            }
            choice_text.setText(","+"已选"+0+"台");
        }else {
            isChoiceAll=true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingAdapter.notifyDataSetChanged();
            }
            choice_text.setText(","+"已选"+showList.size()+"台");
        }
    }

    /**
     * 显示服务费
     */
    @OnClick(R.id.show_service_money)
    public void showServiceMoney(){
        // The fee data is only fetched when at least one serial is ticked; otherwise a short toast
        // asks for a selection.
        if (snChoiceList!=null&&snChoiceList.size()>0){
            getServiceMoney();
        }else {
            AppToast.showShortText(getActivity(), "请选择终端SN号");
        }
    }

    /**
     * Called from outside the fragment when the terminal type or model filter changes; both values
     * are sent by request and by changeRule.
     */
    public void changePosType(String posType,String terminalModeName){//posType0全部1有卡2无卡
        this.posType=posType;
        this.terminalModeName=terminalModeName;
        // Replace mode and page 1, so the reply clears the old rows and selections instead of
        // appending.
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * 请求库里的终端
     */
    public void request(){
        // Builds the list query from pageNum, posType and terminalModeName, with 50 rows per page
        // and an empty serial filter. The map is serialised to JSON and posted as the single
        // requestData parameter.
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", "50");
        map.put("pageNum", pageNum+"");
        map.put("queryPosType", posType);//0全部1有卡2无卡
        map.put("querySN","");
        map.put("methodType","1");
        map.put("terminalModeName",terminalModeName);//终端型号

        String params = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", params);

        // Type 0 routes the reply to the list branch of NetContent.handleResult.
        NetContent netContent = new NetContent(mHandler, 0, mParams);
        netContent.execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * 修改费率
     */
    private void changeRule(){
        // Object values are needed because snList is a list of serials rather than a string; the
        // map is serialised as one JSON requestData value, like the other requests.
        Map<String, Object> map = new HashMap<String, Object>();
        // The count is sent as a string, for example "3" when three serials are ticked.
        map.put("numberOperation",""+snChoiceList.size());//传入集合中元素个数
        map.put("snList",snChoiceList);// 对应的SN终端号集合
        map.put("agentNumber", InitApplication.userNumber);// 代理商编号
        map.put("queryPosType",""+posType);//查询的终端类型 0全部1有卡终端2无卡终端
        map.put("terminalMode",checkServiceValue);// 服务费费率
        map.put("terminalModeName",terminalModeName);//终端型号

        map.put("agentservice",checkBelongValue);//旧的服务费费率

        String params = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", params);

        // Type 2: on success, handleResult shows the message and reloads page 1.
        NetContent netContent = new NetContent(mHandler, 2, mParams);
        netContent.execute("CloudTerminalServiceAction/terminalSelfDistribute.action");
    }

    /**
     * 获取服务费
     */
    private void getServiceMoney(){
        // Fetches the fee bounds, mode and choices for the current terminalModeName; the reply is
        // handled as type 1, which opens the popup.
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "15");
        map.put("model",terminalModeName);
        String params = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", params);

        NetContent netContent = new NetContent(mHandler, 1, mParams);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Bound once, when the adapter is first created in handleResult. A tap flips the row's flag
     * and adds or removes its serial; ticking the last unticked row turns select-all on, and
     * unticking any row turns it off. For example, with 3 rows and 2 ticked, ticking the third
     * gives h = 3 = booleanList.size(), so the box is checked.
     */
    private void initAdapterClick() {
        selectSettingAdapter.setOnItemClickListener(new SelectSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                if (booleanList.get(position)){
                    booleanList.set(position,false);
                    for (int i = 0; i < snChoiceList.size(); i++) {
                        if (snChoiceList.get(i).equals(showList.get(position).getSN())){
                            snChoiceList.remove(i);
                        }
                    }
                    isChoiceAll=false;
                    choice_radio_button.setChecked(false);
                }else {
                    booleanList.set(position,true);
                    snChoiceList.add(showList.get(position).getSN());
                    int h=0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)){
                            h=h+1;
                        }
                    }
                    if (h==booleanList.size()){
                        isChoiceAll=true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The label always shows snChoiceList's size, so it follows both single taps and
                // select-all.
                choice_text.setText(","+"已选"+snChoiceList.size()+"台");
                selectSettingAdapter.notifyDataSetChanged();
            }
        });
    }

    private TextView tv;
    private EditText tvPrice;
    private View contentView;

    /**
     * Builds a fresh popup, dims the activity window to half opacity and shows the popup at the
     * bottom; the dismiss listener restores full opacity.
     */
    private void initDialog() {
        showPopwindow();
        // 设置背景颜色变暗
        setBackgroundAlpha(0.5f);
        // 显示PopupWindow
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private PopupWindow popupWindow;
    private String price;
    /**
     * Builds the fee popup from the last fee reply. A section of "0" shows a price field bounded
     * by minServiceMoney and maxServiceMoney; any other value, including null, shows the
     * sectionList choices. The posList choices are shown in both modes when present.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout, null);
        RelativeLayout select_interval = contentView.findViewById(R.id.select_interval);
        RelativeLayout custom_interval = contentView.findViewById(R.id.custom_interval);
        // A new content view and popup are built on every open. The flag lists are extended with
        // one false per choice, so they are emptied here first, together with the remembered
        // choices.
        isServiceChecked.clear();
        isBelongChecked.clear();
        checkServiceValue = null;
        checkBelongValue = null;
        if (section!=null&&section.equals("0")){
            select_interval.setVisibility(View.GONE);
            custom_interval.setVisibility(View.VISIBLE);
        }else {
            select_interval.setVisibility(View.VISIBLE);
            custom_interval.setVisibility(View.GONE);
            RecyclerView service_charge = contentView.findViewById(R.id.service_charge);
            if (sectionList!=null){
                // One false flag per section choice, so none is picked until the user taps one.
                for (int i = 0; i < sectionList.size(); i++) {
                    isServiceChecked.add(false);
                }
                service_charge.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                ServiceChargeAdapter serviceChargeAdapter = new ServiceChargeAdapter(getActivity(), sectionList, isServiceChecked);
                serviceChargeAdapter.setOnItemClickListener(new ServiceChargeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        RadioButton radio_button = view.findViewById(R.id.radio_button);
                        // A tap on an unchecked choice clears every flag and sets only this one,
                        // giving a single choice; tapping the checked one changes nothing.
                        if (!radio_button.isChecked()) {
                            for (int j = 0; j < isServiceChecked.size(); j++) {
                                isServiceChecked.set(j,false);
                            }
                            isServiceChecked.set(position,true);
                            checkServiceValue = sectionList.get(position).getValue();
                            serviceChargeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                service_charge.setAdapter(serviceChargeAdapter);
            }
        }
        RecyclerView rv_belong = contentView.findViewById(R.id.rv_belong);
        // Without posList choices, no belong list is shown and checkBelongValue stays null.
        if (posList!=null&&posList.size()>0){
            for (int i = 0; i < posList.size(); i++) {
                isBelongChecked.add(false);
            }
            rv_belong.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            BelongToAdapter belongToAdapter = new BelongToAdapter(getActivity(), posList, isBelongChecked);
            belongToAdapter.setOnItemClickListener(new BelongToAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    RadioButton radio_button = view.findViewById(R.id.radio_button);
                    if (!radio_button.isChecked()) {
                        for (int j = 0; j < isBelongChecked.size(); j++) {
                            isBelongChecked.set(j,false);
                        }
                        isBelongChecked.set(position,true);
                        checkBelongValue = posList.get(position).getValue();
                        belongToAdapter.notifyDataSetChanged();
                    }
                }
            });
            rv_belong.setAdapter(belongToAdapter);
        }

        // The popup is full width and as tall as its content. Being focusable lets the price field
        // take input; outside taps dismiss it, and every dismissal runs the listener that sets
        // alpha back to 1.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
        ((EditText) contentView.findViewById(R.id.tv_price)).setHint(minServiceMoney+" - "+maxServiceMoney);
        contentView.findViewById(R.id.tv_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 确定

                // Custom mode: the typed text becomes checkServiceValue before it is checked.
                // Empty text gives one toast, and text that is not an integer within the bounds
                // gives another and clears the field.
                if (section!=null&&section.equals("0")){
                    tvPrice = contentView.findViewById(R.id.tv_price);
                    price = tvPrice.getText().toString();
                    checkServiceValue=tvPrice.getText().toString();
                    if (!TextUtils.equals("",price)){
                        boolean inRange;
                        try {
                            // The bounds are inclusive, and all three strings are parsed as ints;
                            // any parse failure counts as out of range. For example, with min "10"
                            // and max "50", "30" and "50" pass, while "60" or "3.5" is rejected.
                            inRange = Integer.parseInt(price)>=Integer.parseInt(minServiceMoney) && Integer.parseInt(price)<=Integer.parseInt(maxServiceMoney);
                        } catch (NumberFormatException e) {
                            inRange = false;
                        }
                        // On success the window is undimmed, the change is posted and the popup is
                        // closed.
                        if (inRange){
                            setBackgroundAlpha(1);
                            changeRule();
                            popupWindow.dismiss();
                        }else {
                            AppToast.showShortText(getActivity(), "请输入正确的服务费");
                            tvPrice.setText("");
                        }
                    }else {
                        AppToast.showShortText(getActivity(), "请输入服务费");
                    }
                }else {
                    // Choice mode: a counts unflagged choices. With a choice picked, changeRule
                    // runs, the popup closes and the flags are cleared, which ends the loop and
                    // skips the toast. With none picked, a equals the size and the toast asks for
                    // a fee; with no choices at all, nothing happens.
                    int a=0;
                    for (int j = 0; j < isServiceChecked.size(); j++) {
                        if (isServiceChecked.get(j)){
                            changeRule();
                            popupWindow.dismiss();
                            isServiceChecked.clear();
                        }else {
                            a=a+1;
                        }
                    }

                    if (a==isServiceChecked.size()&&isServiceChecked.size()!=0){
                        AppToast.showShortText(getActivity(), "请选择服务费");
                    }
                }
            }
        });

        contentView.findViewById(R.id.tv_pop_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 取消
                // Cancel closes the popup without a request and empties both flag lists;
                // showPopwindow rebuilds them on the next open.
                popupWindow.dismiss();
                setBackgroundAlpha(1);
                isBelongChecked.clear();
                isServiceChecked.clear();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float f) {
        // Changes the alpha of the whole activity window, from 0.0 to 1.0; this needs an attached
        // activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Posts one request to the action path given to execute and, by type, updates the row lists,
     * the fee fields or the reload state in handleResult.
     */
    public class NetContent extends NetAsyncTask {
        String result;
        private int type;
        private Map<String, String> mParams;

        // 构造函数
        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        /**
         * params[0] is the action path passed to execute. The reply is kept in result for
         * handleResult, and the returned "0" or "1" only records whether a reply came back.
         */
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // 返回Json格式数据
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // type selects the reply kind: 0 for a list page, 1 for fee data, 2 for a submission
            // result.
            switch (type) {
                case 0:
                    // The refresh or load-more animation is finished first, whatever the outcome.
                    if (searchType==0){
                        smart_refresh_layout.finishRefresh();
                    }else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectSettingSNDTO ssdto = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        // An empty terminalModeName is handled like a reply with no data.
                        if (ssdto != null&&!TextUtils.equals("",terminalModeName)){
                            if (ssdto.getRetCode() == 0) {//请求错误码
                                list = ssdto.getPmsPosInfoList();
                                // Load more appends the page with unticked flags and turns
                                // select-all off, since the new rows are not selected; existing
                                // ticks are kept.
                                if (searchType==1){
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            booleanList.add(false);
                                        }
                                        isChoiceAll=false;
                                        choice_radio_button.setChecked(false);
                                    }
                                }else {
                                    // Replace mode drops every row, flag and selection before
                                    // taking the new page.
                                    showList.clear();
                                    booleanList.clear();
                                    snChoiceList.clear();
                                    isChoiceAll=false;
                                    choice_radio_button.setChecked(false);
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                    }
                                    for (int i = 0; i < showList.size(); i++) {
                                        booleanList.add(false);
                                    }
                                }
                                // The adapter is built only the first time rows exist, and
                                // initAdapterClick is bound with it; later replies only call
                                // notifyDataSetChanged, as showList and booleanList are refilled
                                // in place.
                                if (showList.size() > 0) {
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(","+"已选"+snChoiceList.size()+"台");
                                    rl_empty.setVisibility(View.GONE);
                                    if (selectSettingAdapter != null) {
                                        selectSettingAdapter.notifyDataSetChanged();
                                    } else {
                                        selectSettingAdapter = new SelectSettingAdapter(getActivity(), showList, booleanList);
                                        listView.setAdapter(selectSettingAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共" + 0 + "台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // On a server error code, load more steps pageNum back so the same
                                // page is asked for next time, while a replace shows the empty
                                // view; the server message is shown in both cases.
                                if (searchType==1){
                                    pageNum--;
                                }else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                                AppToast.showLongText(getActivity(), ssdto.getRetMessage());
                            }
                        }else {
                            // A reply that parses to nothing is treated like an error, but on a
                            // replace it also zeroes the row count label.
                            if (searchType==1){
                                pageNum--;
                            }else {
                                total_number.setText("当前页共" + 0 + "台");
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        if (searchType==1){
                            pageNum--;
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Only non-null fields of the fee reply overwrite the stored ones, so values from
                // an earlier reply stay when a field is absent; the popup opens only while an
                // activity is attached.
                case 1:
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyMaxMinDTO mmd = MyGson.fromJson(getActivity(), result, TerminalServiceMoneyMaxMinDTO.class);
                        if (mmd!=null){
                            if (mmd.getMaxValue()!=null){
                                maxServiceMoney = mmd.getMaxValue();
                                minServiceMoney = mmd.getMinValue();
                            }
                            if (mmd.getSection()!=null){
                                section = mmd.getSection();
                            }
                            if (mmd.getPosList()!=null){
                                posList=mmd.getPosList();
                            }
                            if (mmd.getSectionList()!=null){
                                sectionList=mmd.getSectionList();
                            }

                            if (getActivity()!=null) initDialog();
                        }
                    }
                    break;
                case 2:
                    if (result != null && !"".equals(result)) {
                        BaseDTO sdto = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (sdto != null) {
                            if (sdto.getRetCode() == 0) {//请求错误码
                                AppToast.showShortText(getActivity(), sdto.getRetMessage()+"");
                                choice_text.setText(","+"已选"+0+"台");
                                // A successful change reloads page 1 in replace mode, which clears
                                // the ticked serials; a failure keeps the selection and only shows
                                // the message.
                                pageNum=1;
                                searchType=0;
                                request();
                            } else {
                                AppToast.showShortText(getActivity(), sdto.getRetMessage()+"");
                            }
                        }
                    }

                    break;
            }
        }
    }
}
