/*
 * Shows an agent's merchants as a paged list, with filter tabs along the top and a right-hand
 * sliding drawer for filters and dates. onCreate binds the views, sets up pull-to-refresh and
 * builds the drawer, then requestMenu fetches the top menu. NetContent2 turns that response into
 * horizontal tabs, selects the first one and issues the first request. request packs every filter
 * field into one JSON string sent as requestData, and NetContent writes the counts and either
 * replaces or extends showList. The fields page, searchType, type, topTimeType, currentKey and the
 * three date strings are shared: clicks and date dialogs write them and request reads them.
 * Callers set page and searchType before calling request, because handleResult reads searchType to
 * choose between append and replace.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.tallanex.liandongyzg.adapter.MyCustomerAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyCustomerDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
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
 * Activity behind the customer list screen. Most of its views are bound by ButterKnife; the
 * drawer's views are looked up by hand in initAllMenu.
 */
public class MyCustomerActivity extends BaseActivity {
    /**
     * The activity itself, captured at construction so anonymous listeners, the handler and both
     * network tasks can reach a Context without qualifying this.
     */
    private Context context = this;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.time)
    TextView time;

    /**
     * Created once, on the first successful non-empty response, wrapping showList; later responses
     * only call notifyDataSetChanged on it.
     */
    private MyCustomerAdapter adapter;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.real_name_num)
    TextView real_name_num;

    @BindView(R.id.no_real_name_num)
    TextView no_real_name_num;

    /**
     * Right-hand drawer built in initAllMenu. The plain TextView, EditText and RelativeLayout
     * fields below come from its menu layout, so they stay null until initAllMenu runs, and
     * cleanData and changeBg2 dereference them.
     */
    private SlidingMenu slidingMenu;
    TextView time_begin;
    TextView time_end;
    TextView month_begin; // 月份
    TextView today; // 当天
    TextView yesterday; // 昨日
    /**
     * Start date as "yyyy-MM-dd", sent as startDate; dayDateStr2 is the end date sent as endDate;
     * dayDateStr3 is a "yyyy-MM" month sent as thisMonth. An empty string means unset, and every
     * changeBg2 branch clears all three.
     */
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    private String dayDateStr3 = "";
    TextView monthTextView; // 月
    TextView total; // 总计
    TextView change; // 自定义
    TextView change1; // 月份
    /**
     * These three wheel fields are reassigned to the wheels of whichever date dialog opened last.
     * initYear, initMonth, initDay and initDay2 act on the current field values, so each dialog
     * assigns a field before calling its init method.
     */
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    private Dialog dialog;
    RelativeLayout time_layout;
    TextView notice_text;

    /**
     * list holds only the latest page from the server. showList accumulates pages and backs both
     * the list adapter and the item-click lookup by position.
     */
    private List<MyCustomerDTO.MercDataListBean> list;
    /**
     * Option lists copied from each successful list response; posTypeList supplies the entries of
     * the picker in showFreezeDialog.
     */
    private List<String> activeList;//激活状态
    private List<String> posTypeList;
    private List<String> userTypeList;
    private List<String> userRateList;
    private List<String> reachStateList;
    private List<String> addfeeList;
    private List<MyCustomerDTO.MercDataListBean> showList = new ArrayList<>();

    /**
     * Filter values sent with request; an empty string means no filter. cleanData resets all of
     * them.
     */
    private String activeStateString = "";
    private String posTypeString = "";
    private String userTypeString = "";
    private String userRateString = "";
    private String reachStateString = "";
    private String customerName = "";
    private String addFree = "";

    private List<MenuDTO.PosListBean> menuList;

    /**
     * size is sent as pageSize. page is 1-based: load-more increments it before requesting, and
     * the failure paths in NetContent decrement it again.
     */
    private int size = 20;
    private int page = 1;
    /**
     * handleResult also reads this value to pick finishRefresh or finishLoadMore, and to decide
     * whether the page replaces showList or is appended to it.
     */
    private int searchType = 0; //搜索类型 0-搜索/刷新/条件 1-加载更多
    /**
     * Sent as "type". The drawer's option clicks set it: today view 0, yesterday 1, month view 2,
     * total 3, change -1, change1 4. The default 3 matches the total option that cleanData
     * highlights.
     */
    private int topTimeType = 3; // 顶部时间类型

    /**
     * 0 when the dialog was opened from time_begin, 1 from time_end. The confirm buttons of
     * showDateDialog and showDateDialog2 use it to choose which string and which TextView receive
     * the picked date.
     */
    private int timeType = 0;
    /**
     * Sent as showType and set by the three top tab clicks.
     */
    private int type = 0;// 0-全部 2-易pos 3-大pos
    /**
     * Value of the selected menu tab, sent as activeStatus. NetContent2 sets it to the first tab's
     * value and again on every tab click.
     */
    private String currentKey = "";

    TextView close_menu;
    EditText customer_name;

    TextView active_state;
    TextView user_type;
    TextView user_rate;
    TextView reach_state;
    TextView unfreeze_state;

    /**
     * One flag per entry of menuList, handed to MenuAdapter so it can mark the selected tab; after
     * load and after each click exactly one flag is true.
     */
    private List<Boolean> isChoice;
    private MenuAdapter menuAdapter;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so these messages run on that thread. Both network tasks receive this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what: show the progress dialog, dismiss it, or show a long toast
            // built from msg.arg1; any other id is ignored.
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    // The show and toast cases use context, so they are guarded against null;
                    // dismiss needs no context.
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: ButterKnife.bind must run before init and initRefresh, which use bound views.
     * initAllMenu must run before any refresh or drawer open, because cleanData touches the
     * drawer's views. requestMenu comes last; its response triggers the first list request
     * asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        initAllMenu();//提前初始化侧滑栏
        // 请求我的客户菜单
        requestMenu();
    }

    /**
     * Sets up pull-to-refresh and load-more. Refresh restarts at page 1 and clears every filter
     * through cleanData; load-more keeps the filters and asks for the next page.
     */
    public void initRefresh() {
        // A fresh list is assigned before any adapter exists. The adapter later wraps this same
        // instance, so reassigning showList after that would detach the adapter from the list
        // handleResult fills.
        showList = new ArrayList<>();
        // setDefaultRefreshHeaderCreator is a static, process-wide default, so it affects
        // SmartRefreshLayout instances that build their header through it, not just this screen's
        // layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title); //全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title); //设置主题颜色
                // page and searchType are set before request because handleResult reads searchType
                // when the response arrives.
                page = 1;
                searchType = 0;
                // Besides the filter strings, cleanData resets the drawer to the total option and
                // empties its date and name fields.
                cleanData();
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // searchType 1 makes handleResult append and end the load-more animation. On
                // failure page is decremented, so the same page is asked for next time.
                searchType = 1;
                page++;
                request();
            }
        });
    }

    /**
     * Clears all filters every time the drawer is opened from this button, so it always opens on
     * the total option with empty fields.
     */
    @OnClick(R.id.img_choice)
    public void choice() {
        cleanData();
        slidingMenu.showMenu();
    }

    @OnClick(R.id.finish)
    public void finishThis() {
        finish();
    }

    /**
     * The three tab handlers share one pattern: set showType, restart at page 1 in replace mode,
     * highlight the tab, clear only the customer name, then request. Other drawer filters and the
     * menu key stay in effect.
     */
    @OnClick(R.id.tv_all)
    public void showAllData() {
        type = 0;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_all);
        cleanOther();
        request();
    }

    @OnClick(R.id.tv_middle)
    public void ePOS() {
        type = 2;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_middle);
        cleanOther();
        request();
    }

    @OnClick(R.id.tv_trade_month)
    public void bigPOS() {
        type = 3;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_trade_month);
        cleanOther();
        request();
    }
    /**
     * The parameter type shadows the field of the same name and holds a view id. The chosen tab
     * gets the rounded drawable, teal text and 18sp; the other two get no background, white text
     * and 16sp. Ids outside the three cases change nothing.
     */
    private void changeBg(int type) {
        switch (type) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_all.setTextColor(Color.parseColor("#5EC3CC"));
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
                tv_middle.setTextColor(Color.parseColor("#5EC3CC"));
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
                tv_trade_month.setTextColor(Color.parseColor("#5EC3CC"));
                tv_trade_month.setTextSize(18);
                tv_all.setBackground(null);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextSize(16);
                tv_middle.setBackground(null);
                tv_middle.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setTextSize(16);
                break;
            default:
                break;
        }

    }
    /**
     * The horizontal layout manager is for the bound recyclerView that NetContent2 later fills
     * with menu tabs.
     */
    public void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes showList, the list the adapter was built on, so the detail
                // screen receives the id of the row that was tapped under the extra key "id".
                Intent intent = new Intent(context, MyCustomerDetailActivity.class);
                intent.putExtra("id", showList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the drawer on the right with full-screen touch, attaches it to the activity content
     * and wires every drawer view. Each listener either changes filter state or opens a date
     * dialog; none of them requests data except close_menu.
     */
    public void initAllMenu() {
        page = 1;
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_choice_my_customer);
        // This local RecyclerView shadows the bound field of the same name; it is only handed to
        // setSelectedView and never receives an adapter.
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        View menuView = slidingMenu.getMenu();
        time_begin = menuView.findViewById(R.id.time_begin);
        notice_text = menuView.findViewById(R.id.notice_text);
        // If no end date is set, the unbounded picker opens. Otherwise calTime builds a bounded
        // picker covering the span from TimeUtils.getBeforeMonthTime(end) to the end date. The
        // check reads time_end's text while calTime uses dayDateStr2; both confirm buttons write
        // the two together.
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                if (time_end.getText().toString().equals("")) {
                    // 结束时间为空
                    showDateDialog();
                } else {
                    // 结束时间不为空
                    String beforeMonthTime = TimeUtils.getBeforeMonthTime(dayDateStr2);
                    // calTime orders the two dates by year itself, so the end date can be passed
                    // first here.
                    calTime(dayDateStr2, beforeMonthTime);
                }
            }
        });
        // time_end is assigned after time_begin's listener refers to it; this works because that
        // listener only runs on a later click.
        time_end = menuView.findViewById(R.id.time_end);
        // Mirror of time_begin: with a start date set, the bounded picker spans from the start
        // date to TimeUtils.getAfterMonthTime(start).
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;

                if (time_begin.getText().toString().equals("")) {
                    // 开始时间为空
                    showDateDialog();
                } else {
                    // 开始时间不为空
                    String afterMonthTime = TimeUtils.getAfterMonthTime(dayDateStr);
                    calTime(dayDateStr, afterMonthTime);
                }
            }
        });
        month_begin = menuView.findViewById(R.id.month_begin);
        // Opens the month-only picker, which writes dayDateStr3 and month_begin.
        month_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog3();
            }
        });
        today = menuView.findViewById(R.id.today);
        // The quick options only change topTimeType and the drawer's look; the list is not
        // refreshed until close_menu is tapped.
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = menuView.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = menuView.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = menuView.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = menuView.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        change1 = menuView.findViewById(R.id.change1);
        change1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 4;
                changeBg2(R.id.change1);
            }
        });

        // Container for the custom start and end date fields; changeBg2 shows it only for the
        // change option.
        time_layout = menuView.findViewById(R.id.time_layout);

        customer_name = menuView.findViewById(R.id.customer_name);
        close_menu = menuView.findViewById(R.id.close_menu);
        // close_menu acts as the drawer's confirm button: it takes the typed name, resets paging
        // to a fresh page 1, closes the drawer and requests. With the month option (4) chosen but
        // no month picked, it shows a toast and skips the request, yet the drawer has already been
        // toggled closed.
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerName = customer_name.getText().toString();
                searchType = 0;
                page = 1;
                slidingMenu.toggle();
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
     * Turns the span between two "yyyy-MM-dd" strings into per-year month/day lists for the
     * bounded picker. Each string needs three numeric dash-separated parts, or parseInt or the
     * array index throws. Example: "2024-01-15" with "2023-12-15" gives 2023 December 15..31 and
     * 2024 January 1..15.
     */
    private void calTime(String timeStart, String timeEnd) {
        // Both strings are split on "-"; the start parts become year, month and day, and the end
        // parts become the finish values.
        String[] split = timeEnd.split("-");
        String[] split1 = timeStart.split("-");
        List<TimeDTO> timeDTOS = new ArrayList<>();
        int year = Integer.parseInt(split1[0]); // 起始年
        int month = Integer.parseInt(split1[1]); // 起始月
        int day = Integer.parseInt(split1[2]); // 起始日
        int finishYear = Integer.parseInt(split[0]); // 结束年
        int finishMonth = Integer.parseInt(split[1]); // 结束月
        int finishDay = Integer.parseInt(split[2]); // 结束日

        // The branches compare years so the list comes out in ascending year order. That order
        // matters because showDateDialog2 builds its year wheel from the first and last entries.
        // With equal years there is one TimeDTO; otherwise the earlier year runs to December 31
        // and the later year starts at January 1.
        if (year > finishYear) {
            TimeDTO timeDTO1 = calMonth(finishYear, 12, 31, finishMonth, finishDay);
            TimeDTO timeDTO2 = calMonth(year, 1, 1, month, day);
            timeDTOS.add(timeDTO1);
            timeDTOS.add(timeDTO2);
        } else if (year == finishYear) {
            TimeDTO timeDTO1 = calMonth(year, month, day, finishMonth, finishDay);
            timeDTOS.add(timeDTO1);
        } else {
            TimeDTO timeDTO1 = calMonth(year, 12, 31, month, day);
            TimeDTO timeDTO2 = calMonth(finishYear, 1, 1, finishMonth, finishDay);
            timeDTOS.add(timeDTO1);
            timeDTOS.add(timeDTO2);
        }
        showDateDialog2(timeDTOS);
    }

    /**
     * Builds one TimeDTO for a year whose months each hold a consecutive list of day numbers. The
     * range always runs from the smaller month up: the first month runs from its day to the
     * month's end, middle months are full, and the last month runs from 1 to its day. Example:
     * calMonth(2024, 2, 20, 4, 5) gives Feb 20..29 (2024 % 4 == 0), March 1..31 and April 1..5.
     */
    private TimeDTO calMonth(int year, int beginMonth, int beginDay, int finishMonth, int finishDay) {
        if (beginMonth < finishMonth) {
            List<TimeDTO.Month> monthList = new ArrayList<>();
            // i counts months from beginMonth; i == 0 is the first month and i == finishMonth -
            // beginMonth is the last. Because that gap is at least 1 in this branch, first and
            // last are different months.
            for (int i = 0; i <= finishMonth - beginMonth; i++) {
                if (i == 0) {
                    // 第一个月
                    List<Integer> dayList1 = new ArrayList<>();
                    int day = getDay(year, beginMonth);
                    for (int j = beginDay; j <= day; j++) {
                        dayList1.add(j);
                    }
                    monthList.add(new TimeDTO.Month(beginMonth, dayList1));
                } else {
                    if (i == finishMonth - beginMonth) {
                        // 最后一个月
                        List<Integer> dayList1 = new ArrayList<>();
                        for (int j = 1; j <= finishDay; j++) {
                            dayList1.add(j);
                        }
                        monthList.add(new TimeDTO.Month(finishMonth, dayList1));
                    } else {
                        // 中间的月份
                        List<Integer> dayList1 = new ArrayList<>();
                        int day = getDay(year, i + beginMonth);
                        for (int j = 1; j <= day; j++) {
                            dayList1.add(j);
                        }
                        monthList.add(new TimeDTO.Month(i + beginMonth, dayList1));
                    }
                }
            }
            return new TimeDTO(year, monthList);
        } else if (beginMonth == finishMonth){
            List<TimeDTO.Month> monthList = new ArrayList<>();
            List<Integer> dayList1 = new ArrayList<>();
            for (int i = Math.min(beginDay, finishDay); i <= Math.max(beginDay, finishDay); i++) {
                dayList1.add(i);
            }
            monthList.add(new TimeDTO.Month(beginMonth, dayList1));
            return new TimeDTO(year, monthList);
        } else {
            List<TimeDTO.Month> monthList = new ArrayList<>();
            for (int i = 0; i <= beginMonth - finishMonth; i++) {
                if (i == 0) {
                    // 第一个月
                    List<Integer> dayList1 = new ArrayList<>();
                    int day = getDay(year, finishMonth);
                    for (int j = finishDay; j <= day; j++) {
                        dayList1.add(j);
                    }
                    monthList.add(new TimeDTO.Month(finishMonth, dayList1));
                } else {
                    if (i == beginMonth - finishMonth) {
                        // 最后一个月
                        List<Integer> dayList1 = new ArrayList<>();
                        for (int j = 1; j <= beginDay; j++) {
                            dayList1.add(j);
                        }
                        monthList.add(new TimeDTO.Month(beginMonth, dayList1));
                    } else {
                        // 中间的月份
                        List<Integer> dayList1 = new ArrayList<>();
                        int day = getDay(year, i + finishMonth);
                        for (int j = 1; j <= day; j++) {
                            dayList1.add(j);
                        }
                        monthList.add(new TimeDTO.Month(i + finishMonth, dayList1));
                    }
                }
            }
            return new TimeDTO(year, monthList);
        }
    }

    /**
     * Bounded year/month/day picker over the TimeDTO list from calTime. Each wheel position is an
     * index: the year position selects timeDTO.get(i), the month position selects an entry of that
     * year's month list, and the day position selects from that month's day list. This works
     * because calMonth builds consecutive months and days and calTime orders the years.
     */
    private void showDateDialog2(List<TimeDTO> timeDTO) {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.show();
        Window window = ad.getWindow();//得到对话框的窗口．
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One-element arrays let the anonymous listeners update the selected positions, since they
        // can only capture effectively final locals.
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
                // A new year resets month and day to their first positions and rebuilds both
                // wheels from that year's first month. Without this, an old month index could
                // point past the new year's month list.
                currentYearPosition[0] = wheel.getCurrentItem();
                currentMonthPosition[0] = 0;
                currentDayPosition[0] = 0;
                initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(), timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size() - 1).getMonth());
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size() - 1));
                month.setCurrentItem(0);
                day.setCurrentItem(0);
            }
        });
        // The year wheel spans the first to the last year in the list: one year, or the two years
        // calTime produced.
        initYear(timeDTO.get(0).getYear(), timeDTO.get(timeDTO.size() - 1).getYear());
        year.setCurrentItem(0);
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentMonthPosition[0] = wheel.getCurrentItem();
                // A new month rebuilds the day wheel from that month's first to last listed day
                // and resets the day position to 0. Example: for Feb 20..29 the wheel shows 20 to
                // 29 and position 0 means day 20.
                initDay2( timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(0),  timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get( timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().size() - 1));
                day.setCurrentItem(0);
                currentDayPosition[0] = 0;
            }
        });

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
                currentDayPosition[0] = wheel.getCurrentItem();
            }
        });
        initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size() - 1));
        day.setCurrentItem(0);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button performBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);

        performBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm builds "yyyy-MM-dd" and pads month and day to two digits. Example: year
                // 2024, month 3, day 7 gives "2024-03-07"; timeType then decides whether it goes
                // to the start or the end field.
                String m = "" + timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getMonth();
                if (m.length() <= 1) {
                    m = "0" + m;
                }
                int days = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getDay().get(currentDayPosition[0]);
                if (days >= 10) {
                    if (timeType == 0) {
                        dayDateStr = timeDTO.get(currentYearPosition[0]).getYear() + "-" + m + "-" + days;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear() + "-" + m + "-" + days;
                        time_end.setText(dayDateStr2);
                    }
                } else{
                    if (timeType == 0) {
                        dayDateStr = timeDTO.get(currentYearPosition[0]).getYear() + "-" + m + "-0" + days;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear() + "-" + m + "-0" + days;
                        time_end.setText(dayDateStr2);
                    }
                }
                ad.cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        // A touch on the area outside the picker (view_none) cancels the dialog; returning false
        // lets the touch continue to other handlers.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ad.cancel();
                return false;
            }
        });
    }

    /**
     * Highlights the chosen time option (bg_corner8, white text) and resets the other five
     * (bg_corner9, black text). Every branch clears the three date strings. change shows the range
     * fields and the notice and empties both date texts; change1 shows month_begin and empties it.
     * The other four hide those views but leave their text, which cleanData or a later change or
     * change1 clears.
     */
    private void changeBg2(int type) {
        switch (type) {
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
                time_layout.setVisibility(View.VISIBLE);
                month_begin.setVisibility(View.GONE);
                notice_text.setVisibility(View.VISIBLE);
                time_begin.setText("");
                time_end.setText("");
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
                month_begin.setVisibility(View.VISIBLE);
                month_begin.setText("");
                notice_text.setVisibility(View.GONE);
                dayDateStr3 = "";
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            default:
                break;
        }
    }

    /**
     * Month-only picker: the day wheel is built but hidden, and only year and month are read. The
     * year wheel covers 1950 to 2050, so year = position + 1950 and month = position + 1.
     * Calendar.MONTH is 0-based, hence the +1 when the wheels are placed on the current month.
     */
    private void showDateDialog3() {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.show();
        Window window = ad.getWindow();//得到对话框的窗口．
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear(1950, 2050);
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
        day.setVisibility(View.GONE);
        initDay(mYear, mMonth);
        year.setCurrentItem(mYear - 1950 );
        month.setCurrentItem(mMonth - 1 );
        day.setCurrentItem(mDay - 1 );
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button performBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);

        performBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: year position 74 and month position 2 give "2024-03", which is stored
                // in dayDateStr3 and sent as thisMonth.
                String lastM = (month.getCurrentItem() + 1) + "";
                if (lastM.length() <= 1) {
                    lastM = "0" + lastM;
                }
                dayDateStr3 = (year.getCurrentItem() + 1950) + "-" + lastM;
                month_begin.setText(dayDateStr3);
                ad.cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ad.cancel();
                return false;
            }
        });
    }

    /**
     * Unbounded date picker for the custom range, starting at today's date. A change to either the
     * year or the month rebuilds the day wheel through initDay, so the wheel holds the right
     * number of days, for example 28 for February 2023.
     */
    private void showDateDialog() {
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.show();
        Window window = ad.getWindow();//得到对话框的窗口．
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        year = (WheelDataView) window.findViewById(R.id.year);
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
        initDay(mYear, mMonth);
        year.setCurrentItem(mYear - 1950 );
        month.setCurrentItem(mMonth - 1 );
        day.setCurrentItem(mDay - 1 );
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button performBtn = (Button) window.findViewById(R.id.set);
        Button cancelBtn = (Button) window.findViewById(R.id.cancel);

        performBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date comes from wheel positions: year + 1950, month + 1 and day + 1, with
                // month and day padded to two digits. Example: positions 74, 0, 4 give
                // "2024-01-05". The string goes to dayDateStr or dayDateStr2 according to
                // timeType.
                String m = (month.getCurrentItem() + 1) + "";
                if (m.length() <= 1) {
                    m = "0" + m;
                }
                int days = day.getCurrentItem() + 1;
                if (days >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + m + "-" + days;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + m + "-" + days);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + m + "-" + days;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + m + "-" + days);
                    }
                } else{
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + m + "-0" + days;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + m + "-0" + days);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + m + "-0" + days;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + m + "-0" + days);
                    }
                }
                ad.cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ad.cancel();
                return false;
            }
        });
    }

    /**
     * 初始化年
     */
    private void initYear(int i, int i2) {
        // Fills the year wheel from i to i2, labelled in years, and makes it non-cyclic so
        // scrolling stops at the ends.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, i, i2);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(false);
    }

    /**
     * 初始化月
     */
    private void initMonth(int i, int i2) {
        // Fills the month wheel from i to i2 with the pattern "%02d". showDateDialog2 passes a
        // year's first and last listed month, so there wheel positions line up with that year's
        // month list.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, i, i2, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(false);
    }

    /**
     * 初始化天
     */
    private void initDay(int i, int i2) {
        // Day wheel from 1 to the length of month i2 in year i, as computed by getDay. This wheel
        // is cyclic, so scrolling past the last day wraps to day 1.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(i, i2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Day wheel from day i to day i2, used by the bounded picker; it is not cyclic, so it cannot
     * scroll outside the allowed span.
     */
    private void initDay2(int i, int i2) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, i, i2, "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(false);
    }

    /**
     * @param i
     * @param i2
     * @return 根据年 月 获取对应的月份 天数
     */
    private int getDay(int i, int i2) {
        // Months 1, 3, 5, 7, 8, 10 and 12 return 31: 12 passes the first test but fails i2 != 12
        // and falls through to 31. February gives 29 when the year is divisible by 4, else 28.
        // Every other value, including numbers outside 1..12, returns the starting 30. Examples:
        // (2023, 2) gives 28; (2024, 4) gives 30.
        int i3 = 30;
        boolean isLeapYear = i % 4 == 0;
        if (!(i2 == 1 || i2 == 3 || i2 == 5 || i2 == 7 || i2 == 8 || i2 == 10)) {
            if (i2 != 12) {
                if (i2 == 2) {
                    i3 = !isLeapYear ? 28 : 29;
                }
                return i3;
            }
        }
        return 31;
    }

    /**
     * Resets every drawer filter and its views and selects the total option through changeBg2. It
     * leaves the top tab type, the menu key currentKey and page unchanged.
     */
    public void cleanData() {
        time_begin.setText("");// 时间1
        time_end.setText("");// 时间2
        month_begin.setText("");
        dayDateStr3 = "";
        dayDateStr2 = "";
        dayDateStr = "";
        topTimeType = 3;
        changeBg2(R.id.total);
        activeStateString = "";
        reachStateString = "";
        posTypeString = "";
        userRateString = "";
        userTypeString = "";
        customerName = "";
        customer_name.setText("");
        addFree = "";
    }

    public void cleanOther() {
        // Clears only the customer name, so tab and menu switches keep the drawer's date and type
        // filters.
        customer_name.setText("");
        customerName = "";
    }


    /**
     * Options picker over posTypeList. A selection writes the label into unfreeze_state and the
     * chosen index, as text, into posTypeString, which request sends as mercType.
     */
    public void showFreezeDialog() {
        OptionsPickerView posType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (posTypeList.size() > 0) {
                    unfreeze_state.setText(posTypeList.get(options1));
                    posTypeString = options1 + "";
                }
            }
        })
                .setTitleText("选择商户类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(R.color.app_title)
                .setSubmitColor(R.color.app_title)
                .build();
        // The picker is only given its options when the server has returned a non-empty list.
        if (posTypeList != null && posTypeList.size() > 0) {
            posType.setPicker(posTypeList);
        }
        posType.show();
    }

    /**
     * 请求我的客户列表
     */
    public void request() {
        // Every filter field goes into one flat map, which is serialized to JSON and sent as the
        // single form field requestData. A new NetContent task is created for each call and posts
        // to the merchant list action.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("showType", type + "");
        params.put("mercName", customerName);
        params.put("mercType", posTypeString);
        params.put("mercModel", userTypeString);
        params.put("mercRate", userRateString);
        params.put("addfee", addFree);
        params.put("activeStatus", currentKey);
        params.put("standardStatus", reachStateString);
        params.put("startDate", dayDateStr);
        params.put("endDate", dayDateStr2);
        params.put("thisMonth", dayDateStr3);
        params.put("pageNum", page + "");
        params.put("pageSize", size + "");

        // The key "type" carries the drawer's time option, while "showType" carries the top tab.
        params.put("type", topTimeType + "");

        String s = MyGson.toJson(params);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", s);
        NetContent netProcess = new NetContent(mHandler, mParams);
        netProcess.execute("PmsMyMerchantInfoAction/myRecomMercV2.action");
    }

    /**
     * 请求顶部菜单
     */
    public void requestMenu() {
        // Same request envelope as request, but for the top menu; NetContent2 handles the
        // response.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("type", "4");
        String s = MyGson.toJson(params);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", s);
        NetContent2 netProcess = new NetContent2(mHandler, mParams);
        netProcess.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    @OnClick(R.id.to_customer_rate)
    public void toCustomerRate() {
    }

    /**
     * Task for the menu request. handleNetworkProcess POSTs to the shared URL with the action path
     * passed to execute. handleResult builds the tabs only for a non-null DTO with retCode 0 and a
     * non-empty list; in any other case no list request is made from here.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Returns "0" when the POST yields a non-null body and "1" otherwise; the body itself
            // is kept in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {

            if (result != null && !"".equals(result)) {
                MenuDTO menuDTO = MyGson.fromJson(context, result, MenuDTO.class);

                if (menuDTO != null) {
                    if (menuDTO.getRetCode() == 0) {
                        menuList = menuDTO.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            isChoice = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++) {
                                isChoice.add(false);
                            }
                            // The first tab starts selected, matching the currentKey assigned from
                            // it just below.
                            isChoice.set(0, true);
                            menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.my_customer_color, R.mipmap.ybd_bak);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // All flags are cleared before the tapped one is set, so
                                    // exactly one tab is marked. The list then reloads from page 1
                                    // in replace mode with the tab's value as currentKey and the
                                    // customer name cleared.
                                    for (int i = 0; i < isChoice.size(); i++) {
                                        isChoice.set(i, false);
                                    }
                                    page = 1;
                                    searchType = 0;
                                    isChoice.set(position, true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    cleanOther();
                                    request();
                                }
                            });
                            // The first tab's key is stored before the first request, so that
                            // request already carries an activeStatus.
                            currentKey = menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }
    }

    /**
     * Task for the list request. handleResult ends the refresh or load-more animation on every
     * path, then applies the page or falls back to the empty view.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // The animation is finished first, so it stops even when the response is missing or
            // rejected.
            if (searchType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }

            if (result != null && !"".equals(result)) {
                MyCustomerDTO myCustomerDTO = MyGson.fromJson(context, result, MyCustomerDTO.class);

                if (myCustomerDTO != null) {
                    if (myCustomerDTO.getRetCode() == 0) {

                        // The time label, option lists and counts are refreshed on every
                        // successful response, including load-more pages.
                        time.setText(myCustomerDTO.getTimeScope());

                        posTypeList = myCustomerDTO.getMercTypeList();
                        activeList = myCustomerDTO.getActiveTypeList();
                        userTypeList = myCustomerDTO.getMercModelList();
                        userRateList = myCustomerDTO.getMercRateList();
                        reachStateList = myCustomerDTO.getStandardTypeList();
                        addfeeList = myCustomerDTO.getAddfeeList();

                        // Each count falls back to "0" when the server sends null or an empty
                        // string.
                        if (myCustomerDTO.getRecommendCount() != null && !"".equals(myCustomerDTO.getRecommendCount())) {
                            number.setText(myCustomerDTO.getRecommendCount());
                        } else {
                            number.setText("0");
                        }

                        if (myCustomerDTO.getActivateCount() != null && !"".equals(myCustomerDTO.getActivateCount())) {
                            real_name_num.setText(myCustomerDTO.getActivateCount());
                        } else {
                            real_name_num.setText("0");
                        }
                        if (myCustomerDTO.getNonactivateCount() != null && !"".equals(myCustomerDTO.getNonactivateCount())) {
                            no_real_name_num.setText(myCustomerDTO.getNonactivateCount());
                        } else {
                            no_real_name_num.setText("0");
                        }
                        list = myCustomerDTO.getMercDataList();
                        // searchType 1 appends the page; otherwise showList is cleared and
                        // refilled. The same list instance is kept in both cases because the
                        // adapter wraps it.
                        if (searchType == 1) {
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        } else {
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }
                        // The empty view and the list are toggled on the accumulated showList, so
                        // a load-more page with no rows keeps the rows already shown.
                        if (showList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new MyCustomerAdapter(context, showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode shows the server message; on a first page it also
                        // hides the list and shows the empty view.
                        if (searchType == 1) {
                            // Undoes the increment made by load-more. Example: loading page 3
                            // fails, page returns to 2, and the next load-more asks for 3 again.
                            page--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(context, myCustomerDTO.getRetMessage());
                    }
                } else {
                    // The response could not be parsed into a DTO. The same page rollback or empty
                    // view applies, but no toast is shown.
                    if (searchType == 1) {
                        page--;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }

            } else {
                // Null or empty body: roll back the page for load-more, otherwise show the empty
                // view.
                if (searchType == 1) {
                    page--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }
}
