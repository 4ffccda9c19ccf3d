/*
 * Shows terminal counts (total, bound, unbound and active) and a paged list of per-agent details
 * for the logged-in agent, with a right-hand sliding panel for filtering by name, time range and
 * service-fee state. On creation it asks the server for two option menus. The status menu (type
 * 19) fills the horizontal tab strip, and its first entry sets currentKey and triggers the first
 * list load. The service-fee menu (type 17) feeds the picker in the panel. Every list load goes
 * through request(), which reads the shared filter fields, so each handler sets those fields
 * before calling it. searchType tells NetContent.handleResult whether to replace the rows or
 * append a page.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.MenuAdapter;
import com.tallanex.liandongyzg.adapter.ServiceTerminalAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ServiceTerminalDTO;
import com.tallanex.liandongyzg.jsondto.TimeDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务终端机具管理
 */
public class ServiceTerminalActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.terminal_number)
    TextView terminal_number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.bing_number)
    TextView bing_number;
    @BindView(R.id.not_bing_number)
    TextView not_bing_number;
    @BindView(R.id.active_number)
    TextView active_number;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.time)
    TextView time;
    /**
     * Sent as queryPosType. The tv_all tab sets 0, the tv_middle tab sets 2 and the tv_trade_month
     * tab sets 3.
     */
    private int type = 0 ;// 0：全部
    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;
    private List<Boolean> isChoice;
    private ServiceTerminalAdapter serviceTerminalAdapter;
    /**
     * Holds only the rows of the most recent response. It is replaced on every successful reply.
     */
    private List<ServiceTerminalDTO.AgentActiveDetailsDTO> list;
    /**
     * Accumulates the rows on screen. The adapter is built once from this list and afterwards only
     * notified, so rows change by clearing and adding to this same list, never by assigning a new
     * one.
     */
    private List<ServiceTerminalDTO.AgentActiveDetailsDTO> showList;
    /**
     * Page sent as pageNum. It is reset to 1 by refresh, tab and filter actions and raised by
     * load-more. A failed load-more lowers it again so the next attempt retries the same page.
     */
    private int pageNum = 1 ;
    EditText name ;
    TextView notice_text;
    TextView change;
    TextView change1;
    TextView month_begin;
    TextView today ;
    TextView yesterday ;
    TextView monthTextView  ;
    TextView total ;
    RelativeLayout time_layout ;
    private TextView time_begin ;
    private TextView time_end ;
    /**
     * Set before every request() call. NetContent.handleResult reads it to choose between
     * finishRefresh and finishLoadMore, and between replacing and appending rows.
     */
    private int searchType = 0 ; // 0:下拉刷新  1:上拉加载
    private int timeType = 0 ;//0:开始时间 1:结束时间
    /**
     * Sent as the "type" field of the list request. The panel's six time buttons set it. Only -1
     * shows the start/end date fields and only 4 shows the month field, both through changeBg2.
     */
    private int topTimeType = 3; //0:今天 1:昨天 2:本月 3:总计 -1:任意时间 4:自然月
    /**
     * Used as the Context for dialogs, toasts, adapters and JSON parsing, including inside the
     * inner task classes.
     */
    private Context context = this;
    /**
     * Handed to every NetAsyncTask in this class. Messages with the ui_* ids show or dismiss the
     * progress dialog, or pass arg1 to AppToast as a long toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog: {
                    HProgress.dismiss();
                }
                break;
                case R.id.ui_show_dialog: {
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                }
                break;
                case R.id.ui_show_text: {
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                }
            }
        }
    };
    /**
     * Value of the selected status tab, sent as activeStatus. NetContent2 sets it to the first
     * menu entry's value and changes it on each tab click.
     */
    private String currentKey = "";
    /**
     * dayDateStr is the custom-range start and dayDateStr2 the custom-range end, both yyyy-MM-dd.
     * dayDateStr3 is the chosen month, yyyy-MM. An empty string means not chosen. changeBg2
     * empties all three whenever the time mode changes.
     */
    private String dayDateStr = ""; //yyyy-MM-dd
    private String dayDateStr2 = "";//yyyy-MM-dd
    private String dayDateStr3 = "";//yyyy-MM
    TextView open_state;
    /**
     * Display keys shown in the service-fee picker, built from openStateList in the same order. A
     * picker index therefore maps straight to the entry whose value is sent.
     */
    private List<String> serviceStateList;
    private List<MenuDTO.PosListBean> openStateList;
    /**
     * Copied from the panel's name field only when the confirm button is pressed. Text typed
     * without confirming does not reach request().
     */
    private String nameString = "";
    private String serviceStateString = "";
    TextView close_menu ;

    /**
     * The order matters here. ButterKnife must bind before any view is touched. initRefresh
     * creates showList before any reply can arrive. init() builds the sliding panel whose views
     * cleanData and changeBg2 use. Only then are the menu requests sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_terminal);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        // The horizontal strip holds the status tabs that NetContent2 fills, and listView below it
        // holds the detail rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        initRefresh();
        init();
        requestMenu();
        requestSlidingMenuChoice();
    }

    /**
     * Wires pull-to-refresh and load-more to the shared paging fields. It also creates showList,
     * which NetContent.handleResult needs to exist before the first reply.
     */
    public void initRefresh(){
        showList = new ArrayList<>();
        // Registers the default header creator for SmartRefreshLayout. The creator colors the
        // header with white and the terminal rule color and returns a classic header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.terminal_rule_color);
                return new ClassicsHeader(context);
            }
        });
        // A pull-down starts over from page 1. cleanData also drops every panel filter and returns
        // the time mode to "total" (3) before the request is sent.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.terminal_rule_color);
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        // Load-more raises the page before requesting and keeps all current filters. If the reply
        // fails, handleResult lowers pageNum back, so two failures in a row do not skip pages.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1 ;
                pageNum++;
                request();
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void finishThis() {
        finish();
    }
    /**
     * Filters are wiped before the panel opens, so the panel always starts empty with the "total"
     * time button selected.
     */
    @OnClick(R.id.more_choice)
    public void showChoice() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Each tab sets its type, restarts paging at page 1 in replace mode and clears only the name
     * filter, then reloads. Dates, time mode, status key and service state are kept.
     */
    @OnClick(R.id.tv_all)
    public void showAllData(){
        type = 0 ;
        pageNum = 1 ;
        searchType = 0 ;
        changeBg(R.id.tv_all);
        cleanOther();
        request();
    }

    /**
     * Same flow as showAllData with type 2.
     */
    @OnClick(R.id.tv_middle)
    public void ePOS(){
        type = 2 ;
        pageNum = 1 ;
        searchType = 0 ;
        changeBg(R.id.tv_middle);
        cleanOther();
        request();
    }

    /**
     * Same flow as showAllData with type 3.
     */
    @OnClick(R.id.tv_trade_month)
    public void bigPOS(){
        type = 3 ;
        pageNum = 1 ;
        searchType = 0 ;
        changeBg(R.id.tv_trade_month);
        cleanOther();
        request();
    }

    /**
     * Highlights the tab with the given id using the rounded background, the highlight text color
     * and size 18. The other two tabs are reset to no background, white text and size 16. An id
     * other than the three tabs changes nothing.
     */
    private void changeBg(int id){
        switch (id){
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_all.setTextColor(Color.parseColor("#488CF7"));
                tv_all.setTextSize(18);
                tv_trade_month.setBackground(null);
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setTextSize(16);
                tv_middle.setBackground(null);
                tv_middle.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setTextSize(16);
                break;
            case R.id.tv_middle:
                tv_middle.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));

                tv_middle.setTextColor(Color.parseColor("#488CF7"));
                tv_middle.setTextSize(18);
                tv_trade_month.setBackground(null);
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setTextSize(16);
                tv_all.setBackground(null);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextSize(16);
                break;
            case R.id.tv_trade_month:
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_trade_month.setTextColor(Color.parseColor("#488CF7"));
                tv_trade_month.setTextSize(18);
                tv_all.setBackground(null);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextSize(16);
                tv_middle.setBackground(null);
                tv_middle.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setTextSize(16);
                break;
        }
    }

    /**
     * The request body is two-level. The inner map is serialized to a JSON string and sent as the
     * single "requestData" entry. Type 19 asks for the status tab menu, which NetContent2 turns
     * into tabs.
     */
    public void requestMenu(){
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("agentNumber", InitApplication.userNumber);
        temp.put("type", "19");
        String param = MyGson.toJson(temp);
        temp = new HashMap<String, String>();
        temp.put("requestData", param);
        NetContent2 task = new NetContent2(mHandler, temp);
        task.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Builds the list request from the shared filter fields. Every value is a string, so numbers
     * are concatenated with "" (for example type 2 becomes "2"). Filters that are not set go out
     * as empty strings.
     */
    public void request(){
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("agentNumber", InitApplication.userNumber);
        temp.put("queryAgentName", nameString);
        temp.put("queryPosType", type+"");
        temp.put("startDate", dayDateStr);
        temp.put("endDate", dayDateStr2);
        temp.put("thisMonth", dayDateStr3);
        temp.put("type", topTimeType+"");
        // The page size is fixed at 20 rows, paired with pageNum for paging.
        temp.put("pageSize", "20");
        temp.put("pageNum", pageNum+"");
        temp.put("activeStatus", currentKey);
        temp.put("queryService", serviceStateString);
        String param = MyGson.toJson(temp);
        temp = new HashMap<String, String>();
        temp.put("requestData", param);
        NetContent task = new NetContent(mHandler, temp);
        task.execute("cloudTerminalInventorAction/EntranceTInDirect.action");
    }

    private void initOnClick(){
        serviceTerminalAdapter.setOnItemClickListener(new ServiceTerminalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
    }

    /**
     * Created in init(). Both showChoice and the panel's confirm button use it.
     */
    private SlidingMenu slidingMenu;
    /**
     * Builds the right-hand sliding filter panel and attaches it to this activity. It then looks
     * up the panel's views and wires each one. The time buttons only record the mode and restyle.
     * Nothing is requested until the confirm button is pressed.
     */
    public void init() {
        slidingMenu = new SlidingMenu(context);
        // 右侧菜单初始化
        // 是否可以滑动
        slidingMenu.setSlidingEnabled(true);
        // 设置模式
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影宽度
        slidingMenu
                .setShadowWidthRes(R.dimen.line_space10);
        // 设置阴影透明度
        slidingMenu.setFadeDegree(0.35f);
        // 设置隐藏后距离右侧边缘距离
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        // 设置右菜单宽度
        slidingMenu
                .setBehindWidthRes(R.dimen.line_space540);
        // 设置滑动时左边缩放
        slidingMenu.setBehindScrollScale(0.5f);
        //设置右侧视图界面
        slidingMenu.setMenu(R.layout.layout_service_terminal_menu);
        RecyclerView tempView = new RecyclerView(this);
        slidingMenu.setSelectedView(tempView);
        //将滑动菜单附加到SlidingMenu控制器上
        slidingMenu.attachToActivity(this,SlidingMenu.SLIDING_CONTENT);
        //获取右侧滑动菜单控制器
        View view = slidingMenu.getMenu();

        // These views belong to the panel layout set through setMenu, so they are found in
        // getMenu's view rather than in the activity layout.
        name = view.findViewById(R.id.name);
        notice_text = view.findViewById(R.id.notice_text);
        time_begin = view.findViewById(R.id.time_begin) ;
        // timeType records which field the date dialog's set button fills: 0 for the start date, 1
        // for the end date.
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = view.findViewById(R.id.time_end) ;
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1 ;
                showDateDialog();
            }
        });

        // Opens the month-only dialog, which writes dayDateStr3 and this field's text.
        month_begin = view.findViewById(R.id.month_begin);
        month_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog3();
            }
        });
        // Each time button only sets topTimeType and restyles through changeBg2. changeBg2 also
        // empties any dates chosen earlier.
        today = view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 0 ;
                changeBg2(R.id.today);
            }
        });
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1 ;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2 ;
                changeBg2(R.id.month);
            }
        });
        total = view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3 ;
                changeBg2(R.id.total);
            }
        });
        // Custom range (-1) is the mode that shows the start/end date fields.
        change = view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1 ;
                changeBg2(R.id.change);
            }
        });
        // Natural month (4) is the mode that shows the month field. The confirm button requires a
        // month to be chosen in this mode.
        change1 = view.findViewById(R.id.change1);
        change1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 4 ;
                changeBg2(R.id.change1);
            }
        });
        time_layout = view.findViewById(R.id.time_layout);
        open_state = view.findViewById(R.id.open_state);
        open_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceStateDialog();
            }
        });

        // The panel's confirm button. It applies the name, closes the panel and restarts paging in
        // replace mode.
        close_menu = view.findViewById(R.id.sure);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameString = name.getText().toString() ;
                slidingMenu.toggle();
                pageNum = 1 ;
                searchType = 0 ;
                // In month mode without a chosen month no request is sent, and a toast asks for a
                // month; the panel has already closed by then. All other modes request at once,
                // even if a custom range has no dates.
                if(topTimeType == 4){
                    if(!"".equals(month_begin.getText().toString().trim()) && (month_begin.getText().toString().trim() != null)){
                        request();
                    }else{
                        AppToast.showLongText(context, "请选择月份");
                    }

                }else{
                    request();
                }
            }
        });
    }

    /**
     * Shows a picker of the service-fee display keys loaded by NetContent3. Choosing an item shows
     * its key in open_state and stores the matching value from openStateList, which request()
     * sends as queryService.
     */
    public void showServiceStateDialog(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With no options loaded the selection is ignored, so serviceStateString keeps its
                // previous value.
                if(serviceStateList != null && serviceStateList.size() > 0){
                    open_state.setText(serviceStateList.get(options1));
                    serviceStateString = openStateList.get(options1).getValue() ;
                }
            }
        }).setTitleText("选择服务费状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        // Items are set only when options exist. Otherwise the picker is shown without any items
        // set.
        if((serviceStateList != null) && (serviceStateList.size() > 0)){
            pvOptions.setPicker(serviceStateList);
        }
        pvOptions.show();
    }

    /**
     * Resets the panel filters and their text to the default: no name, no service state, "total"
     * time mode. The changeBg2 call empties dayDateStr, dayDateStr2 and dayDateStr3 and hides the
     * date fields.
     */
    public void cleanData(){
        dayDateStr = "";
        time_end.setText("");
        time_begin.setText("");
        month_begin.setText("");
        name.setText("");
        nameString = "" ;
        topTimeType = 3;
        serviceStateString = "" ;
        open_state.setText("");
        changeBg2(R.id.total);
    }
    /**
     * Clears only the name filter. The tabs use this, so switching tabs keeps dates, time mode and
     * service state.
     */
    public void cleanOther(){
        name.setText("");
        nameString = "" ;
    }

    /**
     * Highlights one of the six time buttons with the filled background and white text and resets
     * the other five. It shows time_layout only for the custom range and month_begin only for the
     * natural month, and always hides notice_text. Every branch empties all three date strings, so
     * a newly chosen mode never carries over dates from an earlier one.
     */
    private void changeBg2(int id){
        switch (id){
            case R.id.today:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                today.setTextColor(getResources().getColor(R.color.white));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change1.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;
            case R.id.yesterday:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                yesterday.setTextColor(getResources().getColor(R.color.white));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change1.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;
            case R.id.month:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                monthTextView.setTextColor(getResources().getColor(R.color.white));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change1.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;

            case R.id.total:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                total.setTextColor(getResources().getColor(R.color.white));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change1.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;

            case R.id.change:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                change.setTextColor(getResources().getColor(R.color.white));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change1.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.VISIBLE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;

            case R.id.change1:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                change1.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                change1.setTextColor(getResources().getColor(R.color.white));
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.VISIBLE);
                notice_text.setVisibility(View.GONE);

                dayDateStr = "" ;
                dayDateStr2 = "" ;
                dayDateStr3 = "" ;
                break;
        }
    }

    /**
     * Month-only picker. It reuses the date picker layout, hides the day wheel and on "set" writes
     * dayDateStr3 as yyyy-MM. It does not change topTimeType.
     */
    private void showDateDialog3(){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        year = window.findViewById(R.id.year);
        // The year wheel covers 1950 to 2050, so a wheel index is the year minus 1950. For
        // example, 2024 is index 74.
        initYear(1950, 2050);

        month = window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);

        day = window.findViewById(R.id.day);
        // The day wheel stays hidden, but it is still filled and positioned so the shared month
        // listener and setCurrentItem have a valid adapter to work on.
        day.setVisibility(View.GONE);
        initDay(currentYear, currentMonth);


        // Wheels start at today's year and month, converted to indexes. For example, March is
        // month index 2.
        year.setCurrentItem(currentYear - 1950);
        month.setCurrentItem(currentMonth - 1);
        day.setCurrentItem(currentDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month is zero-padded to two digits. Month index 2 gives "3", which becomes
                // "03", so year index 74 yields "2024-03".
                String tempString = "" + (month.getCurrentItem() + 1);
                if(tempString.length() <= 1){
                    tempString = "0" + tempString;
                }

                dayDateStr3 = (year.getCurrentItem() + 1950) + "-" + tempString ;
                month_begin.setText(dayDateStr3);
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Touching the area outside the picker cancels the dialog. Returning false leaves the
        // touch event unconsumed.
        LinearLayout timeSet = window.findViewById(R.id.view_none);
        timeSet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Full date picker for the custom range start or end, chosen by timeType. It writes dayDateStr
     * or dayDateStr2 and the matching text field.
     */
    private void showDateDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        year = window.findViewById(R.id.year);
        // When either the year or month wheel stops, the day wheel is rebuilt with that month's
        // length. For example, switching to February 2023 limits the days to 28.
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initYear(1950, 2050);

        month = window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);

        day = window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        initDay(currentYear, currentMonth);


        year.setCurrentItem(currentYear - 1950);
        month.setCurrentItem(currentMonth - 1);
        day.setCurrentItem(currentDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempString = "" + (month.getCurrentItem() + 1);
                if(tempString.length() <= 1){
                    tempString = "0" + tempString;
                }
                // The day is the wheel index plus one and is padded when below 10. Year index 74,
                // month index 1 and day index 4 give "2024-02-05".
                int daysValue = day.getCurrentItem() + 1 ;
                if(daysValue >= 10){
                    if(timeType == 0){
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + tempString + "-" + daysValue;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + tempString + "-" + daysValue );
                    }else{
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + tempString + "-" + daysValue;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + tempString + "-" + daysValue );
                    }
                }else{
                    if(timeType == 0){
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + tempString + "-0" + daysValue;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + tempString + "-0" + daysValue );
                    }else{
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + tempString + "-0" + daysValue;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + tempString + "-0" + daysValue );
                    }
                }
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout timeSet = window.findViewById(R.id.view_none);
        timeSet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Splits two yyyy-MM-dd strings into parts and builds one TimeDTO per year for the picker in
     * showDateDialog2. Within a single year it covers the span between the two dates. Across two
     * years the earlier year comes first, covering its date to December, and the later year covers
     * January to its date.
     */
    private void calTime(String dayDateStr, String dayDateStr2) {
        String[] end = dayDateStr2.split("-") ;
        String[] begin = dayDateStr.split("-") ;
        List<TimeDTO> list = new ArrayList<TimeDTO>() ;

        // The start year is later than the end year, so the end date's year is placed first.
        if(Integer.parseInt(begin[0]) > Integer.parseInt(end[0])){
            list.add(calMonth(Integer.parseInt(end[0]),12,30,Integer.parseInt(end[1]), Integer.parseInt(end[2])));
            list.add(calMonth(Integer.parseInt(begin[0]),1,1,Integer.parseInt(begin[1]), Integer.parseInt(begin[2])));
        }else if(Integer.parseInt(begin[0]) == Integer.parseInt(end[0])){
            list.add(calMonth(Integer.parseInt(begin[0]),Integer.parseInt(begin[1]), Integer.parseInt(begin[2]),Integer.parseInt(end[1]), Integer.parseInt(end[2])));
        }else{
            list.add(calMonth(Integer.parseInt(begin[0]),12,30,Integer.parseInt(begin[1]), Integer.parseInt(begin[2])));
            list.add(calMonth(Integer.parseInt(end[0]),1,1,Integer.parseInt(end[1]), Integer.parseInt(end[2])));
        }

        showDateDialog2(list);
    }

    /**
     * Lists the days of each month between two dates in one year. With sMonth before eMonth, the
     * first month runs from sDay to its end, middle months are full and the last runs from 1 to
     * eDay. For example, 2024 from 1/20 to 3/5 gives Jan 20–31, Feb 1–29 and Mar 1–5.
     */
    private TimeDTO calMonth(int year, int sMonth, int sDay, int eMonth, int eDay){
        List<TimeDTO.Month> list = new ArrayList<TimeDTO.Month>() ;
        if(sMonth < eMonth){
            for (int i = 0; i < eMonth-sMonth +1 ; i++) {
                if(i == 0){
                    //第一种
                    List<Integer> tempList = new ArrayList<Integer>() ;
                    for (int j = sDay; j <= getDay(year, sMonth); j++) {
                        tempList.add(j);
                    }
                    TimeDTO.Month timeDTO = new TimeDTO.Month(sMonth, tempList);
                    list.add(timeDTO);
                }else{
                    if(i == ( eMonth-sMonth)){
                        //第三种
                        List<Integer> tempList = new ArrayList<Integer>() ;
                        for (int j = 1; j <= eDay; j++) {
                            tempList.add(j);
                        }
                        TimeDTO.Month timeDTO = new TimeDTO.Month(eMonth, tempList);
                        list.add(timeDTO);
                    }else{
                        List<Integer> tempList = new ArrayList<Integer>() ;
                        for (int j = 1; j <= getDay(year, sMonth+i); j++) {
                            tempList.add(j);
                        }
                        TimeDTO.Month timeDTO = new TimeDTO.Month(sMonth+i, tempList);
                        list.add(timeDTO);
                    }
                }
            }

            TimeDTO timeDTO = new TimeDTO(year, list);
            return  timeDTO ;
        }else if(sMonth == eMonth){
            list = new ArrayList<TimeDTO.Month>() ;
            List<Integer> days = new ArrayList<Integer>() ;
            int minValue = Math.min(sDay, eDay);
            int maxValue = Math.max(sDay, eDay);
            for (int k = minValue; k <= maxValue; k++) {
                days.add(k);
            }
            TimeDTO.Month month = new TimeDTO.Month(sMonth, days);
            list.add(month);
            TimeDTO timeDTO = new TimeDTO(year, list);
            return  timeDTO ;
        }else{
            list = new ArrayList<TimeDTO.Month>() ;
            for (int i = 0; i < sMonth-eMonth +1 ; i++) {
                if(i == 0){
                    List<Integer> tempList = new ArrayList<Integer>() ;
                    for (int j = eDay; j <= getDay(year, eMonth); j++) {
                        tempList.add(j);
                    }
                    TimeDTO.Month timeDTO = new TimeDTO.Month(eMonth, tempList);
                    list.add(timeDTO);
                }else if( i == ( sMonth-eMonth)){
                    List<Integer> tempList = new ArrayList<Integer>() ;
                    for (int j = 1; j <= sDay; j++) {
                        tempList.add(j);
                    }
                    TimeDTO.Month timeDTO = new TimeDTO.Month(sMonth, tempList);
                    list.add(timeDTO);
                }else{
                    List<Integer> tempList = new ArrayList<Integer>() ;
                    for (int j = 1; j <= getDay(year, eMonth+i); j++) {
                        tempList.add(j);
                    }
                    TimeDTO.Month timeDTO = new TimeDTO.Month(eMonth+i, tempList);
                    list.add(timeDTO);
                }
            }

            TimeDTO timeDTO = new TimeDTO(year, list);
            return  timeDTO ;
        }
    }

    /**
     * Date picker whose wheels are limited to the years, months and days in the given TimeDTO
     * list. A wheel index selects an entry in the list rather than a number. The set button writes
     * dayDateStr or dayDateStr2 according to timeType.
     */
    private void showDateDialog2(final List<TimeDTO> timeDTO){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        // One-element arrays let the anonymous listeners record the chosen indexes, because
        // captured locals must stay effectively final.
        final int[] tempYear = {0};
        final int[] tempMonth = {0};
        final int[] tempDay = {0};
        year = window.findViewById(R.id.year);
        // A new year rebuilds the month wheel from that year's first to last month and the day
        // wheel from the first month's days. Both wheels then return to index 0.
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheelDataView) {
                tempYear[0] = wheelDataView.getCurrentItem();
                initMonth(timeDTO.get(wheelDataView.getCurrentItem()).getList().get(0).getMonth(), timeDTO.get(wheelDataView.getCurrentItem()).getList().get(timeDTO.get(wheelDataView.getCurrentItem()).getList().size() - 1).getMonth());
                initDay2(timeDTO.get(tempYear[0]).getList().get(0).getDay().get(0), timeDTO.get(tempYear[0]).getList().get(0).getDay().get(timeDTO.get(tempYear[0]).getList().get(0).getDay().size() - 1));
                month.setCurrentItem(0);
                day.setCurrentItem(0);
            }
        });
        // The year wheel runs from the first entry's year to the last entry's year, so index 0 is
        // the first TimeDTO.
        initYear(timeDTO.get(0).getYear(), timeDTO.get(timeDTO.size() - 1).getYear());

        year.setCurrentItem(0);
        month = window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheelDataView) {
                tempMonth[0] = wheelDataView.getCurrentItem();
                initDay2(timeDTO.get(tempYear[0]).getList().get(wheelDataView.getCurrentItem()).getDay().get(0), timeDTO.get(tempYear[0]).getList().get(wheelDataView.getCurrentItem()).getDay().get(timeDTO.get(tempYear[0]).getList().get(wheelDataView.getCurrentItem()).getDay().size() - 1));
                day.setCurrentItem(0);
            }
        });
        // The month wheel shows the range from the selected year's first Month entry to its last.
        initMonth(timeDTO.get(tempYear[0]).getList().get(0).getMonth(), timeDTO.get(tempYear[0]).getList().get(timeDTO.get(tempYear[0]).getList().size() - 1).getMonth());
        month.setCurrentItem(0);

        day = window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheelDataView) {
                tempDay[0] = wheelDataView.getCurrentItem();
            }
        });
        initDay2(timeDTO.get(tempYear[0]).getList().get(0).getDay().get(0), timeDTO.get(tempYear[0]).getList().get(0).getDay().get(timeDTO.get(tempYear[0]).getList().get(0).getDay().size() - 1));
        day.setCurrentItem(0);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);

        // The month and day are read from the TimeDTO entries at the recorded indexes, then padded
        // the same way as in showDateDialog.
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempString = "" + (timeDTO.get(tempYear[0]).getList().get(tempMonth[0]).getMonth());
                if(tempString.length() <= 1){
                    tempString = "0" + tempString;
                }
                // The day comes from the list at tempDay rather than from the index plus one,
                // because a month's days may not start at 1. For example, days 20–31 at index 3
                // give 23.
                int daysValue = timeDTO.get(tempYear[0]).getList().get(tempMonth[0]).getDay().get(tempDay[0]);
                if(daysValue >= 10){
                    if(timeType == 0){
                        dayDateStr = (timeDTO.get(tempYear[0]).getYear()) + "-" + tempString + "-" + daysValue;
                        time_begin.setText(dayDateStr);
                    }else{
                        dayDateStr2 = (timeDTO.get(tempYear[0]).getYear()) + "-" + tempString + "-" + daysValue;
                        time_end.setText(dayDateStr2);
                    }
                }else{
                    if(timeType == 0){
                        dayDateStr = (timeDTO.get(tempYear[0]).getYear()) + "-" + tempString + "-" + "0" + daysValue;
                        time_begin.setText(dayDateStr);
                    }else{
                        dayDateStr2 = (timeDTO.get(tempYear[0]).getYear()) + "-" + tempString + "-" + "0" + daysValue;
                        time_end.setText(dayDateStr2);
                    }
                }
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout timeSet = window.findViewById(R.id.view_none);
        timeSet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * The year, month and day wheel fields are shared by all three date dialogs. Each dialog
     * reassigns them to its own window's views, so initYear, initMonth and the day helpers act on
     * the most recently opened dialog.
     */
    private WheelDataView year;

    /**
     * Fills the year wheel with start to end inclusive, labelled with the year suffix, and stops
     * at both ends.
     */
    private void initYear(int start, int end) {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, start, end);
        numericWheelDateAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelDateAdapter);
        year.setCyclic(false);
    }

    private WheelDataView month;

    /**
     * Months are formatted with two digits ("%02d") and do not wrap.
     */
    private void initMonth(int start, int end) {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, start, end, "%02d");
        numericWheelDateAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelDateAdapter);
        month.setCyclic(false);
    }

    private WheelDataView day;

    /**
     * The day wheel runs from 1 to the month's length given by getDay, with arg1 as the year and
     * arg2 as the month. It wraps around, so scrolling past the last day returns to 1.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");

        numericWheelDateAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelDateAdapter);
        day.setCyclic(true);
    }

    /**
     * Days run from start to end inclusive, two-digit and non-wrapping, for the restricted ranges
     * in showDateDialog2.
     */
    private void initDay2(int start, int end) {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, start, end, "%02d");
        numericWheelDateAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelDateAdapter);
        day.setCyclic(false);
    }

    /**
     * Returns the number of days in a month (1–12): 31 for 1, 3, 5, 7, 8, 10 and 12, 29 or 28 for
     * February, and 30 for the rest. Any other month number also gives 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        // Any year divisible by 4 counts as a leap year here. For example, 2024 gives February 29
        // days and 2023 gives 28.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Type 17 asks for the service-fee state options. NetContent3 stores them for
     * showServiceStateDialog. This request runs alongside requestMenu and does not trigger a list
     * load.
     */
    public void requestSlidingMenuChoice(){
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("agentNumber", InitApplication.userNumber);
        temp.put("type", "17");
        String param = MyGson.toJson(temp);
        temp = new HashMap<String, String>();
        temp.put("requestData", param);
        NetContent3 task = new NetContent3(mHandler, temp);
        task.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Async POST for the service-fee options. handleNetworkProcess keeps the raw body in result,
     * and handleResult parses it afterwards.
     */
    public class NetContent3 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent3(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        /**
         * Returns "0" when the POST produced a body and "1" when it returned null. The body itself
         * is kept in the result field for handleResult.
         */
        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if ((result != null)) {
                return "0";
            }
            return "1";
        }

        /**
         * An empty, missing or unparseable reply, or a non-zero retCode, leaves the options
         * unchanged. On success openStateList takes the reply's list, and serviceStateList is
         * rebuilt from its keys only when that list has entries.
         */
        @Override
        protected void handleResult() {
            if (result == null || "".equals(result)) {
                return;
            }
            MenuDTO menuDTO = MyGson.fromJson(context, result, MenuDTO.class);
            if (menuDTO == null) {
                return;
            }
            if (menuDTO.getRetCode() == 0) {
                openStateList = menuDTO.getPosList();
                if (openStateList != null && openStateList.size() > 0) {
                    serviceStateList = new ArrayList<String>() ;
                    for (int i = 0; i < openStateList.size(); i++) {
                        serviceStateList.add(openStateList.get(i).getKey());
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Async POST for one page of the terminal list. Its handleResult updates the counts and either
     * replaces or extends showList according to searchType.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if ((result != null)) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // The refresh or load-more indicator is stopped first, so it also ends when the reply
            // is missing or rejected.
            if(searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            // An empty or missing response, or one that cannot be parsed, shows the empty view and
            // hides the list on a first page; a failed later page keeps the rows already shown.
            if (result == null || "".equals(result)) {
                if (searchType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                return;
            }

            // A reply that cannot be parsed is handled like an empty one: a failed load-more
            // lowers pageNum, and a failed first page shows the empty view.
            ServiceTerminalDTO tsd = MyGson.fromJson(context, result, ServiceTerminalDTO.class);
            if (tsd == null) {
                if (searchType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                return;
            }
            // On success the header counts are always updated, even when the page has no rows.
            if (tsd.getRetCode() == 0) {
                time.setText(tsd.getTimeScope() + "");
                terminal_number.setText(tsd.getTerminalNums() + "");
                not_bing_number.setText(tsd.getUnbindedNums());
                bing_number.setText(tsd.getBindedNums());
                active_number.setText(tsd.getActivedNums());

                list = tsd.getAgentActiveDetails() ;
                // Load-more appends the new page. Any other search clears showList first, so a new
                // filter never mixes with old rows. A page with no rows leaves the list as it was
                // when appending.
                if(searchType == 1){
                    if(list != null && list.size() > 0){
                        showList.addAll(list);
                    }
                }else{
                    showList.clear();
                    if(list != null && list.size() > 0){
                        showList.addAll(list);
                    }
                }
                // The empty view is shown only when nothing at all is loaded. An empty later page
                // keeps the earlier rows visible.
                if(showList.size() > 0){
                    rl_empty.setVisibility(View.GONE);
                    // The adapter is created on the first non-empty result and only notified after
                    // that, since it holds showList itself.
                    if(serviceTerminalAdapter != null){
                        serviceTerminalAdapter.notifyDataSetChanged();
                    }else{
                        serviceTerminalAdapter = new ServiceTerminalAdapter(context, showList);
                        listView.setAdapter(serviceTerminalAdapter);
                    }
                    listView.setVisibility(View.VISIBLE);
                }else{
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                // A non-zero retCode shows the server's message as a toast; on a first page it also
                // hides the list.
                if (searchType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                AppToast.showLongText(context, tsd.getRetMessage());
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Async POST for the status tab menu. On success it builds the tabs, selects the first one and
     * starts the first list load.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if ((result != null)) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            if (result == null || "".equals(result)) {
                return;
            }

            MenuDTO menuDTO = MyGson.fromJson(context, result, MenuDTO.class);
            if (menuDTO == null) {
                return;
            }
            if (menuDTO.getRetCode() == 0) {
                menuList = menuDTO.getPosList();
                if (menuList != null && menuList.size() > 0) {
                    // One selection flag per menu entry, in menu order. Only index 0 starts
                    // selected, which matches the initial currentKey.
                    isChoice = new ArrayList<Boolean>();
                    for (int i = 0; i < menuList.size(); i++) {
                        isChoice.add(false);
                    }
                    isChoice.set(0, true);
                    menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.terminal_rule_color, R.drawable.bg_blue_top);
                    recyclerView.setAdapter(menuAdapter);
                    // A tab click clears all flags, marks the clicked one and redraws. It then
                    // switches currentKey, drops the name filter and reloads from page 1 in
                    // replace mode.
                    menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            for (int i = 0; i < isChoice.size(); i++) {
                                isChoice.set(i, false);
                            }
                            pageNum = 1 ;
                            searchType = 0 ;
                            isChoice.set(position, true);
                            menuAdapter.notifyDataSetChanged();
                            currentKey = menuList.get(position).getValue();
                            cleanOther();
                            request();
                        }
                    });
                    // The first list load of the screen happens here, once the tabs exist, using
                    // the first tab's value as the status key.
                    currentKey = menuList.get(0).getValue();
                    request();
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }
}
