/*
 * Shows a paged list of profit records with summary totals, filtered by a POS tab, a key from a
 * server-supplied menu and a date filter set in a right-hand sliding menu. Each time the fragment
 * becomes visible it resets the filters and requests the menu; a successful menu response selects
 * the first entry and calls getList, which posts all filters as JSON and lets NetContent fill the
 * totals and the list. Pull-to-refresh, the tabs, the menu items and the confirm button restart at
 * page 1 with searchType 0, while load-more raises page with searchType 1 so results are appended.
 * The date fields are shared by three wheel dialogs; one of them offers only the days that calTime
 * and calMonth build around an already chosen date.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.IncomeDetailsActivity;
import com.tallanex.liandongyzg.adapter.MenuAdapter;
import com.tallanex.liandongyzg.adapter.ServiceCustomerProfitAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ServiceCustomerProfitDTO;
import com.tallanex.liandongyzg.jsondto.TimeDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.TimeUtils;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading is driven by BaseFragment's onFragmentVisibleChange hook rather than by onCreateView,
 * which only builds views and listeners.
 */
public class ServiceCustomerProfitFragment extends BaseFragment {
    /**
     * Rebuilt on every successful menu response, together with a fresh isChoice list, so it always
     * matches the current menuList.
     */
    private MenuAdapter menuAdapter;
    //历史收益
    private ServiceCustomerProfitAdapter adapter;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add_number)
    TextView add_number;
    @BindView(R.id.no_real_name_num)
    TextView no_real_name_num;
    @BindView(R.id.real_name_num)
    TextView real_name_num;
    @BindView(R.id.my_profit_layout)
    RelativeLayout my_profit_layout;
    @BindView(R.id.myProfitSum)
    TextView myProfitSum;
    //详情部分
    @BindView(R.id.listView)
    RecyclerView listView;
    //total pos选择
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    //滑动侧边栏相关
    private SlidingMenu slidingMenu;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<Boolean> isChoice;
    /**
     * One flag per menuList entry at the same index; the menu code keeps exactly one flag true,
     * the selected tab.
     */
    private List<String> customerTypeList;/**总的数据集合*/
    /**
     * Rows from every page loaded so far: a first-page result clears it before adding, a load-more
     * result appends to it.
     */
    private List<ServiceCustomerProfitDTO.DrawingDTO> allData = new ArrayList<>();//总数据
    /**
     * Sent as posType: 0 for the all tab, 2 for tv_middle and 3 for tv_trade_month.
     */
    private int type = 0;
    /**
     * 0 means a first-page load that replaces the list, 1 means load-more that appends;
     * handleResult also uses it to pick which refresh indicator to stop and whether to roll page
     * back on failure.
     */
    private int searchType = 0;
    /**
     * Sent as the request's type field; set to 0 by today, 1 by yesterday, 2 by month, 4 by
     * change1, 5 by total and -1 by change, and reset to 0 by cleanData.
     */
    private int slidingTimeType = 0;
    private String yesterdayString = "";//昨天
    private String todayString = "";//今天
    /**
     * Start of the custom range as year-month-day text written by the day dialogs; changeBg2
     * clears it whenever any time button is pressed.
     */
    private String dayDateStr = "";//开始日期
    /**
     * End of the custom range, written by the same dialogs when timeType is 1; it also anchors the
     * restricted dialog opened from time_begin.
     */
    private String dayDateStr2 = "";//结束日期
    /**
     * Year-month text written by showDateDialog3 and sent as thisMonth.
     */
    private String dayDateStr3 = "";//某一个月

    /**
     * Trimmed user_name text captured when the sliding menu is confirmed and sent as agentName;
     * the POS tabs and cleanData reset it to empty.
     */
    private String serviceName = "";
    private String monthDateStr = "";
    /**
     * 1-based page number sent as pageNum; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 20;
    @BindView(R.id.common_pull_refresh_view_show)
    SmartRefreshLayout commonPullRefreshViewShow;
    /**
     * Value of the selected menu entry, sent as both profitType and incomeType; it stays empty
     * until a menu response has been handled.
     */
    private String currentKey = "";
    private List<MenuDTO.PosListBean>  menuList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.activity_service_customer_profit, container, false);
        // Binding must happen before init and initRefresh, since both use the annotated views.
        ButterKnife.bind(this,view);
        //将当前Activity加入到CloseActivity中统一管理
        CloseActivity.add(getActivity());
        InitApplication.getInstance().addActivity(getActivity());
        // The horizontal manager lays out the menu entries that NetContent2 later puts into
        // recyclerView as a row of tabs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // init has to run before cleanData or changeBg2 are used, because both dereference the
        // sliding-menu views that init looks up.
        init();
        initRefresh();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // Every time the fragment becomes visible the filters fall back to the today choice and
        // the menu is fetched again; the list itself is requested only once the menu answer
        // arrives.
        if (visible){
            cleanData();
        requestMenu();
        }
    }
    //刷新控件的运用
    public void initRefresh() {
        // Replaced with a fresh empty list; NetContent fills it once results arrive.
        allData = new ArrayList<>();

        listView.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false));
        //设定下拉刷新的样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //开始设置 全局的Header构建器
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // 指定为经典Header
                return new ClassicsHeader(context);
            }

        });
        commonPullRefreshViewShow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Pull-to-refresh goes back to page 1 and clears the date and name filters, but
                // keeps the POS tab in type and the menu key in currentKey.
                page = 1;
                searchType = 0;
                cleanData();
                getList();

            }
        });
        //上拉加载
        commonPullRefreshViewShow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the answer fails, handleResult lowers
                // it again so the next load-more asks for the same page.
                searchType = 1;
                page++;
                getList();
            }
        });

    }

    //我的收益
    @OnClick(R.id.my_profit_layout)
    public void toMyProfit(){
        startActivity(new Intent(getActivity(), IncomeDetailsActivity.class));
    }

    //返回
    @OnClick(R.id.return_btn)
    public void finishThis(){
        getActivity().finish();
    }

