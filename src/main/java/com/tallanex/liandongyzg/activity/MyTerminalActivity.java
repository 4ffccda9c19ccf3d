/*
 * Drives a screen that lists POS terminals for the logged-in agent, shows bound, unbound,
 * activated and total counters, and lets the user filter and page through the list. Filter choices
 * from three places are held in fields: the top type tabs, the horizontal status menu loaded from
 * the server, and a right-hand sliding filter panel with date, month, serial-number and
 * service-fee controls. request() reads those fields at call time and posts them as one JSON
 * payload. The inner NetContent tasks parse the responses back into the counters, the list adapter
 * and the menu lists. The first list request is sent only after the status menu arrives, because
 * it needs that menu's first key.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.tallanex.liandongyzg.adapter.MyTerminalAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.MyTerminalDTO;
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
 * Each filter setter (tabs, menu items, side panel, pull gestures) follows the same order: update
 * the filter fields, reset pageNum and searchType, then call request(). The response handler reads
 * searchType when the reply arrives to decide between replacing and appending rows.
 */
public class MyTerminalActivity extends FragmentActivity {

    /**
     * Counter views filled from the CtirdDirect block of each successful list response; they are
     * overwritten on every page, including load-more pages.
     */
    @BindView(R.id.bing_number)
    TextView bing_number;//已绑定数量
    @BindView(R.id.not_bing_number)
    TextView not_bing_number;//未绑定数量
    @BindView(R.id.active_number)
    TextView active_number;//已激活数量
    @BindView(R.id.number)
    TextView number;//终端数总量

    @BindView(R.id.time)
    TextView time;//时间

