/*
 * Shows a paged list of transactions with summary totals and lets the user filter it. Filters come
 * from top tabs (POS type), a horizontal transaction-type menu loaded from the server, and a
 * right-side sliding panel (date mode, custom range, month, name or phone). Filter state lives in
 * fields: type, topTimeType, dayDateStr/dayDateStr2/dayDateStr3, currentKey and userNameString.
 * request() turns that state into one JSON "requestData" post, and NetContent.handleResult renders
 * the reply. The menu reply from requestMenu() sets currentKey and then triggers the first
 * transaction request, so the list only loads after the menu arrives.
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
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.MenuAdapter;
import com.tallanex.liandongyzg.adapter.TradeSearchAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TimeDTO;
import com.tallanex.liandongyzg.jsondto.TradeSearchDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.TimeUtils;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TradeSearchActivity extends BaseActivity {

    /**
     * Activity reference used wherever a Context is needed, including inside the inner tasks and
     * anonymous listeners.
     */
    private Context context = this;
    private SlidingMenu slidingMenu;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    EditText user_name;
    TextView time_begin;
    TextView time_end;
    TextView notice_text;
    TextView month_begin;
    TextView today, yesterday, monthTextView, change, change1, total, sure;
    @BindView(R.id.listView)
    ListView listView;
    private TradeSearchAdapter adapter;
    RelativeLayout time_layout;

    @BindView(R.id.real_name_num)
    TextView real_name_num;
    @BindView(R.id.no_real_name_num)
    TextView no_real_name_num;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * The one list instance the adapter is built on; it is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged() sees the new rows.
     */
    private List<TradeSearchDTO.TransDetailListBean> allList;

    @BindView(R.id.top_right_btn)
    TextView top_right_btn;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * dayDateStr is the custom start date and dayDateStr2 the end date, both "yyyy-MM-dd".
     * dayDateStr3 is the chosen month as "yyyy-MM". Each is "" when its mode is not in use, and
     * request() sends them as startTime, endTime and thisMonth.
     */
    private String dayDateStr = "", dayDateStr2 = "", dayDateStr3 = "";
    /**
     * Filled by getDate() at creation; todayString and monthDateStr use the yyyy-MM-dd and yyyy-MM
     * patterns.
     */
    private String yesterdayString = "", todayString = "", monthDateStr = "";
    /**
     * POS type sent as posType: 0 (all tabs, sent as ""), 2 for tv_middle, 3 for tv_trade_month.
     */
    private int type = 0;
    /**
     * Date mode chosen in the side panel: 0 today, 1 yesterday, 2 month, 5 total, 4 pick a month,
     * -1 custom range. request() sends -1 as an empty "type".
     */
    private int topTimeType = 0;
    private int timeType;// 0开始时间，1结束时间
    private WheelDataView year, month, day;
    private List<MenuDTO.PosListBean> menuList;
    /**
     * Rows of the most recent page only; allList accumulates across pages.
     */
    private List<TradeSearchDTO.TransDetailListBean> list;
    private MenuAdapter menuAdapter;
    /**
     * 1-based page index. Load-more increments it before the request, and a failed load-more
     * decrements it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int getDataType = 0;// 0刷新，1上拉加载
    private String currentKey = "";//当前选中的pos机
    private List<Boolean> isChoice; // 用于标记是否选中
    private String userNameString = "";//筛选框输入的用户名
    /**
     * The calls must stay in this order. init() creates the side-panel views that cleanData() and
     * changeBg2() touch. initRefresh() creates allList before any response can append to it.
     * requestMenu() comes last because its reply calls request().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_search);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The top-right button, which opens TradeSearchRecordActivity, is shown only when the
        // app-wide detailType is "1".
        if (InitApplication.detailType.equals("1")) {
            top_right_btn.setVisibility(View.VISIBLE);
        } else {
            top_right_btn.setVisibility(View.GONE);
        }
        init();
        initRefresh();
        getDate();
        requestMenu();
    }


    /**
     * Wires pull-to-refresh and load-more to request(). getDataType records which of the two is in
     * flight, and NetContent.handleResult reads it when the reply arrives.
     */
    public void initRefresh() {
        allList = new ArrayList<>();
        // Static setter: it registers a process-wide default header factory that builds a
        // ClassicsHeader with white and app_title colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
            return new ClassicsHeader(context);
        });
        //刷新
        smart_refresh_layout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
            // A refresh restarts at page 1 and resets the side-panel filters to "today" with no
            // name. The POS tab (type) and the menu selection (currentKey) are kept.
            pageNum = 1;
            getDataType = 0;
            cleanData();
            request();
        });
        //加载
        smart_refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested. If it fails, handleResult rolls pageNum back so the same
            // page is retried on the next pull.
            getDataType = 1;
            pageNum++;
            request();
        });
    }

    /**
     * Asks the server for the transaction-type menu ("type" = transType) for the current agent.
     * NetContent2 parses the reply as MenuDTO and builds the horizontal RecyclerView from it.
     */
    public void requestMenu() {
        Map<String, String> mPostParams = new HashMap<>();
        mPostParams.put("agentNumber", InitApplication.userNumber);
        mPostParams.put("type", "transType");
        String requestData = MyGson.toJson(mPostParams);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", requestData);
        NetContent2 netContent = new NetContent2(mHandler, mParams);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");

    }

    /**
     * Sets up the horizontal menu list and the right-hand sliding filter panel, then finds the
     * panel's widgets and attaches their click handlers. The panel views exist only after
     * slidingMenu.setMenu(), so every lookup goes through slidingMenu.getMenu().
     */
    public void init() {
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The panel slides in from the right (mode 1), can be dragged from anywhere on the screen
        // (touch mode 1), and uses the line_space200 offset and line_space540 width resources.
        slidingMenu = new SlidingMenu(context);
        // 允许滑动
        slidingMenu.setSlidingEnabled(true);
        // 从右滑入侧边栏
        slidingMenu.setMode(1);
        // 设置触摸屏幕的模式（全屏）
        slidingMenu.setTouchModeAbove(1);
        // 阴影宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        // 设置渐入渐出效果的值 0.0f---1.0f
        slidingMenu.setFadeDegree(0.35f);
        // 设置滑动菜单界面的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        // 视差的比例滚动
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_trade_search_menu);
        RecyclerView view2 = new RecyclerView(this);
        slidingMenu.setSelectedView(view2);
        // 附加到当前Activity的内容区域
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // Root view of the inflated side-panel layout; every filter widget below is looked up
        // inside it.
        View menu = slidingMenu.getMenu();

        user_name = (EditText) menu.findViewById(R.id.user_name);
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        notice_text = (TextView) menu.findViewById(R.id.notice_text);
        // The handler reads time_end, which is only assigned further down. That is fine because it
        // runs on click, after init() has finished.
        time_begin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timeType = 0;
                // With no end date yet, the free 1950–2050 picker is shown. Otherwise the start
                // picker is limited to the dates between the date TimeUtils derives from the end
                // date and the end date itself.
                if (time_end.getText().toString().equals("")) {
                    showDateDialog();
                } else {
                    // calTime takes the chosen end date as its first argument and the derived date
                    // as its second. For a start date the fixed end date is the later one, so
                    // calMonth receives its months in descending order.
                    String beforeMonthTime = TimeUtils.getBeforeMonthTime(dayDateStr2);
                    calTime(dayDateStr2, beforeMonthTime);
                }
            }
        });
        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // timeType tells the shared dialog set-handlers to write into the end fields
                // (dayDateStr2, time_end) instead of the start fields.
                timeType = 1;
                if (time_begin.getText().toString().equals("")) {
                    showDateDialog();
                } else {
                    // Mirror of the start picker: the end picker is bounded by the chosen start
                    // date and the date TimeUtils derives from it, with the start date as the
                    // earlier end.
                    String afterMonthTime = TimeUtils.getAfterMonthTime(dayDateStr);
                    calTime(dayDateStr, afterMonthTime);
                }

            }
        });
        month_begin = (TextView) menu.findViewById(R.id.month_begin);
        month_begin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateDialog3();
            }
        });
        // Each date-mode button stores its topTimeType code and restyles the panel through
        // changeBg2. The codes are 0 today, 1 yesterday, 2 month, 5 total, -1 custom and 4 pick a
        // month.
        today = (TextView) menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = 5;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        change1 = (TextView) menu.findViewById(R.id.change1);
        change1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                topTimeType = 4;
                changeBg2(R.id.change1);
            }
        });
        // Container for the custom start/end fields; changeBg2 shows it only in custom mode (-1).
        time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);
        sure = (TextView) menu.findViewById(R.id.sure);
        // Applies the panel filters: it captures the typed name, closes the panel and reloads from
        // page 1. In pick-a-month mode (4) it refuses to send until a month has been chosen and
        // shows a toast instead.
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The name is read only here. Typing without pressing this button leaves
                // userNameString, and so the request, unchanged.
                userNameString = user_name.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                if (topTimeType == 4) {
                    if ("".equals(month_begin.getText().toString().trim()) || month_begin.getText().toString().trim() == null) {
                        AppToast.showLongText(context, "请选择月份");
                    } else {
                        request();
                    }
                } else {
                    request();
                }
            }
        });

    }

    /**
     * Resets every side-panel filter: the custom dates, the month text, "today" mode and the name.
     * It does not touch type (POS tab) or currentKey (menu item). changeBg2(R.id.today) also
     * clears dayDateStr3, which this method does not set directly.
     */
    public void cleanData() {
        dayDateStr = "";
        dayDateStr2 = "";
        time_begin.setText("");
        time_end.setText("");
        month_begin.setText("");
        topTimeType = 0;
        changeBg2(R.id.today);
        userNameString = "";
        user_name.setText("");

    }

    /**
     * Clears only the name filter. Tab and menu switches use it so the other side-panel filters
     * survive.
     */
    public void cleanData2() {
        userNameString = "";
        user_name.setText("");
    }
    /**
     * Highlights the chosen date-mode button (bg_corner8, white text) and resets the other five
     * (bg_corner9, black text). It shows the custom-range fields only for R.id.change and the
     * month field only for R.id.change1. Every branch clears all three date strings, so switching
     * mode always discards dates picked under the previous mode.
     */
    private void changeBg2(int id) {
        switch (id) {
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
                // The custom-range mode also clears the visible start/end text so it matches the
                // cleared date strings.
                time_layout.setVisibility(View.VISIBLE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.VISIBLE);
                time_begin.setText("");
                time_end.setText("");
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            // Pick-a-month mode: it swaps the range fields for the month field and empties any
            // previous month text.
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
                month_begin.setText("");
                notice_text.setVisibility(View.GONE);
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            // The today, month, total and yesterday branches differ only in which button is
            // highlighted. None of them shows an input field, and all of them send empty dates.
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
        }
    }

    /**
     * 选择月份
     */
    private void showDateDialog3() {
        // Month-only picker built from the same datepicker_layout with the day wheel hidden. On
        // confirm it writes "yyyy-MM" into dayDateStr3 and month_begin.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1; // 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH); // 获取当前月份的日期号码
        // The year wheel covers 1950–2050, so wheel position + 1950 is the year; position 0 is
        // 1950.
        year = (WheelDataView) window.findViewById(R.id.year);
        // 年份最小为1950年，最大为2050年
        initYear(1950, 2050);
        month = (WheelDataView) window.findViewById(R.id.month);
        // Rebuilds the day wheel for the chosen month even though it is hidden, which keeps day's
        // adapter consistent with year and month.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 月份改变时，同时也要动态改变日期
                initDay(year.getCurrentItem() + 1950,
                        month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);
        day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is still initialized below so setCurrentItem(mDay - 1) has a matching
        // range; it is just not shown.
        day.setVisibility(View.GONE);
        initDay(mYear, mMonth);
        // The wheels open on the current year and month, e.g. month index mMonth - 1 turns
        // calendar month 3 into position 2.
        year.setCurrentItem(mYear - 1950); // 初始化时显示的数据
        month.setCurrentItem(mMonth - 1);
        day.setCurrentItem(mDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month position 0–11 becomes 1–12, and one-digit months get a leading zero, so
                // position 2 becomes "03".
                String monthDate = (month.getCurrentItem() + 1) + "";
                if (monthDate.length() <= 1) {
                    monthDate = "0" + monthDate;
                }

                // Month-mode result in yyyy-MM form, sent by request() as thisMonth.
                dayDateStr3 = (year.getCurrentItem() + 1950) + "-" + monthDate;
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
        LinearLayout viewNone = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area outside the picker dismisses the dialog. Returning false lets the
        // touch continue to other listeners.
        viewNone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 弹出日期时间选择框
     */
    private void showDateDialog() {
        // Free date picker, 1950–2050, used while the other end of the custom range is still
        // empty. On confirm it writes "yyyy-MM-dd" into the start or end fields depending on
        // timeType.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1; // 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH); // 获取当前月份的日期号码
        year = (WheelDataView) window.findViewById(R.id.year);
        // Changing the year rebuilds the day wheel so February gets 28 or 29 days from getDay.
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        // 年份最小为1950年，最大为2050年
        initYear(1950, 2050);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 月份改变时，同时也要动态改变日期
                initDay(year.getCurrentItem() + 1950,
                        month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day range is built for the current year and month before setCurrentItem(mDay - 1),
        // so today's day number is always inside it.
        initDay(mYear, mMonth);
        year.setCurrentItem(mYear - 1950); // 初始化时显示的数据
        month.setCurrentItem(mMonth - 1);
        day.setCurrentItem(mDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day position 0 is day 1. Day numbers below 10 get "-0" in the branch below, so
                // day 5 becomes "-05" and day 12 stays "-12".
                String monthDate = (month.getCurrentItem() + 1) + "";
                String dayDate = (day.getCurrentItem() + 1) + "";
                if (monthDate.length() <= 1) {
                    monthDate = "0" + monthDate;
                }

                // The year, month and day strings are built the same way in all four cases; the
                // branches differ only in zero padding and in whether the start or end fields are
                // written.
                if (Integer.parseInt(dayDate) >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-" + (day.getCurrentItem() + 1);
                        time_begin.setText((year.getCurrentItem() + 1950)
                                + "-" + monthDate + "-"
                                + (day.getCurrentItem() + 1));
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-" + (day.getCurrentItem() + 1);
                        time_end.setText((year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-" + (day.getCurrentItem() + 1));
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-0" + (day.getCurrentItem() + 1);
                        time_begin.setText((year.getCurrentItem() + 1950)
                                + "-" + monthDate + "-0"
                                + (day.getCurrentItem() + 1));
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-0" + (day.getCurrentItem() + 1);
                        time_end.setText((year.getCurrentItem() + 1950) + "-"
                                + monthDate + "-0" + (day.getCurrentItem() + 1));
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
        LinearLayout viewNone = (LinearLayout) window
                .findViewById(R.id.view_none);
        viewNone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Builds the wheel data for a bounded picker. Both arguments must be "yyyy-MM-dd"-style
     * strings with three numeric parts separated by "-"; anything else throws while parsing. The
     * result holds one TimeDTO per year, ordered by ascending year, and is handed to
     * showDateDialog2.
     */
    private void calTime(String beforeTime, String afterTime) {
        // Zero-padded parts such as "03" parse as 3.
        String[] afterMonth = afterTime.split("-");
        String[] beforeMonth = beforeTime.split("-");

        //滚轮数据
        List<TimeDTO> timeDTOList = new ArrayList<>();
        //获得两个时间的年月日
        int firstYear = Integer.parseInt(beforeMonth[0]);
        // The "first" date is the fixed end of the range (the other chosen date). The "second"
        // date is the derived limit.
        int firstMonth = Integer.parseInt(beforeMonth[1]);
        int firstDay = Integer.parseInt(beforeMonth[2]);
        int secondYear = Integer.parseInt(afterMonth[0]);
        int secondMonth = Integer.parseInt(afterMonth[1]);
        int secondDay = Integer.parseInt(afterMonth[2]);
        // The fixed date is in a later year than the limit. The earlier year runs from the limit
        // date to December 31, and the later year runs from January 1 to the fixed date.
        if (firstYear > secondYear) {
            //所要展示的年份是结束年份，且展示结束月份到12月
            timeDTOList.add(calMonth(secondYear, 12, 31, secondMonth, secondDay));
            timeDTOList.add(calMonth(firstYear, 1, 1, firstMonth, firstDay));
        } else if (firstYear == secondYear) {
            //同一年，月份的跨度是开始月份到结束月份之间
            timeDTOList.add(calMonth(firstYear, firstMonth, firstDay, secondMonth, secondDay));

        } else {
            //前面的年份：从当前月份到12月，31天
            timeDTOList.add(calMonth(firstYear, 12, 31, firstMonth, firstDay));
            //年份晚，从1月到该月份，1号
            timeDTOList.add(calMonth(secondYear, 1, 1, secondMonth, secondDay));

        }
        // The list has one entry when both dates share a year and two entries otherwise.
        showDateDialog2(timeDTOList);
    }

    /**
     * Returns one year's months with their selectable day lists, from (begin, beginDay) to
     * (finish, overDay). If begin > finish the two ends are swapped, so months are always listed
     * in ascending order. Day lists are contiguous, which showDateDialog2 relies on when it maps
     * wheel positions to entries.
     */
    private TimeDTO calMonth(int year, int begin, int beginDay, int finish, int overDay) {
        // Ascending case. For example, year not divisible by 4, begin=2, beginDay=20, finish=4,
        // overDay=10 gives month 2 days 20..28, month 3 days 1..31 and month 4 days 1..10.
        if (begin < finish) {
            List<TimeDTO.Month> monthList = new ArrayList<>();
            //加几个月份，月份差+1个月分
            for (int i = 0; i <= finish - begin; i++) {
                if (i == 0) {
                    //此时是第一个，天数从起始日到这个月份的最后一天
                    List<Integer> day = new ArrayList<>();
                    // The first month runs from the start day to that month's length from getDay.
                    for (int j = beginDay; j <= getDay(year, begin); j++) {
                        day.add(j);
                    }
                    monthList.add(new TimeDTO.Month(begin, day));
                } else {
                    //中间的月份为这个月份的所有天数
                    if (i != finish - begin) {
                        List<Integer> day = new ArrayList<>();
                        // A whole month in between gets 1..getDay(year, month).
                        for (int z = 1; z <= getDay(year, begin + i); z++) {
                            day.add(z);
                        }
                        monthList.add(new TimeDTO.Month(begin + i, day));
                    } else {
                        //当来到结束月份时，天数为1号到指定天
                        List<Integer> day = new ArrayList<>();
                        // The final month stops at overDay.
                        for (int x = 1; x <= overDay; x++) {
                            day.add(x);
                        }
                        monthList.add(new TimeDTO.Month(finish, day));
                    }
                }
            }

            return new TimeDTO(year, monthList);
        } else if (begin == finish) {
            //是同一个月份的时候
            List<TimeDTO.Month> monthList = new ArrayList<>();
            List<Integer> day = new ArrayList<>();
            // Both ends are in the same month, so the days run from the smaller to the larger.
            // This also covers the January 1 and December 31 calls, whichever end is larger.
            for (int i = Math.min(beginDay, overDay); i <= Math.max(beginDay, overDay); i++) {
                day.add(i);
            }
            monthList.add(new TimeDTO.Month(begin, day));
            return new TimeDTO(year, monthList);

        } else {
            // For example, begin=12, beginDay=31, finish=10, overDay=20 gives month 10 days
            // 20..31, month 11 days 1..30 and month 12 days 1..31.
            List<TimeDTO.Month> monthList = new ArrayList<>();
            // The mirror of the first branch, used when the later month was passed as begin. With
            // December/31 as begin, the last month stops at day 31.
            int count = begin - finish;

            //加几个月份，月份差+1个月分
            for (int i = 0; i <= count; i++) {
                if (i == 0) {
                    //此时是第一个，天数从起始日到这个月份的最后一天
                    List<Integer> day = new ArrayList<>();
                    // Here the earliest month is finish, so its days start at overDay.
                    for (int j = overDay; j <= getDay(year, finish); j++) {
                        day.add(j);
                    }
                    monthList.add(new TimeDTO.Month(finish, day));
                } else {
                    //中间的月份为这个月份的所有天数
                    if (i != count) {
                        List<Integer> day = new ArrayList<>();
                        // The months between finish and begin are full months.
                        for (int z = 1; z <= getDay(year, finish + i); z++) {
                            day.add(z);
                        }
                        monthList.add(new TimeDTO.Month(finish + i, day));
                    } else {
                        //当来到结束月份时，天数为1号到指定天
                        List<Integer> day = new ArrayList<>();
                        // The latest month is begin and ends at beginDay.
                        for (int x = 1; x <= beginDay; x++) {
                            day.add(x);
                        }
                        monthList.add(new TimeDTO.Month(begin, day));
                    }
                }
            }
            return new TimeDTO(year, monthList);
        }
    }

    /**
     * Picker limited to the TimeDTO data from calTime. Each wheel's position is used directly as
     * an index: the year position into timeDTO, the month position into that year's month list,
     * and the day position into that month's day list. Scrolling a wheel rebuilds the wheels below
     * it from the selected entry and resets them to position 0.
     */
    private void showDateDialog2(final List<TimeDTO> timeDTO) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1; // 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH); // 获取当前月份的日期号码
        // One-element arrays so the anonymous listeners can update the selected positions; a plain
        // local int would have to be effectively final.
        int[] currentYearPosition = {0};
        int[] currentMonthPosition = {0};
        int[] currentDayPosition = {0};
        year = (WheelDataView) window.findViewById(R.id.year);
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 年份改变时，重置月份和日期
                currentYearPosition[0] = wheel.getCurrentItem();
                // A new year resets month and day to the first entry, so the stored positions and
                // the wheels stay in step.
                currentMonthPosition[0] = 0;
                currentDayPosition[0] = 0;
                // The month wheel covers the first through last month listed for the selected
                // year. With contiguous months, position i is entry i of getList().
                initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(), timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size() - 1).getMonth());
                // The day wheel covers the first through last day of that year's first month.
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size() - 1));
                month.setCurrentItem(0);
                day.setCurrentItem(0);
            }
        });
        // The year wheel runs from the first entry's year to the last entry's year.
        initYear(timeDTO.get(0).getYear(), timeDTO.get(timeDTO.size() - 1).getYear());
        year.setCurrentItem(0);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 月份改变时，同时也要动态改变日期
                currentMonthPosition[0] = wheel.getCurrentItem();
                // A new month resets the day to its first entry and rebuilds the day range from
                // that month's first and last day.
                currentDayPosition[0] = 0;
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().size() - 1));
                day.setCurrentItem(0);
            }
        });
        // Initial ranges come from the first year and its first month, matching the zeroed
        // position arrays.
        initMonth(timeDTO.get(currentYearPosition[0]).getList().get(0).getMonth(), timeDTO.get(currentYearPosition[0]).getList().get(timeDTO.get(currentYearPosition[0]).getList().size() - 1).getMonth());
        month.setCurrentItem(0);
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Only the day listener records the day position. A day changed without a
                // completed scroll keeps the last recorded position.
                currentDayPosition[0] = wheel.getCurrentItem();
            }
        });
        initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size() - 1));
        day.setCurrentItem(0);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmed value is read from the stored positions rather than the wheels,
                // and the month is zero-padded to two digits.
                String monthDate = "" + timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getMonth();
                // The day is read from the day list, so the wheel position maps back to the real
                // day number. For example, position 0 in a list starting at 20 gives 20.
                int dayDate = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getDay().get(currentDayPosition[0]);
                if (monthDate.length() <= 1) {
                    monthDate = "0" + monthDate;
                }

                if (dayDate >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (timeDTO.get(currentYearPosition[0]).getYear()) + "-"
                                + monthDate + "-" + dayDate;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = (timeDTO.get(currentYearPosition[0]).getYear()) + "-"
                                + monthDate + "-" + dayDate;
                        time_end.setText(dayDateStr2);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (timeDTO.get(currentYearPosition[0]).getYear()) + "-"
                                + monthDate + "-0" + dayDate;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = (timeDTO.get(currentYearPosition[0]).getYear()) + "-"
                                + monthDate + "-0" + dayDate;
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
        LinearLayout viewNone = (LinearLayout) window
                .findViewById(R.id.view_none);
        viewNone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 设置年份
     *
     * @param min
     * @param max
     */
    private void initYear(int min, int max) {
        // Year wheel over min..max with a " 年" label, not cyclic.
        NumericWheelDateAdapter aa = new NumericWheelDateAdapter(this, min, max);
        aa.setLabel(" 年");
        year.setViewAdapter(aa);
        year.setCyclic(false);
    }

    /**
     * Month wheel with "%02d" two-digit numbers and a " 月" label, not cyclic.
     */
    private void initMonth(int min, int max) {
        NumericWheelDateAdapter aa = new NumericWheelDateAdapter(this, min, max,
                "%02d");
        aa.setLabel(" 月");
        month.setViewAdapter(aa);
        month.setCyclic(false);
    }

    /**
     * Day wheel for 1..getDay(year, month). It is cyclic, so scrolling past the last day wraps to
     * day 1.
     */
    private void initDay(int year, int month) {
        NumericWheelDateAdapter aa = new NumericWheelDateAdapter(this, 1,
                getDay(year, month), "%02d");
        aa.setLabel(" 日");
        day.setViewAdapter(aa);
        day.setCyclic(true);
    }

    /**
     * Day wheel over an arbitrary min..max taken from calMonth data. It is not cyclic, so the
     * bounded range does not wrap.
     */
    private void initDay2(int min, int max) {
        NumericWheelDateAdapter aa = new NumericWheelDateAdapter(this, min,
                max, "%02d");
        aa.setLabel(" 日");
        day.setViewAdapter(aa);
        day.setCyclic(false);
    }

    /**
     * Days in a month for the wheels. A year divisible by 4 gives February 29 days, so 2000 gives
     * 29 and 2001 gives 28. Months 4, 6, 9 and 11, and any other value, give 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;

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
     * Top-left button closes this screen.
     */
    @OnClick(R.id.top_left_btn)
    public void finishThis() {
        finish();
    }

    /**
     * Opens TradeSearchRecordActivity; the button is only visible when detailType is "1".
     */
    @OnClick(R.id.top_right_btn)
    public void incomeDetail() {
        startActivity(new Intent(context, TradeSearchRecordActivity.class));
    }

    /**
     * "All" tab: it sends an empty posType, restarts at page 1 and keeps the date-mode and menu
     * filters while clearing only the name.
     */
    @OnClick(R.id.tv_all)
    public void showAllData() {
        type = 0;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_all);
    }

    /**
     * Tab for posType 2; it resets paging and the name the same way as showAllData.
     */
    @OnClick(R.id.tv_middle)
    public void ePOS() {
        type = 2;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_middle);
    }

    /**
     * Tab for posType 3; it resets paging and the name the same way as showAllData.
     */
    @OnClick(R.id.tv_trade_month)
    public void bigPOS() {
        type = 3;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_trade_month);
    }

    /**
     * Opening the filter panel first resets every panel filter to "today" with no name. Earlier
     * panel choices are not kept for editing.
     */
    @OnClick(R.id.choice)
    public void choice() {
        cleanData();
        slidingMenu.showMenu();
    }


    // 更改TextView背景
    private void changeBg(int id) {
        // The active tab gets the bg_corner_login background, orange #F49047 text at size 18. The
        // other two lose their background and show white text at size 16.
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_all.setTextColor(Color.parseColor("#F49047"));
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
                tv_middle.setTextColor(Color.parseColor("#F49047"));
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
                tv_trade_month.setTextColor(Color.parseColor("#F49047"));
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
     * Fills the date strings from the device clock: todayString as yyyy-MM-dd and monthDateStr as
     * yyyy-MM.
     */
    private void getDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM");
        Date dt = new Date(System.currentTimeMillis());// 当前时间
        todayString = df.format(dt);// 获取当前时间
        monthDateStr = df2.format(dt);
        // 昨天
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        // Yesterday is computed with Calendar and converted with Date.toString(), so its text does
        // not use the yyyy-MM-dd pattern of todayString.
        yesterdayString = cal.getTime().toString();

    }

    /**
     * 判断是否只由数字组成（空串也返回true）
     *
     * @param str 传入的字符串
     * @return 只含数字返回true, 否则返回false
     */
    private static boolean isNumeric(String str) {
        // "[0-9]*" matches zero or more digits, so "" and "13800" both count as numeric while
        // "ab1" does not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Posts one page of the transaction query with all current filters. The response is handled by
     * NetContent, whose handleResult reads getDataType and pageNum when the reply arrives.
     */
    public void request() {
        Map<String, String> mPostParams = new HashMap<String, String>();
        mPostParams.put("agentNumber", InitApplication.userNumber);
        // Tab code 0 means no POS filter, so an empty string is sent rather than "0".
        if (type != 0) {
            mPostParams.put("posType", type + "");
        } else {
            mPostParams.put("posType", "");
        }
        // Custom-range mode (-1) sends an empty type; the other modes send their numeric code,
        // e.g. "5" for total.
        if (topTimeType != -1) {
            mPostParams.put("type", topTimeType + "");
        } else {
            mPostParams.put("type", "");
        }
        // These three are "" unless the matching mode has a picked value, since changeBg2 and
        // cleanData clear them on every mode switch.
        mPostParams.put("startTime", dayDateStr);
        mPostParams.put("endTime", dayDateStr2);
        mPostParams.put("thisMonth", dayDateStr3);
        mPostParams.put("pageSize", String.valueOf(pageSize));
        mPostParams.put("pageNum", String.valueOf(pageNum));
        // The value of the selected menu item; it is "" until the menu reply arrives.
        mPostParams.put("transType", currentKey);
        // Digits-only input is sent as corporationPhone, and anything else as agentName. Only one
        // of the two keys is put. An empty name is numeric, so it goes out as corporationPhone "".
        if (isNumeric(userNameString)) {
            mPostParams.put("corporationPhone", userNameString);
        } else {
            mPostParams.put("agentName", userNameString);
        }
        // The filters are serialized to JSON and sent as the single form field "requestData".
        String requestData = MyGson.toJson(mPostParams);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", requestData);
        NetContent netContent = new NetContent(mHandler, mParams);
        netContent.execute("cloudTransDetailAction/selectTransDetail.action");
    }

    /**
     * Posts only agentNumber to the income-detail action, wrapped the same way as request(), and
     * hands the reply to NetContent2.
     */
    public void request2() {
        Map<String, String> mPostParams = new HashMap<String, String>();
        mPostParams.put("agentNumber", InitApplication.userNumber);
        String requestData = MyGson.toJson(mPostParams);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", requestData);
        NetContent2 netContent = new NetContent2(mHandler, mParams);
        netContent.execute("pmsOrderMainAction/incomeDetail.action");
    }

    /**
     * Async POST for the transaction list. The background step stores the raw reply in result, and
     * handleResult then updates the summary and list on the task's result callback.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts to the shared POST_URL with the action path given to execute(). It returns "0"
            // when a reply string came back and "1" when it is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // The spinner that matches the request kind is stopped first, so it stops even when
            // the reply turns out to be empty or an error.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            // An empty response leaves allList and the adapter untouched; on a first page it shows
            // the empty view.
            if (result == null || "".equals(result)) {
                // A failed load-more undoes the pageNum increment, e.g. page 3 fails, pageNum
                // returns to 2, and the next pull asks for 3 again. A failed refresh shows the
                // empty view instead.
                if (getDataType == 1) {
                    pageNum--;
                } else {
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                return;
            }
            TradeSearchDTO dto = MyGson.fromJson(TradeSearchActivity.this.context, result,
                    TradeSearchDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    // A null or empty month total is shown as "0.00". The credit, debit and
                    // time-scope values are shown as returned.
                    if (dto.getMonthSum() != null && !"".equals(dto.getMonthSum())) {
                        number.setText(dto.getMonthSum());
                    } else {
                        number.setText("0.00");
                    }
                    real_name_num
                            .setText(dto.getCreditMonthSum());
                    no_real_name_num
                            .setText(dto.getDebitMonthSum());
                    time_text.setText(dto.getTimeScope());
                    // A missing page list is treated as an empty page, so the code below needs no
                    // null checks.
                    list = dto.getTransDetailList();
                    if (list == null) {
                        list = new ArrayList<TradeSearchDTO.TransDetailListBean>();
                    }
                    // A refresh replaces the rows and a load-more appends, both inside the same
                    // allList instance the adapter holds.
                    if (getDataType == 0) {
                        allList.clear();
                        allList.addAll(list);
                    } else {
                        allList.addAll(list);
                    }
                    if (allList.size() > 0) {
                        rl_empty.setVisibility(View.GONE);
                        // The adapter is created once on the first non-empty result; later results
                        // only notify it, because it shares allList.
                        if (adapter == null) {
                            adapter = new TradeSearchAdapter(context, allList);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero retCode is handled like an empty reply, plus a toast with the
                    // server message.
                    if (getDataType == 1) {
                        pageNum--;
                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                    AppToast.showLongText(TradeSearchActivity.this.context,
                            dto.getRetMessage());
                }
            } else {
                // A reply that MyGson could not turn into a TradeSearchDTO is handled like an
                // empty reply, without a message.
                if (getDataType == 1) {
                    pageNum--;
                } else {
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Handler passed to each network task. It shows the HProgress spinner on ui_show_dialog,
     * dismisses it on ui_dismiss_dialog and toasts msg.arg1 on ui_show_text.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // 显示加载条
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // 取消加载条
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        // arg1 is passed straight to AppToast.showLongText.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }

    };

    /**
     * Async POST whose reply is parsed as MenuDTO to build the transaction-type menu, select its
     * first item and start the first list request.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // An empty reply leaves the menu unbuilt and currentKey at "", and no list request is
            // made.
            if (result == null || "".equals(result)) {
                return;
            }
            MenuDTO dto = MyGson.fromJson(TradeSearchActivity.this.context, result,
                    MenuDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    menuList = dto.getPosList();
                    if (menuList != null) {
                        if (menuList.size() > 0) {
                            //初始化，默认选中
                            isChoice = new ArrayList<>();
                            // isChoice runs parallel to menuList, one flag per item, with only the
                            // tapped (or first) item set to true.
                            for (int i = 0; i < menuList.size(); i++) {
                                isChoice.add(false);
                            }
                            // The first item starts selected and its value becomes currentKey
                            // below, so the first list load is filtered by it.
                            isChoice.set(0, true);//首先选择第一个
                            menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.trade_search_color, R.mipmap.jy_n);
                            recyclerView.setAdapter(menuAdapter);
                            // Tapping an item makes it the only selection and reloads page 1 with
                            // that item's value as transType. The name is cleared, but the tab and
                            // date filters are kept.
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Every flag is cleared before the tapped one is set, so only
                                    // one item stays highlighted.
                                    for (int i = 0; i < isChoice.size(); i++) {
                                        isChoice.set(i, false);
                                    }
                                    pageNum = 1;
                                    getDataType = 0;
                                    isChoice.set(position, true);//当前点击的position
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    cleanData2();
                                    request();
                                }
                            });
                            currentKey = menuList.get(0).getValue();
                        } else {
                            // An empty menu returns before request(), so the list stays unloaded
                            // until a tab, menu, panel or refresh action asks for it.
                            return;
                        }
                        // First list load of the screen, made only once the menu exists and
                        // currentKey holds the first item's value.
                        request();
                    }
                } else {
                    AppToast.showLongText(TradeSearchActivity.this.context,
                            dto.getRetMessage());
                }
            }
        }

    }
}