//重置筛选条件
public void cleanData(){
    // Puts the sliding-menu filters back to their defaults: empty dates and name, empty input
    // fields and the today choice.
    dayDateStr="";
    dayDateStr2="";
    serviceName="";
    time_begin.setText("");
    time_end.setText("");
    user_name.setText("");
    month_begin.setText("");
    slidingTimeType = 0;
    // changeBg2 for today also hides the range and month inputs and clears dayDateStr3.
    changeBg2(R.id.today);}
    TextView total,change1,today, yesterday, monthTextView, change, notice_text, time_begin, time_end,date_title, month_begin, sure;
    RelativeLayout time_layout;
    EditText user_name;
    /**
     * Set by the clicked field before a day dialog opens; the dialog's confirm handler reads it
     * later to decide which field to fill.
     */
    private int timeType;//0是开始时间1是结束时间
    /**
     * Builds the right-hand sliding menu over the host activity and wires every filter control in
     * it; the controls only change fields until sure calls getList.
     */
    public void init(){
        slidingMenu = new SlidingMenu(getActivity());
        // 设置是否可以滑动滑出侧边栏
        slidingMenu.setSlidingEnabled(false);
        // 设置右侧边栏
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 设置整个页面的响应模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        // 设置侧边栏后比例
        slidingMenu.setFadeDegree(0.35f);
        // 设置默认界面占的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        // 设置滑动后缩放比例
        slidingMenu.setBehindScrollScale(0.5f);
        // 设置将侧边栏加载到主窗体中去
        slidingMenu.setMenu(R.layout.layout_profit_detail_menu);
        RecyclerView view = new RecyclerView(getActivity());

        slidingMenu.setSelectedView(view);
        // Attaches the menu to the host activity's content, so it slides over the whole screen,
        // not just this fragment.
        slidingMenu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
        // 侧边栏中的控件
        View menu = slidingMenu.getMenu();
        date_title=menu.findViewById(R.id.date_title);
        date_title.setText("收益日期");
        notice_text=menu.findViewById(R.id.notice_text);
        time_begin = menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                // With no end date yet, the free calendar opens; otherwise the picker offers only
                // the days from TimeUtils.getBeforeMonthTime(end) up to the end date. calTime gets
                // the later date first here.
                if (time_end.getText().toString().equals("")){
                    showDateDialog();
                }else {
                    String time = TimeUtils.getBeforeMonthTime(dayDateStr2);
                    calTime(dayDateStr2,time);
                }
            }
        });
        time_end = menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                // Mirrors time_begin: with a start date set, the picker offers only days from the
                // start date to TimeUtils.getAfterMonthTime(start).
                if (time_begin.getText().toString().equals("")){
                    showDateDialog();
                }else {
                    String time = TimeUtils.getAfterMonthTime(dayDateStr);
                    calTime(dayDateStr,time);
                }
            }
        });
        month_begin = menu.findViewById(R.id.month_begin);
        month_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog3();
            }
        });
        change1 = menu.findViewById(R.id.change1);
        change1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTimeType = 4;//按月
                changeBg2(R.id.change1);
            }
        });
        today = menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTimeType = 0;
                changeBg2(R.id.today);}
        });

        yesterday = menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTimeType = 1;//昨日
                changeBg2(R.id.yesterday);}
        });

        monthTextView = menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTimeType = 2;//本月
                changeBg2(R.id.month);}
        });
        total = menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 5 clears every date field through changeBg2 and shows no date input.
                slidingTimeType = 5;
                changeBg2(R.id.total);}
        });

        change = menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value -1 reveals time_layout and notice_text and clears both range fields via
                // changeBg2.
                slidingTimeType = -1;
                changeBg2(R.id.change);}
        });

        time_layout = menu.findViewById(R.id.time_layout);
        user_name = menu.findViewById(R.id. user_name);

        sure = menu.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming always starts again from page 1 as a replacing load.
                page =1;
                searchType = 0;
                serviceName = user_name.getText().toString().trim();
                // The menu is closed before the month check, so it also closes when the request is
                // skipped.
                slidingMenu.toggle();
                // In month mode a picked month is required; with month_begin empty a toast appears
                // and no request is sent, though page and searchType have already been reset.
                if (slidingTimeType==4){
                    if ("".equals(month_begin.getText().toString().trim()) || month_begin.getText().toString().trim() == null){
                        AppToast.showLongText(getActivity(),"请选择月份");
                    }else {
                        getList();
                    }
                }else {
                    getList();
                }
            }
        });


    }

    /**
     * Year-and-month picker for month mode: the day wheel is hidden and confirming writes
     * dayDateStr3 and month_begin.
     */
    private void showDateDialog3(){
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();

        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = calendar.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        // The year wheel runs from 1950 to 2050, so wheel index equals year minus 1950; every
        // read-back below adds 1950 again.
        initYear(1950,2050);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Rebuilds the day wheel for the month that scrolling stopped on, keeping its item
                // count consistent even though it is hidden.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth(1, 12);
        day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is hidden but still initialised, since the setCurrentItem and
        // setVisibleItems calls below act on it.
        day.setVisibility(View.GONE);
        initDay(curYear, curMonth);
        // The wheels start at the current year and month by turning them into indexes: year minus
        // 1950, month minus 1.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);// 月份要减一
        day.setCurrentItem(curDate - 1);// 日期也要减一

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);


        Button setBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);
        setBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String month1 = (month.getCurrentItem() + 1)+"";
                // A single-digit month gets a leading zero, e.g. item 2 gives "3", padded to "03".
                if (month1.length()<=1){//  0~9月
                    month1 = "0"+month1;
                }
                // Both operands before the first "-" are ints, so they are added first: item 0
                // yields 1950 followed by "-", not a concatenation of 0 and 1950.
                dayDateStr3 = year.getCurrentItem()+1950+"-"+month1;
                month_begin.setText(dayDateStr3);
                dialog.cancel();
            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }

        });

        LinearLayout linearLayout = (LinearLayout)window.findViewById(R.id.view_none);
        // Touching the view_none area cancels the dialog; returning false leaves the touch event
        // unconsumed.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }
    /**
     * Full year, month and day picker over 1950 to 2050; confirming writes dayDateStr and
     * time_begin when timeType is 0, otherwise dayDateStr2 and time_end.
     */
    private void showDateDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();

        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = calendar.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        // When either wheel stops, the day wheel is rebuilt from getDay, e.g. month item 1 in a
        // year divisible by 4 gives 29 days.
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initYear(1950,2050);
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
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel starts with the current month's day count so today's day index is in
        // range.
        initDay(curYear, curMonth);
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);// 月份要减一
        day.setCurrentItem(curDate - 1);// 日期也要减一

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);


        Button setBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);
        setBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String month1 = (month.getCurrentItem() + 1)+"";
                if (month1.length()<=1){//  0~9月
                    month1 = "0"+month1;
                }
                // Wheel index plus one is the day; days 1 to 9 get "-0" before them, e.g. item 4
                // becomes day 5 and ends in "-05", while day 12 ends in "-12".
                int date = day.getCurrentItem()+1;
                if (date>=10){//10~31：
                    if (timeType == 0){//开始
                        dayDateStr = year.getCurrentItem()+1950+"-"+month1+"-"+date;
                        time_begin.setText(year.getCurrentItem()+1950+"-"+month1+"-"+date);
                    }else {//结束
                        dayDateStr2 = year.getCurrentItem()+1950+"-"+month1+"-"+date;
                        time_end.setText(year.getCurrentItem()+1950+"-"+month1+"-"+date);
                    }
                }else {//1~9
                    if (timeType == 0){
                        dayDateStr = year.getCurrentItem()+1950+"-"+month1+"-0"+date;
                        time_begin.setText(year.getCurrentItem()+1950+"-"+month1+"-0"+date);
                    }
                    else {
                        dayDateStr2 = year.getCurrentItem()+1950+"-"+month1+"-0"+date;
                        time_end.setText(year.getCurrentItem()+1950+"-"+month1+"-0"+date);
                    }
                }
                dialog.cancel();
            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }

        });

        LinearLayout linearLayout = (LinearLayout)window.findViewById(R.id.view_none);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Splits two year-month-day strings into numbers and builds one TimeDTO per calendar year
     * covered, then opens showDateDialog2 with them. The first argument can be the later date:
     * time_begin passes the end date and a date before it.
     */
    private void calTime(String stringBegin,String stringEnd){
        String [] end = stringEnd.split("-");
        String [] begin = stringBegin.split("-");
        List<TimeDTO> timeDTOList = new ArrayList<>();
        int yearBegin = Integer.parseInt(begin[0]);
        int monthBegin = Integer.parseInt(begin[1]);
        int dayBegin = Integer.parseInt(begin[2]);
        int yearEnd = Integer.parseInt(end[0]);
        int monthEnd = Integer.parseInt(end[1]);
        int dayEnd = Integer.parseInt(end[2]);
        // The first argument's year is the later one: first the earlier year's part from its month
        // and day up to its end, then the later year's part from its start. E.g. month 12 day 20
        // then month 1 day 19 of the next year gives days 20 to 31 of month 12, then days 1 to 19
        // of month 1.
        if (yearBegin>yearEnd){
            //先算末端
            timeDTOList.add(calMonth(yearEnd,12,getDay(yearEnd,12),monthEnd,dayEnd));
            timeDTOList.add(calMonth(yearBegin,1,1,monthBegin,dayBegin));
        }else if (yearBegin==yearEnd){
            timeDTOList.add(calMonth(yearBegin,monthBegin,dayBegin,monthEnd,dayEnd));
        }else {
            // Begin year earlier: passing month 12 day 31 with the begin month and day lets
            // calMonth's branches cover the begin date to the end of its year, then the end year's
            // part from its start.
            timeDTOList.add(calMonth(yearBegin,12,getDay(yearBegin,12),monthBegin,dayBegin));
            timeDTOList.add(calMonth(yearEnd,1,1,monthEnd,dayEnd));
        }
        // In every case the list ends up in ascending year order, which showDateDialog2 relies on
        // to match wheel indexes to list positions.
        showDateDialog2(timeDTOList);
    }

    /**
     * Lists each month and day between two dates of one year in ascending order, whichever month
     * is larger. E.g. months 3 and 4 with days 10 and 9 give month 3 with days 10 to 31 and month
     * 4 with days 1 to 9.
     */
    private TimeDTO calMonth(int year,int monthBegin,int dayBegin,int monthEnd,int dayEnd){
        if (monthBegin<monthEnd){
            List<TimeDTO.Month> monthList = new ArrayList<>();
            // Inner months are full, from 1 to getDay; only the first month starts at dayBegin and
            // only the last ends at dayEnd.
            for (int i = 0;i<monthEnd-monthBegin+1;i++){
                List<Integer> dayList = new ArrayList<>();
                if (i==0){//首月
                    for (int j = dayBegin;j<=getDay(year,monthBegin);j++){
                        dayList.add(j);
                    }
                    monthList.add(new TimeDTO.Month(monthBegin,dayList));
                }else if(i==monthEnd-monthBegin){//末月
                    for (int j = 1;j<=dayEnd;j++){
                        dayList.add(j);
                    }
                    monthList.add(new TimeDTO.Month(monthEnd,dayList));
                }else {//中间月份
                    for (int m = 1;m<=getDay(year,monthBegin+i);m++){
                        dayList.add(m);
                    }
                    monthList.add(new TimeDTO.Month(monthBegin+i,dayList));
                }
            }
            TimeDTO timeDTO = new TimeDTO(year,monthList);
            return timeDTO;
        }else if(monthBegin==monthEnd){
            List<TimeDTO.Month> monthList = new ArrayList<>();
            List<Integer> dayList = new ArrayList<>();
            // Within one month the range runs from the smaller to the larger day, so the order of
            // the two days does not matter.
            for (int i = Math.min(dayBegin,dayEnd);i<=Math.max(dayBegin,dayEnd);i++){
                dayList.add(i);
            }
            monthList.add(new TimeDTO.Month(monthBegin,dayList));
            TimeDTO timeDTO = new TimeDTO(year,monthList);
            return timeDTO;
        } else {
            List<TimeDTO.Month> monthList = new ArrayList<>();
            // Mirror case for a later begin month: counting starts at monthEnd, which starts at
            // dayEnd, and ends at monthBegin, which ends at dayBegin.
            for (int i = 0;i<monthBegin-monthEnd+1;i++){
                List<Integer> dayList = new ArrayList<>();
                if (i==0){//首月
                    for (int j = dayEnd;j<=getDay(year,monthEnd);j++){
                        dayList.add(j);
                    }
                    monthList.add(new TimeDTO.Month(monthEnd,dayList));
                }else if(i==monthBegin-monthEnd){//末月
                    for (int j = 1;j<=dayBegin;j++){
                        dayList.add(j);
                    }
                    monthList.add(new TimeDTO.Month(monthBegin,dayList));
                }else {//中间月份
                    for (int m = 1;m<=getDay(year,monthEnd+i);m++){
                        dayList.add(m);
                    }
                    monthList.add(new TimeDTO.Month(monthEnd+i,dayList));
                }
            }
            TimeDTO timeDTO = new TimeDTO(year,monthList);
            return timeDTO;
        }
    }

    /**
     * Picker limited to the days in timeDTO: the year wheel lists its years, the month wheel the
     * months of the chosen year, the day wheel the days of the chosen month. The three positions
     * chosen index straight into timeDTO.
     */
    private void showDateDialog2(final List<TimeDTO> timeDTO){
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();

        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = calendar.get(Calendar.DATE);
        // One-element arrays let the anonymous listeners update positions that the confirm handler
        // reads later.
        final int[] currentYearPosition = {0};
        final int[] currentMonthPosition = {0};
        final int[] currentDayPosition = {0};
        year = (WheelDataView) window.findViewById(R.id.year);
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentYearPosition[0] = wheel.getCurrentItem();
                // A new year rebuilds the month wheel from that year's first to last month and the
                // day wheel for its first month, then moves both wheels and positions back to 0.
                initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(),timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size()-1).getMonth());
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
                month.setCurrentItem(0);
                day.setCurrentItem(0);
                currentMonthPosition[0] = 0;
                currentDayPosition[0] = 0;
            }
        });
        // calTime yields one year or two consecutive years, so the wheel from the first to the
        // last year has the same indexes as timeDTO.
        initYear(timeDTO.get(0).getYear(),timeDTO.get(timeDTO.size()-1).getYear());
        year.setCurrentItem(0);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {

                // A new month resets the day position and rebuilds the day wheel from that month's
                // first to last day.
                currentMonthPosition[0] = wheel.getCurrentItem();
                currentDayPosition[0] = 0;
                // Because each month's day list is contiguous, wheel index i stands for
                // getDay().get(i).
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().size()-1));
                day.setCurrentItem(0);

            }
        });
        // The month wheel starts with the first year's months and the day wheel with that year's
        // first month.
        initMonth(timeDTO.get(currentYearPosition[0]).getList().get(0).getMonth(),timeDTO.get(currentYearPosition[0]).getList().get(timeDTO.get(currentYearPosition[0]).getList().size()-1).getMonth());
        month.setCurrentItem(0);
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentDayPosition[0] = wheel.getCurrentItem();
            }
        });
        initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
        day.setCurrentItem(0);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);


        Button setBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);
        setBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The chosen day and month come from the timeDTO lists through the saved
                // positions, not from the wheels' numbers, and are padded as in showDateDialog.
                String month1 = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getMonth()+"";
                if (month1.length()<=1){//  0~9月
                    month1 = "0"+month1;
                }
                int date = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getDay().get(currentDayPosition[0]);
                if (date>=10){//10~31：
                    if (timeType == 0){//开始
                        dayDateStr = timeDTO.get(currentYearPosition[0]).getYear()+"-"+month1+"-"+date;
                        time_begin.setText(dayDateStr);
                    }else {//结束
                        dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear()+"-"+month1+"-"+date;
                        time_end.setText(dayDateStr2);
                    }
                }else {//1~9
                    if (timeType == 0){
                        dayDateStr = timeDTO.get(currentYearPosition[0]).getYear()+"-"+month1+"-0"+date;
                        time_begin.setText(dayDateStr);
                    }
                    else {
                        dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear()+"-"+month1+"-0"+date;
                        time_end.setText(dayDateStr2);
                    }
                }
                dialog.cancel();
            }

        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }

        });

        LinearLayout linearLayout = (LinearLayout)window.findViewById(R.id.view_none);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Fills the year wheel with the numbers start to end and no wrap-around; callers must assign
     * the year field first.
     */
    private void initYear(int start, int end) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(getActivity(), start, end);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(false);
    }

    private void initMonth(int start, int end) {
        // "%02d" shows months as two digits, e.g. 3 as 03.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(getActivity(), start, end, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(false);

    }

    /**
     * Offers days 1 to getDay(year, month) and wraps around, since the full month is offered.
     */
    private void initDay(int year,int month) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(getActivity(), 1, getDay(year,month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);

    }
    /**
     * No wrap-around here, because the range may be part of a month and the list index must track
     * the wheel index.
     */
    private void initDay2(int start,int end) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(getActivity(), start, end, "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(false);

    }
    /**
     * 获取月份中的天数
     */
    private int getDay(int year, int month) {
        // Every year divisible by 4 counts as leap: February gets 29 days in those years and 28
        // otherwise. Months 1, 3, 5, 7, 8, 10 and 12 get 31, all others 30.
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
    //全部POS
    @OnClick(R.id.tv_all)
    public void showAllData() {
        // Each tab keeps the date filter but clears the name, restarts at page 1 and reloads at
        // once.
        type = 0;
        searchType = 0;
        page =1;
        changeBg(R.id.tv_all);
        serviceName="";
        getList();
    }
    //e POS
    @OnClick(R.id.tv_middle)
    public void ePos() {
        type = 2;
        searchType = 0;
        page =1;
        changeBg(R.id.tv_middle);
        serviceName="";
        getList();

    }
    //大POS
    @OnClick(R.id.tv_trade_month)
    public void bigPOS() {
        type = 3;
        searchType = 0;
        page =1;
        changeBg(R.id.tv_trade_month);
        serviceName="";
        getList();
    }
    /**
     * Marks the chosen time button with bg_corner8 and white text and all others with bg_corner9
     * and black text, shows only the inputs that choice needs and always clears all three date
     * strings.
     */
    private void changeBg2(int tv) {
        switch (tv) {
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
                // Fixed choices need no date input, so the range row, month field and notice are
                // hidden.
                time_layout.setVisibility(View.GONE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.GONE);
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
                break;
            case R.id.yesterday://昨日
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
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";

                break;

            case R.id.month://本月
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
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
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
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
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
                // The custom range shows time_layout and notice_text and empties both fields, so a
                // new range has to be picked.
                time_layout.setVisibility(View.VISIBLE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.VISIBLE);
                time_begin.setText("");
                time_end.setText("");
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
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
                // Month mode shows only month_begin, emptied so sure's check asks for a fresh
                // month.
                month_begin.setVisibility(View.VISIBLE);
                month_begin.setText("");
                notice_text.setVisibility(View.GONE);
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
                break;
        }
    }
    /**
     * Highlights the chosen POS tab with bg_corner_login, colored text and size 18, and resets the
     * other two to no background, white text and size 16.
     */
    private void changeBg(int tv) {
        switch (tv) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_all.setTextColor(Color.parseColor("#6C78F3"));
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
                tv_middle.setTextColor(Color.parseColor("#6C78F3"));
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
                tv_trade_month.setTextColor(Color.parseColor("#6C78F3"));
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
    //筛选
    @OnClick(R.id.choice)
    public void choice(){
        // Opening the filter menu always resets it first, so earlier date and name choices are not
        // kept.
        cleanData();
        slidingMenu.showMenu();
    }

    public void getList() {
        // Collects every filter field into one map; empty strings are sent for filters that are
        // not in use.
        Map<String, String> additional = new HashMap<String, String>();
        additional.put("agentNumber", InitApplication.userNumber);
        additional.put("posType",type+"");
        additional.put("type",slidingTimeType+"");
        additional.put("startDate",dayDateStr);
        additional.put("endDate",dayDateStr2);
        additional.put("thisMonth",dayDateStr3);

        additional.put("pageNum",page+"");
        additional.put("pageSize",pageSize+"");
        additional.put("profitType",currentKey);//当前菜单项
        additional.put("agentName",serviceName);//下级名称

        additional.put("incomeType",currentKey);//当前菜单项

        // The filter map is serialised to JSON and sent as the single requestData parameter.
        String s = MyGson.toJson(additional);
        Map<String, String> p = new HashMap<String, String>();
        p.put("requestData", s);
        NetContent netContent = new NetContent(mHandler, p);
        netContent.execute("PmsAgentEarningsAction/myAgentEarnings.action");
    }

    /**
     * 网络请求队列
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Parameters are kept until the request runs; the raw response is kept in result for
         * handleResult.
         */
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> p) {
            super(handler);
            this.mParams = p;
            // Both tasks here call setDialogId(1); the handler they are given reacts to progress
            // and toast message ids.
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... autoLoginUrl) throws Exception {
            // Returns "0" when a response body came back and "1" when it is null; handleResult
            // reads the stored result field either way.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, autoLoginUrl[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // Stops whichever indicator started this load: refresh for searchType 0, load-more
            // otherwise.
            if (searchType == 0) {//刷新
                commonPullRefreshViewShow.finishRefresh();
            }else {//加载
                commonPullRefreshViewShow.finishLoadMore();
            }
            // Empty text, an unparsed response and a non-zero retCode all count as failure; a
            // failed load-more lowers page, a failed first page shows the empty view.
            if (result != null && !"".equals(result)) {
                ServiceCustomerProfitDTO serviceCustomerProfitDTO = MyGson.fromJson(getActivity(), result, ServiceCustomerProfitDTO.class);
                if (serviceCustomerProfitDTO != null) {
                    if (serviceCustomerProfitDTO.getRetCode() == 0) {

                        // The range and totals are replaced on every success, load-more included;
                        // missing or empty totals show "0.00".
                        time.setText(serviceCustomerProfitDTO.getDateRange());
                        list = serviceCustomerProfitDTO.getDrawing();
                        if (serviceCustomerProfitDTO.getAmountSum() != null && !"".equals(serviceCustomerProfitDTO.getAmountSum()))
                            add_number.setText(serviceCustomerProfitDTO.getAmountSum());
                        else
                            add_number.setText("0.00");
                        if (serviceCustomerProfitDTO.getTradeProfit() != null && !"".equals(serviceCustomerProfitDTO.getTradeProfit()))
                            real_name_num.setText(serviceCustomerProfitDTO.getTradeProfit());
                        else
                            real_name_num.setText("0.00");
                        if (serviceCustomerProfitDTO.getOtherProfit() != null && !"".equals(serviceCustomerProfitDTO.getOtherProfit()))
                            no_real_name_num.setText(serviceCustomerProfitDTO.getOtherProfit());
                        else
                            no_real_name_num.setText("0.00");
                        if (serviceCustomerProfitDTO.getMyProfitSum() != null && !"".equals(serviceCustomerProfitDTO.getMyProfitSum()))
                            myProfitSum.setText(serviceCustomerProfitDTO.getMyProfitSum()+"元");//个人总收益
                        else
                            myProfitSum.setText("0.00元");//个人总收益

                        //列表显示数据
                        if(list==null){
                            list = new ArrayList<>();
                        }
                        if (searchType == 0) {//刷新
                            allData.clear();
                            allData.addAll(list);
                        } else {
                            allData.addAll(list);
                        }
                        // The list is shown only when rows have piled up; an empty first page
                        // shows rl_empty instead.
                        if (allData.size() > 0) {
                            if (searchType == 0) {//刷新
                                adapter = new ServiceCustomerProfitAdapter(getActivity(), allData);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    } else {
                        // On a server-side failure the retMessage is shown as a toast, and a
                        // failed load-more gives its page number back.
                        if (searchType == 1) {
                            page--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                        AppToast.showLongText(getActivity(), serviceCustomerProfitDTO.getRetMessage());
                    }
                } else {
                    if (searchType == 1) {
                        page--;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (searchType == 1) {
                    page--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Handles the message ids from the network tasks: it dismisses or shows the progress dialog
     * and shows toast text, skipping both when the fragment has no activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() !=null)
                    HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_show_text:
                    if (getActivity() !=null)
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Row list of the latest response, filled by NetContent before it is merged into allData.
     */
    private List<ServiceCustomerProfitDTO.DrawingDTO> list;

    //请求本界面tab对应的menu
    public void requestMenu() {
        // Fetches the menu entries for this screen; its answer sets currentKey and triggers the
        // first getList.
        Map<String, String> additional = new HashMap<String, String>();
        additional.put("agentNumber", InitApplication.userNumber);
        additional.put("type", "13");
        String s = MyGson.toJson(additional);
        Map<String, String> p = new HashMap<String, String>();
        p.put("requestData", s);
        NetContent2 netContent = new NetContent2(mHandler, p);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    //menu的网络请求队列
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, Map<String, String> p) {
            super(handler);
            this.mParams = p;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... autoLoginUrl) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, autoLoginUrl[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Nothing happens after an empty, unparsed or failed menu response, so no list request
            // is made in that case.
            if (result != null && !"".equals(result)) {
                MenuDTO menuDTO = MyGson.fromJson(getActivity(), result, MenuDTO.class);
                if (menuDTO != null) {
                    if (menuDTO.getRetCode() == 0) {

                        menuList = menuDTO.getPosList();
                        // Only a non-empty menu is shown; the first entry is preselected so
                        // isChoice.set(0, true) has an index.
                        if (menuList!=null&&menuList.size()>0){
                        isChoice = new ArrayList<>();
                        for (int i = 0; i < menuList.size(); i++) {
                            isChoice.add(false);
                        }
                        isChoice.set(0, true);
                        menuAdapter = new MenuAdapter(getActivity(),menuList, isChoice, R.color.service_customer_profit_color, R.mipmap.fwsjy_tabbak);
                        recyclerView.setAdapter(menuAdapter);
                        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener(){
                            @Override
                            public void onItemClick(View view, int position) {

                                // A tap clears every flag, marks the tapped one, and reloads page
                                // 1 with that entry's value as currentKey.
                                for (int i = 0; i < isChoice.size(); i++) {
                                    isChoice.set(i, false);
                                }
                                page =1;
                                searchType = 0;
                                isChoice.set(position,true);
                                menuAdapter.notifyDataSetChanged();


                                currentKey=menuList.get(position).getValue();//KEY
                                getList();
                            }

                        });
                        // Loading begins with the first entry's key, matching the preselected tab.
                        currentKey=menuList.get(0).getValue();//KEY
                        getList();
                        }

                    }
                }
            }
        }
    }
}