    @BindView(R.id.tv_all)
    TextView tv_all;//全部
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;//上拉加载下拉刷新

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;//空布局
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.current_num)
    TextView current_num;

    private Context context = this;
    /**
     * Rows of the most recent response page only; showList accumulates them across pages.
     */
    private List<MyTerminalDTO.PosActivedDetailsListDTO> list;
    /**
     * Backing list handed to MyTerminalAdapter when the adapter is first created. It is always
     * changed in place (clear/addAll) so the adapter keeps seeing the same list, and item clicks
     * index into it by position.
     */
    private List<MyTerminalDTO.PosActivedDetailsListDTO> showList;
    private MyTerminalAdapter adapter;
    /**
     * Set by the three top tabs and sent as queryPosType; changing it keeps the side-panel date
     * filters but clears the serial number.
     */
    private int type = 0;//0筛选全部  2ePOS机   3bigPos机
    /**
     * Start date "yyyy-MM-dd" from the day picker, sent as startDate; an empty string means no
     * start bound is sent.
     */
    private String dayDateStr = "";
    /**
     * End date in the same form, sent as endDate; it is set when the picker is opened with
     * timeType 1.
     */
    private String dayDateStr2 = "";
    /**
     * Month "yyyy-MM" from the month-only picker, sent as thisMonth; changeBg2 empties it,
     * together with the two day strings, whenever the time mode changes.
     */
    private String dayDateStr3 = "";
    /**
     * Tells the shared day-picker confirm handler which field to fill: 0 for the start date, 1 for
     * the end date. time_begin and time_end set it just before opening the dialog.
     */
    private  int timeType = 0;
    /**
     * Time mode sent as "type": 0 today, 1 yesterday, 2 month, 3 total, -1 the custom range
     * (change) and 4 the month picker (change1). It starts at 3, and cleanData puts it back to 3.
     */
    private int topTimeType = 3;

    //调用的菜单值
    private String currentKey = "";
    //0刷新  1加载更多
    private int searchType = 0;
    /**
     * Service-fee options from the type 17 menu call; their values are what gets sent as
     * queryService.
     */
    private List<MenuDTO.PosListBean> openStateList;
    /**
     * Display keys built in the same order as openStateList, so a picker index selects the same
     * entry in both lists.
     */
    private List<String> serviceStateList;
    /**
     * Value of the chosen service-fee option; an empty string is sent when none is chosen.
     */
    private String serviceStateString = "";
    /**
     * Status tabs from the type 18 menu call; the value of the selected tab becomes currentKey,
     * sent as activeStatus.
     */
    private List<MenuDTO.PosListBean> menuList;
    /**
     * Selection flags parallel to menuList, with exactly one true entry, passed to MenuAdapter to
     * highlight the active tab.
     */
    private List<Boolean> isChoice;
    private MenuAdapter menuAdapter;

    /**
     * One-based page index. Reset to 1 by every new search, increased by load-more, and decreased
     * again when a load-more reply fails, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every list request; a load-more from page 1 asks for rows 21–40.
     */
    private int pageSize = 20;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Right-side filter panel; the lookups in init() take its child views from
     * slidingMenu.getMenu(), so those fields stay null until init() has run.
     */
    private SlidingMenu slidingMenu;
    //筛选侧滑里面的控件
    EditText terminal_sn;
    /**
     * Serial-number filter, copied from terminal_sn only when the panel's confirm button is
     * pressed, so typing alone does not change the query.
     */
    private String snString = "";
    private TextView time_begin;
    private TextView time_end;
    TextView month_begin;
    TextView change1;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    TextView open_state;
    TextView notice_text;
    RelativeLayout time_layout;
    TextView close_menu;
    /**
     * Counter block of the last successful list reply; null in a reply leaves the previous counter
     * texts on screen.
     */
    private MyTerminalDTO.CtirdDirectDTO toplist;

    /**
     * Order matters here: setContentView must precede ButterKnife.bind and the SlidingMenu
     * attachment, and init() must run before initRefresh() and the network calls, because their
     * callbacks touch the panel views init() looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_terminal);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        // Both menu calls are sent at once; the terminal list itself is requested from the type 18
        // reply handler, so no list appears until that menu returns a non-empty list.
        requestMenu();
        requestSlidingMenuChoice();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, TerminalDetailActivity.class);
                // The position indexes showList, which is the same list the adapter shows, so the
                // clicked row's serial and agent number are passed to the detail screen.
                intent.putExtra("posSn",showList.get(position).getPosSN());
                intent.putExtra("agentNumber",showList.get(position).getAgentNumber());
                startActivity(intent);
            }
        });

    }

    /**
     * Creates showList before any request can finish and wires the pull gestures to the shared
     * request() path.
     */
    public void initRefresh(){
        showList = new ArrayList<>();
        // setDefaultRefreshHeaderCreator is a static SmartRefreshLayout setter, so this creator
        // applies to refresh layouts across the app, not only this screen's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(android.R.color.white, R.color.terminal_rule_color);
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.terminal_rule_color);
                // A pull-down starts over: page 1, replace mode, and cleanData wipes every
                // side-panel filter back to the "total" defaults before the request is built.
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        //加载更多
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps all current filters and asks for the next page in append mode;
                // for example pageNum 3 becomes 4.
                searchType = 1;
                pageNum =pageNum + 1;
                request();
            }
        });
    }

    /**
     * Builds the right-hand SlidingMenu by hand and keeps references to its controls in fields for
     * cleanData, changeBg2 and the dialogs.
     */
    public void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setSlidingEnabled(true);//可以滑到菜单界面
        slidingMenu.setMode(SlidingMenu.RIGHT);//设置菜单在右边：LEFT=左边
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);//菜单阴影宽度
        slidingMenu.setFadeDegree(0.35f);//渐入渐出效果
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);//滑动断点
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);//菜单的宽度
        slidingMenu.setBehindScrollScale(0.5f);//滑动渐变效果
        slidingMenu.setMenu(R.layout.layout_my_terminal_menu);
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        // Attaching after setContentView wraps the activity's content, so the panel slides over
        // the inflated layout.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);//附加到Activity
        // Every control below is looked up in the menu layout, not in the activity layout, which
        // is why these fields are not ButterKnife bindings.
        View menu = slidingMenu.getMenu();
        notice_text = menu.findViewById(R.id.notice_text);
        terminal_sn = menu.findViewById(R.id.terminal_sn);
        time_begin = menu.findViewById(R.id.time_begin);
        // Start and end labels share one dialog; timeType is set first so the dialog's confirm
        // handler knows which string and label to fill.
        time_begin.setOnClickListener(new View.OnClickListener() {//查询开始时间
            @Override
            public void onClick(View view) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 1;
                showDateDialog();
            }
        });
        month_begin = menu.findViewById(R.id.month_begin);
        month_begin.setOnClickListener(new View.OnClickListener() {//月份查询
            @Override
            public void onClick(View view) {
                showDateDialog3();
            }
        });
        // Each time-mode button sets topTimeType and then calls changeBg2 with its own id;
        // changeBg2 highlights that button and clears all picked dates, so switching modes
        // discards earlier picks.
        change1 = menu.findViewById(R.id.change1);
        change1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 4;
                changeBg2(R.id.change1);
            }
        });
        today = menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Custom range mode: changeBg2 shows time_layout with the start and end pickers.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        time_layout = menu.findViewById(R.id.time_layout);
        open_state = menu.findViewById(R.id.open_state);
        open_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceStateDialog();
            }
        });
        // Confirm button of the filter panel: it closes the panel and starts a fresh page 1 query
        // with the current panel values.
        close_menu = menu.findViewById(R.id.sure);//先关闭菜单  再请求接口
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The serial number is read before toggle() closes the panel, and the read happens
                // only on confirm.
                snString = terminal_sn.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                searchType = 0;
                // Month mode (4) needs a picked month: with an empty label a toast is shown and no
                // request is sent, but the panel has already closed.
                if(topTimeType == 4){
                    if("".equals(month_begin.getText().toString().trim()) || month_begin.getText().toString().trim() == null){
                        AppToast.showLongText(context,"请选择月份");
                    }else {
                        request();
                    }
                }else {
                    request();
                }
            }
        });
    }

    /**
     * Resets every side-panel filter. The closing changeBg2(R.id.total) also clears dayDateStr2
     * and dayDateStr3 and hides the date controls, so after this call the query matches the
     * "total" defaults.
     */
    public void cleanData(){
         dayDateStr = "";//查询开始时间 重置接口时间
        time_end.setText("");//查询结束时间 清除控件时间
        time_begin.setText("");//查询开始时间 清除控件时间
        month_begin.setText("");//月份筛选 清除控件时间
        terminal_sn.setText("");//清除输入框
        snString = "";//终端编号
        topTimeType = 3;
        open_state.setText("");
        serviceStateString = "";
        changeBg2(R.id.total);
    }

    /**
     * Clears only the serial number, so tab and menu switches keep the panel's date, month and
     * service-fee choices.
     */
    public void cleanOther(){
        snString = "";//终端编号
        terminal_sn.setText("");
    }

    //选择服务费状态
    public void showServiceStateDialog(){
        // Single-column picker over serviceStateList; the chosen index shows the key in open_state
        // and stores the value from openStateList at the same index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The guard skips selection while the type 17 reply has not filled the lists yet.
                if(serviceStateList != null && serviceStateList.size() > 0){
                    open_state.setText(serviceStateList.get(options1));
                    serviceStateString = openStateList.get(options1).getValue();
                }
            }
        }).setTitleText("选择服务费状态")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置字体大小
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        // Without options the picker is shown with no items, and the selection callback does
        // nothing.
        if(serviceStateList != null && serviceStateList.size() >0){
            pvOptions.setPicker(serviceStateList);//一级选择器
        }
        pvOptions.show();
    }

    /**
     * Radio-style highlight for the six time-mode buttons: the chosen id gets bg_corner8 with
     * white text and the rest get bg_corner9 with black text. The id also decides whether the
     * range row or the month label is visible, and every case empties all three date strings.
     */
    private void changeBg2(int id) {
        switch (id) {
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

                // Fixed modes such as today hide both the range row and the month label, since no
                // date input applies.
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);

                notice_text.setVisibility(View.GONE);
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";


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
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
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
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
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

                // Only the custom range mode shows time_layout, where time_begin and time_end open
                // the day picker.
                time_layout.setVisibility(View.VISIBLE);
                month_begin.setVisibility(View.GONE);

                notice_text.setVisibility(View.GONE);
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";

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
                // Only month mode shows month_begin, which opens the year-and-month picker.
                month_begin.setVisibility(View.VISIBLE);

                notice_text.setVisibility(View.GONE);
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
                break;
        }
    }

    private int currentYearPosition = 0;
    private int currentMonthPosition = 0;
    private int currentDayPosition = 0;

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;

    /**
     * Year-and-month picker that reuses the day-picker layout with the day wheel hidden. Confirm
     * writes "yyyy-MM" to dayDateStr3 and to month_begin.
     */
    private void showDateDialog3() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // 显示对话框
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        // Year wheel index 0 stands for 1950, so an index maps to year = index + 1950; 2024 is
        // index 74.
        initYear(1950, 2050);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // The month scroll still rebuilds the hidden day wheel through getDay; only the
                // year and month indexes are read on confirm.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.GONE);
        initDay(curYear, curMonth);
        // Starting position is the current year and month, turned into indexes by subtracting 1950
        // and 1.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month indexes are 0-based; index 2 gives "3", which is padded to "03", so March
                // 2024 produces "2024-03".
                String monthStr = "" + (month.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }

                dayDateStr3 =  (year.getCurrentItem() + 1950) + "-" + monthStr ;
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
        LinearLayout none = (LinearLayout) window.findViewById(R.id.view_none);
        // A touch on the empty area around the wheels closes the dialog without saving. Returning
        // false leaves the touch unconsumed.
        none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }


    /**
     * Full day picker for the custom range. Depending on timeType, confirm writes "yyyy-MM-dd" to
     * dayDateStr with time_begin or to dayDateStr2 with time_end.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // 显示对话框
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        // 年
        year = (WheelDataView) window.findViewById(R.id.year);
        // Scrolling the year or the month rebuilds the day wheel with that month's length, so
        // February 2023 offers 1–28 and February 2024 offers 1–29.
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
        // 月
        month = (WheelDataView) window.findViewById(R.id.month);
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
        //天
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // Day wheel starts with the current month's length. Its index is day − 1, so
        // setCurrentItem(curDate − 1) selects today.
        initDay(curYear, curMonth);
        // 设置当前时间
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String monthStr = "" + (month.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                // Day indexes are 0-based. Days below 10 get a leading zero, so index 4 in March
                // 2024 gives "2024-03-05" and index 14 gives "2024-03-15".
                int date = day.getCurrentItem() + 1;
                if(date >= 10){
                    // Same formatted string goes to the query field and to the visible label, so
                    // both always agree.
                    if(timeType == 0){//0是开始时间
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + date;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + monthStr + "-" + date);
                    }else { //1是结束时间
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + date;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + monthStr + "-" + date);
                    }
                }else {
                    if(timeType == 0){
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr  + "-0" + date;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + monthStr  + "-0" + date);
                    }else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + monthStr  + "-0" + date;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + monthStr  + "-0" + date);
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
        LinearLayout none = (LinearLayout) window.findViewById(R.id.view_none);
        none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void calTime(String date1,String date2){
        String[] date2s = date2.split("-");
        String[] date1s = date1.split("-");
        List<TimeDTO> list = new ArrayList<>();
        int year1 = Integer.parseInt(date1s[0]);
        int month1 = Integer.parseInt(date1s[1]);
        int day1 = Integer.parseInt(date1s[2]);
        int year2 = Integer.parseInt(date2s[0]);
        int month2 = Integer.parseInt(date2s[1]);
        int day2 = Integer.parseInt(date2s[2]);
        if(year1 > year2){
            list.add(calMonth(year2,12,30,month2,day2));
            list.add(calMonth(year1,1,1,month1,day1));
        }else if(year1 == year2){
            list.add(calMonth(year1,month1,day1,month2,day2));
        }else {
            list.add(calMonth(year1,12,30,month1,day1));
            list.add(calMonth(year2,1,1,month2,day2));
        }
        showDateDialog2(list);
    }

    private TimeDTO calMonth(int year,int month1,int day1,int month2,int day2 ){
        if(month1 < month2){
            List<TimeDTO.Month> listMonth = new ArrayList<>();
            for (int i = 0; i <= (month2 - month1); i++){
                if(i == 0){
                    List<Integer> day = new ArrayList<>();
                    int maxDay = getDay(year,month1);
                    for(int x = day1;x <= maxDay ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month1),day));
                }else if(i == (month2 - month1)){
                    List<Integer> day = new ArrayList<>();
                    for(int x = 1;x <= day2 ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month2),day));
                }else {
                    List<Integer> day = new ArrayList<>();
                    int maxDay = getDay(year,month1 + i);
                    for(int x = 1;x <= maxDay ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month1 + i),day));
                }
            }
            return new TimeDTO(year,listMonth);
        }else if(month1 == month2){
            List<TimeDTO.Month> listMonth = new ArrayList<>();
            List<Integer> day = new ArrayList<>();
            int minDay1 = Math.min(day1,day2);
            int maxDay1 = Math.max(day1,day2);
            for(int x = minDay1;x <= maxDay1 ;x ++){
                day.add(x);
            }
            listMonth.add(new TimeDTO.Month((month1),day));
            return new TimeDTO(year,listMonth);
        }else {
            List<TimeDTO.Month> listMonth = new ArrayList<>();
            for (int i = 0; i <= (month1 - month2); i++){
                if(i == 0){
                    List<Integer> day = new ArrayList<>();
                    int maxDay = getDay(year,month2);
                    for(int x = day2;x <= maxDay ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month2),day));
                }else if(i == (month1 - month2)){
                    List<Integer> day = new ArrayList<>();
                    for(int x = 1;x <= day1 ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month1),day));
                }else {
                    List<Integer> day = new ArrayList<>();
                    int maxDay = getDay(year,month2 + i);
                    for(int x = 1;x <= maxDay ;x ++){
                        day.add(x);
                    }
                    listMonth.add(new TimeDTO.Month((month2 + i),day));
                }
            }
            return new TimeDTO(year,listMonth);
        }
    }



    private void showDateDialog2(List<TimeDTO> timeDTO) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // 显示对话框
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 获取当前时间
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        currentYearPosition = 0;
        currentMonthPosition = 0;
        currentDayPosition = 0;
        // 年
        year = (WheelDataView) window.findViewById(R.id.year);
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentYearPosition = wheel.getCurrentItem();
                int lastMonth = timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size() - 1).getMonth();
                initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(),lastMonth);
                int minDay = timeDTO.get(currentYearPosition).getList().get(0).getDay().get(0);
                int maxDay = timeDTO.get(currentYearPosition).getList().get(0).getDay().get(timeDTO.get(currentYearPosition).getList().get(0).getDay().size() - 1);
                initDay2(minDay,maxDay);
                month.setCurrentItem(0);
                day.setCurrentItem(0);
            }
        });
        initYear(timeDTO.get(0).getYear(), timeDTO.get(timeDTO.size() - 1).getYear());
        year.setCurrentItem(0);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentMonthPosition = wheel.getCurrentItem();
                int minDay = timeDTO.get(currentYearPosition).getList().get(wheel.getCurrentItem()).getDay().get(0);
                int maxDay = timeDTO.get(currentYearPosition).getList().get(wheel.getCurrentItem()).getDay().get(timeDTO.get(currentYearPosition).getList().get(wheel.getCurrentItem()).getDay().size() - 1);
                initDay2(minDay,maxDay);
                day.setCurrentItem(0);
            }
        });

        initMonth(timeDTO.get(currentYearPosition).getList().get(0).getMonth(),timeDTO.get(currentYearPosition).getList().get(timeDTO.get(currentYearPosition).getList().size() - 1).getMonth());
        month.setCurrentItem(0);
        //天
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentDayPosition = wheel.getCurrentItem();

            }
        });
        initDay2(timeDTO.get(currentYearPosition).getList().get(0).getDay().get(0),timeDTO.get(currentYearPosition).getList().get(0).getDay().get(timeDTO.get(currentYearPosition).getList().get(0).getDay().size() - 1));
        day.setCurrentItem(0);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String monthStr = "" + timeDTO.get(currentYearPosition).getList().get(currentMonthPosition).getMonth();
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                int date = timeDTO.get(currentYearPosition).getList().get(currentMonthPosition).getDay().get(currentDayPosition);
                if(date >= 10){
                    if(timeType == 0){//0是开始时间
                        dayDateStr = timeDTO.get(currentYearPosition).getYear() + "-" + monthStr + "-" + date;
                        time_begin.setText(dayDateStr);
                    }else { //1是结束时间
                        dayDateStr2 = timeDTO.get(currentYearPosition).getYear() + "-" + monthStr + "-" + date;
                        time_end.setText(dayDateStr2);
                    }
                }else {
                    if(timeType == 0){
                        dayDateStr = timeDTO.get(currentYearPosition).getYear() + "-" + monthStr  + "-0" + date;
                        time_begin.setText(dayDateStr);
                    }else {
                        dayDateStr2 = timeDTO.get(currentYearPosition).getYear() + "-" + monthStr  + "-0" + date;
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
        LinearLayout none = (LinearLayout) window.findViewById(R.id.view_none);
        none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 初始化年份
     *
     * @param min
     * @param max
     */
    private void initYear(int min,int max) {
        // Year wheel over min..max inclusive; non-cyclic, so it stops at 1950 and 2050 instead of
        // wrapping around.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, min, max);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(false);// 是否可循环滑动
    }

    /**
     * 初始化月份
     *
     * @param min
     * @param max
     */
    private void initMonth(int min , int max) {
        // Month wheel over min..max, with "%02d" passed to the adapter as the number pattern; the
        // day picker calls it with 1..12.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, min, max, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(false);
    }

    /**
     * 初始化天数
     *
     * @param year
     * @param month
     */
    private void initDay(int year, int month) {
        // Day wheel from 1 to the month length returned by getDay; it is cyclic, so scrolling past
        // the last day wraps to day 1. It writes to the day field, which must already be assigned.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * 初始化天数
     *
     * @param min
     * @param max
     */
    private void initDay2(int min , int max) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, min, max, "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(false);
    }

    /**
     * 获取月份天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDay(int year, int month) {
        // Number of days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 28 or 29 for
        // February, and 30 for the rest, including any month number outside 1–12.
        int day = 30;
        boolean flag = false;
        // Leap years are taken as year % 4 == 0. For the 1950–2050 wheel range this matches the
        // calendar, because 2000 is a leap year; for example getDay(2024, 2) = 29 and getDay(2023,
        // 2) = 28.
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
            case 7:
            case 8:
            case 10:
            case 12:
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
     * Opening the filter panel first resets all of its filters, so earlier choices are never shown
     * again; only confirm or a tab change sends a new request.
     */
    @OnClick(R.id.rl_shaixuan)
    public void choice() {
        cleanData();
        slidingMenu.showMenu();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    /**
     * Type tabs: each sets queryPosType (0 all, 2 and 3 for the other two tabs), restarts at page
     * 1 in replace mode, clears only the serial number, highlights its tab and reloads.
     */
    @OnClick(R.id.tv_all)
    public void showAllData(){
        type = 0;
        pageNum = 1;
        searchType =0;
        cleanOther();
        changeBg(R.id.tv_all);
        request();
    }

    @OnClick(R.id.tv_middle)
    public void ePOS(){
        type = 2;
        pageNum = 1;
        searchType =0;
        cleanOther();
        changeBg(R.id.tv_middle);
        request();
    }

    @OnClick(R.id.tv_trade_month)
    public void bigPOS(){
        type = 3;
        pageNum = 1;
        searchType =0;
        cleanOther();
        changeBg(R.id.tv_trade_month);
        request();
    }
    /**
     * Highlights the chosen type tab with bg_corner_login, blue text and size 18, and resets the
     * other two to no background, white text and size 16.
     */
    private void changeBg(int id) {
        switch (id) {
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
     * Main-thread handler given to every NetContent task: the ui_show_dialog and ui_dismiss_dialog
     * ids show and hide the HProgress spinner, and ui_show_text shows a long toast built from
     * msg.arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };



    /**
     * Builds the list query from the current field values at call time, so callers must set
     * pageNum, searchType and the filters before calling it.
     */
    public void request(){
        Map<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("agentNumber", InitApplication.userNumber);
        valueMap.put("queryPosType", type+"");//0筛选全部  2ePOS机   3bigPos机
        // Unset filters are sent as empty strings, not left out; for example the "total" mode
        // sends startDate, endDate and thisMonth all as "".
        valueMap.put("startDate", dayDateStr);
        valueMap.put("endDate", dayDateStr2);
        valueMap.put("thisMonth", dayDateStr3);
        valueMap.put("querySN", snString);//SN终端编号
        valueMap.put("pageSize", pageSize+"");
        valueMap.put("pageNum", pageNum+"");
        // currentKey is set from the first menu entry before the first call, and from the tapped
        // entry afterwards.
        valueMap.put("activeStatus", currentKey);
        valueMap.put("type", topTimeType+"");
        valueMap.put("queryService", serviceStateString);//是否服务费

        // The flat map is serialized with MyGson and sent as the single form parameter
        // requestData.
        String requestDataJson = MyGson.toJson(valueMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestDataJson);// 参数名是requestData
        // Each call starts a new task; the reply is applied in NetContent.handleResult using the
        // searchType value at that moment.
        new NetContent(mHandler, params).execute("cloudTerminalInventorAction/terminalActivateDetailsT.action");
    }

    /**
     * Menu request with type 18; its reply fills the status tab bar and starts the first list
     * load.
     */
    public void requestMenu(){
        Map<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("agentNumber", InitApplication.userNumber);
        valueMap.put("type", "18");//菜单栏
        String requestDataJson = MyGson.toJson(valueMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestDataJson);// 参数名是requestData
        new NetContent2(mHandler, params).execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Same menu endpoint with type 17; its reply supplies the service-fee picker options and
     * starts no list load.
     */
    public void requestSlidingMenuChoice(){
        Map<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("agentNumber", InitApplication.userNumber);
        valueMap.put("type", "17");
        String requestDataJson = MyGson.toJson(valueMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestDataJson);// 参数名是requestData
        new NetContent3(mHandler, params).execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * List request task: it posts the payload and keeps the raw reply in result. handleResult
     * turns the reply into counters, rows and the empty-state layout, and rolls the page back when
     * a load-more fails.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute(); the returned "0" or "1" only
            // records whether any reply body came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Ends whichever pull gesture started the request, whatever the outcome, so the
            // indicator never stays spinning.
            if(searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else {
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)){
                MyTerminalDTO message = MyGson.fromJson(context, result, MyTerminalDTO.class);
                if(message != null){
                    if(message.getRetCode() == 0){
                        // On retCode 0 the time-scope text and the four counters are refreshed
                        // from every page.
                        time.setText(message.getTimeScope());//时间
                        toplist = message.getCtirdDirect();
                        if(toplist != null){
                            bing_number.setText(toplist.getBindedNums());
                            not_bing_number.setText(toplist.getUnbindedNums());
                            active_number.setText(toplist.getActivedNums());
                            number.setText(toplist.getTerminalNums());
                        }
                        list = message.getPosActivedDetailsList();
                        // Load-more appends the new page to showList; a refresh or new search
                        // clears it first, so a page with no rows empties the list.
                        if(searchType == 1){
                            if(list != null && list.size() > 0){
                                showList.addAll(list);
                            }
                        }else {
                            showList.clear();
                            if(list != null && list.size() > 0){
                                showList.addAll(list);
                            }
                        }
                        if(showList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                                // The adapter is created once, on the first non-empty result, and
                                // wraps showList; later results only notify it, which relies on
                                // showList being changed in place.
                                if(adapter != null){
                                    adapter.notifyDataSetChanged();
                                }else {
                                    adapter = new MyTerminalAdapter(context, showList);
                                    listView.setAdapter(adapter);
                                }
                            listView.setVisibility(View.VISIBLE);
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }else {
                        // A non-zero retCode on load-more undoes the page step (page 3 back to 2)
                        // and keeps the rows already shown; on a fresh search it shows the empty
                        // layout. The server message is toasted in both cases.
                        if(searchType == 1){
                            pageNum--;
                        }else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(context,message.getRetMessage());
                    }
                }else {
                    // An unparsable reply is handled like a failed retCode but shows no toast.
                    if(searchType == 1){
                        pageNum--;
                    }else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }else {
                // A null or empty reply gets the same rollback: the page step is undone for
                // load-more, and the empty layout is shown otherwise.
                if(searchType == 1){
                    pageNum--;
                }else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Status menu task: on a non-empty reply it builds the tab bar, marks the first tab and sends
     * the first list request with that tab's value.
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO message = MyGson.fromJson(context, result, MenuDTO.class);
                if(message != null){
                    if(message.getRetCode() == 0){
                        menuList = message.getPosList();
                        if(menuList != null && menuList.size() > 0){
                            // isChoice gets one flag per menu entry, all false, so index 0 can
                            // then be marked as the starting selection.
                            isChoice = new ArrayList<>();
                            for(int i = 0;i < menuList.size() ;i++){
                                isChoice.add(false);
                            }
                            isChoice.set(0,true);
                            menuAdapter = new MenuAdapter(context,menuList,isChoice,R.color.terminal_rule_color,R.drawable.bg_blue_top);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    // A tab tap clears all flags, marks the tapped index,
                                    // refreshes the bar, takes the tab's value as activeStatus and
                                    // reloads page 1 keeping all filters except the serial number.
                                    for( int x = 0; x < isChoice.size() ; x++){
                                        isChoice.set(x,false);
                                    }
                                    pageNum = 1;
                                    searchType = 0;
                                    isChoice.set(i,true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(i).getValue();
                                    cleanOther();
                                    request();

                                }
                            });
                            // This is the screen's first list load, sent only when the menu
                            // returned at least one entry.
                            currentKey = menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }
    }

    /**
     * Service-fee options task: it fills openStateList and the parallel label list used by
     * showServiceStateDialog, and sends no other request.
     */
    public class NetContent3 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent3(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO message = MyGson.fromJson(context, result, MenuDTO.class);
                if(message != null){
                    if(message.getRetCode() == 0){
                        openStateList = message.getPosList();
                        if(openStateList != null  && openStateList.size() > 0){
                            // Keys are added in the same order as openStateList, so picker index i
                            // shows key i and selects value i.
                            serviceStateList = new ArrayList<>();
                            for(int i = 0 ; i < openStateList.size() ;i++){
                                serviceStateList.add(openStateList.get(i).getKey());
                            }
                        }
                    }
                }
            }
        }


    }




}
