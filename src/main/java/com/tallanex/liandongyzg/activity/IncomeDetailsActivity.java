/*
 * Shows an agent's income records as a paged list with three summary totals, filtered by a
 * device-type tab, a category tab loaded from the server, and a time filter chosen in a right-side
 * sliding menu. Startup binds views, builds the menu and refresh handlers, then requests the
 * category list; a successful reply selects the first category and triggers the first income
 * request. Every filter change, pull-to-refresh or load-more first sets the shared fields type,
 * slidingTimeType, the date strings, page, searchType and currentKey, then calls getList, which
 * sends them together as one JSON requestData field. NetContent's reply replaces or extends
 * allData, the single list the adapter shows, according to searchType. Three wheel dialogs write
 * the start date, end date or month into those fields; the second one only offers days within the
 * ranges that calTime and calMonth compute.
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
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.IncomeDetailsAdapter;
import com.tallanex.liandongyzg.adapter.MenuAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.IncomeDetailsDTO;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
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
     * 收益明细
     */
    public class IncomeDetailsActivity extends BaseActivity {

        /**
         * Filter buttons and titles from the sliding menu's layout. ButterKnife does not bind
         * them; init() looks them up, so they stay null until init() has run.
         */
        TextView today;
        TextView yesterday;
        TextView monthTextView;
        TextView total;
        TextView change;
        TextView change1;
        TextView service_title;
        TextView date_title;
        /**
         * Top device-type tabs; their click handlers set type and restyle all three through
         * changeBg.
         */
        @BindView(R.id.tv_all)
        TextView tv_all;
        @BindView(R.id.tv_middle)
        TextView tv_middle;
        @BindView(R.id.tv_trade_month)
        TextView tv_trade_month;
        /**
         * Summary totals, filled from amountSum, tradeProfit and otherProfit of each successful
         * reply, with 0.00 when a value is null or empty.
         */
        @BindView(R.id.add_number)
        TextView add_number;
        @BindView(R.id.real_name_num)
        TextView real_name_num;
        @BindView(R.id.no_real_name_num)
        TextView no_real_name_num;
        /**
         * rl_empty and listView are switched together: every branch that touches them shows one
         * and hides the other.
         */
        @BindView(R.id.rl_empty)
        RelativeLayout rl_empty;
        @BindView(R.id.listView)
        ListView listView;
        /**
         * Shows the dateRange text of the last successful reply.
         */
        @BindView(R.id.time)
        TextView time;

        /**
         * Menu views for the custom date range, the month choice and the confirm button, assigned
         * in init() from slidingMenu.getMenu().
         */
        RelativeLayout time_layout;
        TextView time_begin;
        TextView time_end;
        TextView month_begin;
        TextView sure;
        TextView notice_text;
        TextView user_name;

        /**
         * Wheels of whichever date dialog was opened last. Each dialog reassigns them before
         * calling initYear, initMonth or initDay, because those helpers configure these fields
         * rather than taking a wheel argument.
         */
        private WheelDataView year;
        private WheelDataView month;
        private WheelDataView day;

        private Context context = this;

        /**
         * Start date (yyyy-MM-dd), end date and month (yyyy-MM), sent as startDate, endDate and
         * thisMonth; an empty string means not chosen. The day dialogs write the first two
         * according to timeType, showDateDialog3 writes the third, and changeBg2 resets all three.
         */
        private String dayDateStr = "";
        private String dayDateStr2 = "";
        private String dayDateStr3 = "";
        /**
         * The adapter is created once, on the first non-empty reply, around allData; later replies
         * only notify it, so allData has to be changed in place rather than reassigned after that
         * point.
         */
        private IncomeDetailsAdapter adapter;
        /**
         * Rows of the latest page only; NetContent.handleResult merges them into allData.
         */
        private List<IncomeDetailsDTO.DrawingDTO> list;
        private List<IncomeDetailsDTO.DrawingDTO> allData = new ArrayList<>();

        /**
         * Device type sent as posType: 0 from showAllData, 2 from ePos, 3 from bigPOS.
         */
        private int type = 0;
        /**
         * 0 means the next reply replaces allData and stops the refresh animation; 1 means it
         * appends, stops the load-more animation and, on failure, moves page back by one.
         */
        private int searchType = 0;
        /**
         * Target of a day dialog: 0 writes dayDateStr and time_begin, any other value writes
         * dayDateStr2 and time_end. The two menu date labels set it before opening a dialog.
         */
        private int timeType;
        private int slidingTimeType = 0;//选择的筛选时间，0为今天，1为昨天，2为本月，-1为自定义时间段，4为选月份，5为累计

        private String yesterdayString = "";//昨天的日期字符串
        private String todayString = "";//今天的日期字符串

        private String serviceName = "";
        private String serviceType = "";
        private String monthDateStr = "";
        /**
         * One-based page number sent as pageNum; every new filter resets it to 1, and load-more
         * increments it before the request.
         */
        private int page = 1;
        private int pageSize = 20;
        /**
         * Horizontal strip of category tabs, given its adapter by the menu request's reply.
         */
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        private MenuAdapter menuAdapter;
        private List<MenuDTO.PosListBean> menuList;
        /**
         * Value of the selected category tab, sent as both profitType and incomeType; empty until
         * the menu reply arrives.
         */
        private String currentKey = "";
        /**
         * One flag per entry of menuList, true only at the selected position; the same list object
         * is handed to MenuAdapter, so changing a flag and notifying the adapter redraws the
         * selection.
         */
        private List<Boolean> isChoice;
        private SlidingMenu slidingMenu;

        /**
         * Created with the activity on the thread that creates it and passed to both network
         * tasks. Handles three message ids: show the progress view, dismiss it, or show a long
         * toast with arg1. Any other id is ignored.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int arg1 = msg.arg1;
                switch (msg.what) {
                    case R.id.ui_show_dialog:
                        if (context != null) {
                            HProgress.show(IncomeDetailsActivity.this.context, null);
                        }
                        break;
                    case R.id.ui_dismiss_dialog:
                        HProgress.dismiss();
                        break;
                    case R.id.ui_show_text:
                        if (context != null) {
                            AppToast.showLongText(IncomeDetailsActivity.this.context, arg1);
                        }
                        break;

                }
            }
        };

        /**
         * Order matters here: ButterKnife.bind must precede init() and initRefresh(), which use
         * the bound recyclerView and refresh layout; init() creates the menu views that cleanData
         * touches; requestMenu() runs last because its reply fills the category strip and starts
         * the first getList().
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_income_details);
            ButterKnife.bind(this);
            CloseActivity.add(this);
            InitApplication.getInstance().addActivity(this);
            
            init();
            initRefresh();
            
            requestMenu();
        }

        /**
         * Pull-to-refresh container around the list; both its refresh callback and its load-more
         * callback end in getList().
         */
        @BindView(R.id.common_pull_refresh_view_show)
        SmartRefreshLayout commonPullRefreshViewShow;
        /**
         * Resets allData and wires the refresh container. The header creator is set through a
         * static method of SmartRefreshLayout, so it is registered on the class rather than on
         * this one layout.
         */
        public void initRefresh() {
            allData = new ArrayList<>();
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色

                    return new ClassicsHeader(context);//指定为经典Header
                }
            });
            // Pull-to-refresh restarts at page 1 in replace mode. Through cleanData it also drops
            // the menu's date choices and returns the time filter to today, while the device tab
            // and the category stay as they are.
            commonPullRefreshViewShow.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                    page = 1;
                    searchType = 0;
                    cleanData();
                    getList();
                }

            });
            // Load-more asks for the next page in append mode. page is advanced before the request
            // and NetContent moves it back if the reply fails: page goes from 2 to 3, the reply
            // fails, page returns to 2, and the next load-more asks for 3 again.
            commonPullRefreshViewShow.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    searchType = 1;
                    page ++;
                    getList();
                }
            });
        }
        /**
         * 关闭这个Activity
         */
        @OnClick(R.id.top_back)
        public void finishThis() {
            this.finish();
        }

        /**
         * Resets the menu's filter state: clears the start and end dates and the three date
         * labels, and sets slidingTimeType to 0 with the today button highlighted; changeBg2 also
         * clears dayDateStr3. It needs the menu views that init() creates, and it runs each time
         * the sliding menu opens.
         */
        public void cleanData() {
            dayDateStr = "";
            dayDateStr2 = "";
            serviceType = "";
            serviceName = "";
            time_begin.setText("");
            time_end.setText("");
            month_begin.setText("");
            slidingTimeType = 0;
            changeBg2(R.id.today);
        }

        /**
         * Builds the right-side sliding menu and wires every filter control inside it. All lookups
         * go through getMenu() and therefore come after setMenu has supplied the layout.
         */
        public void init() {
            // The category strip scrolls sideways; requestMenu's reply attaches its adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
            slidingMenu = new SlidingMenu(context);
            slidingMenu.setMode(SlidingMenu.RIGHT);//设置侧滑菜单的方向，RIGHT仅仅右侧菜单
            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);//设置主界面的触摸模式
            slidingMenu.setSlidingEnabled(true);//开启或者禁用菜单的滑动，如果为false，手势滑动与showMenu(true)将无效
            slidingMenu.setShadowWidthRes(R.dimen.line_space10);//阴影宽度
            slidingMenu.setFadeDegree(0.35f);//范围在(0--1)侧滑菜单背景的透明度的效果
            slidingMenu.setBehindOffsetRes(R.dimen.line_space200);//菜单展开时剩余屏幕宽度
            slidingMenu.setBehindWidthRes(R.dimen.line_space540);//菜单宽度
            slidingMenu.setBehindScrollScale(0.5f);//菜单滚动比例
            slidingMenu.setMenu(R.layout.layout_profit_detail_menu);//设置显示菜单的View
            // Opening the menu, whether by swipe or by showMenu, resets its filters first, so a
            // half-finished earlier selection is discarded.
            slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
                @Override
                public void onOpen() {
                    cleanData();
                }
            });
            // A separate, detached RecyclerView that shadows the recyclerView field inside this
            // method. It is the view handed to setSelectedView, not the category strip.
            RecyclerView recyclerView = new RecyclerView(this);
            slidingMenu.setSelectedView(recyclerView);//响应滑动事件的View

            slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
            View menu = slidingMenu.getMenu();

            user_name = (TextView) menu.findViewById(R.id.user_name);
            notice_text = (TextView) menu.findViewById(R.id.notice_text);
            // This screen has no user-name or service filter, so those parts of the menu layout
            // are hidden.
            user_name.setVisibility(View.GONE);
            service_title = (TextView) menu.findViewById(R.id.service_title);
            service_title.setVisibility(View.GONE);
            date_title = (TextView) menu.findViewById(R.id.date_title);
            date_title.setText("收益日期");
            time_begin = (TextView) menu.findViewById(R.id.time_begin);
            // Picking a start date: with no end date shown, the free picker offers any day. With
            // an end date, calTime limits the picker to the span between dayDateStr2 and the date
            // that TimeUtils.getBeforeMonthTime derives from it. This relies on time_end's text
            // and dayDateStr2 being set and cleared together.
            time_begin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeType = 0;
                    if (time_end.getText().toString().equals("")) {
                        showDateDialog();
                    } else {
                        String s = TimeUtils.getBeforeMonthTime(dayDateStr2);
                        calTime(dayDateStr2, s);
                    }
                }
            });
            time_end = (TextView) menu.findViewById(R.id.time_end);
            // Picking an end date mirrors the start case: with a start date shown, the picker is
            // bounded by dayDateStr and the date TimeUtils.getAfterMonthTime derives from it.
            time_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeType = 1;
                    if (time_begin.getText().toString().equals("")) {
                        showDateDialog();
                    } else {
                        String s = TimeUtils.getAfterMonthTime(dayDateStr);
                        calTime(dayDateStr, s);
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
            // Each time-filter button only records slidingTimeType and restyles through changeBg2;
            // nothing is requested until sure is pressed.
            change1 = (TextView) menu.findViewById(R.id.change1);
            change1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = 4;
                    changeBg2(R.id.change1);
                }
            });
            today = (TextView) menu.findViewById(R.id.today);
            today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = 0;
                    changeBg2(R.id.today);
                }
            });
            yesterday = (TextView) menu.findViewById(R.id.yesterday);
            yesterday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = 1;
                    changeBg2(R.id.yesterday);
                }
            });
            monthTextView = (TextView) menu.findViewById(R.id.month);
            monthTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = 2;
                    changeBg2(R.id.month);
                }
            });

            total = (TextView) menu.findViewById(R.id.total);
            total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = 5;
                    changeBg2(R.id.total);
                }
            });
            change = (TextView) menu.findViewById(R.id.change);
            change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingTimeType = -1;
                    changeBg2(R.id.change);
                }
            });
            time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);
            sure = (TextView) menu.findViewById(R.id.sure);
            // Confirms the menu: starts a fresh first page in replace mode, closes the menu with
            // toggle(), and requests the list. The exception is month mode with no month chosen,
            // where it only shows a toast. In custom-range mode the request goes out with whatever
            // dates are set, including empty ones.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    searchType = 0;
                    slidingMenu.toggle();
                    if (slidingTimeType == 4) {
                        if ("".equals(month_begin.getText().toString().trim()) || month_begin.getText().toString().trim() == null) {
                            AppToast.showLongText(context, "请选择月份");
                        } else {
                            getList();
                        }
                    } else {
                        getList();
                    }
                }
            });
        }
        /**
         * Free day picker for 1950–2050 that opens on today's date. Wheel positions are offsets:
         * year index plus 1950, month index plus 1, day index plus 1. On set, it writes a
         * zero-padded yyyy-MM-dd string to the start or end field chosen by timeType.
         */
        private void showDateDialog() {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.datepicker_layout);
            // -1 is MATCH_PARENT, so the dialog window fills the whole width and height.
            window.setLayout(-1, -1);
            window.setWindowAnimations(R.style.AnimBottom);
            Calendar calendar = Calendar.getInstance();
            final int curYear = calendar.get(Calendar.YEAR);
            final int curMonth = calendar.get(Calendar.MONTH) + 1;
            int curDay = calendar.get(Calendar.DAY_OF_MONTH);

            // year must be assigned before initYear, which configures the year field rather than
            // taking the wheel as a parameter.
            year = (WheelDataView) window.findViewById(R.id.year);
            initYear(1950,2050);

            month = (WheelDataView) window.findViewById(R.id.month);
            // Rebuilding the day wheel whenever the month or the year stops scrolling keeps its
            // length equal to that month's days, e.g. 29 for February 2024 and 28 for February
            // 2023.
            OnWheelDateScrollListener wheelListenerMonth = new OnWheelDateScrollListener() {
                @Override
                public void onScrollingStarted(WheelDataView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelDataView wheel) {
                    initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
                }
            };
            month.addScrollingListener(wheelListenerMonth);
            year.addScrollingListener(new OnWheelDateScrollListener() {
                @Override
                public void onScrollingStarted(WheelDataView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelDataView wheel) {
                    initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
                }
            });
            initMonth(1,12);

            // initDay needs day to be assigned first, and the starting positions (today as offsets
            // from 1950, month 1 and day 1) are set only after all three wheels have adapters.
            day = (WheelDataView) window.findViewById(R.id.day);
            day.setVisibility(View.VISIBLE);
            initDay(curYear, curMonth);
            year.setCurrentItem(curYear - 1950);
            month.setCurrentItem(curMonth - 1);
            day.setCurrentItem(curDay - 1);
            year.setVisibleItems(7);
            month.setVisibleItems(7);
            day.setVisibleItems(7);

            Button setBtn = (Button) window.findViewById(R.id.set);
            Button cancelBtn = (Button) window.findViewById(R.id.cancel);
            setBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // monthStr is padded to two digits here, and the day is padded by the item >=
                    // 10 split below, whose branches differ only in the "-0" prefix. Example: year
                    // index 74, month index 2 and day index 4 give 2024-03-05.
                    String monthStr = (month.getCurrentItem() + 1) + "";
                    if (monthStr.length() <= 1) {
                        monthStr = "0" + monthStr;
                    }
                    int item = day.getCurrentItem() + 1;
                    if (item >= 10) {
                        if (timeType == 0) {
                            dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + item;

                            time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + item);
                        } else {
                            dayDateStr2 = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + item;
                            time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + item);
                        }
                    } else {
                        if (timeType == 0) {
                            dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + item;
                            time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + item);
                        } else {
                            dayDateStr2 = year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + item;
                            time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + item);
                        }

                    }

                    dialog.cancel();


                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            // Touching the view_none area closes the dialog; returning false leaves the touch
            // event unconsumed.
            LinearLayout view = (LinearLayout) window.findViewById(R.id.view_none);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dialog.cancel();
                    return false;
                }
            });

        }

        /**
         * Builds the day ranges for the constrained picker from two "yyyy-MM-dd" strings. Either
         * string in another shape fails in split or parseInt. The result always lists the earlier
         * year first, whichever argument is earlier. For example, ("2024-01-10", "2023-12-05")
         * yields 2023 with December 5–31, then 2024 with January 1–10.
         */
        private void calTime(String startTime, String endTime) {
            String[] endDay = endTime.split("-");
            String[] startDay = startTime.split("-");
            List<TimeDTO> dtoList = new ArrayList<>();

            int sYear = Integer.parseInt(startDay[0]);
            int sMonth = Integer.parseInt(startDay[1]);
            int sDay = Integer.parseInt(startDay[2]);

            int eYear = Integer.parseInt(endDay[0]);
            int eMonth = Integer.parseInt(endDay[1]);
            int eDay = Integer.parseInt(endDay[2]);

            // When the years differ, each year gets its own entry: the earlier date runs to
            // December 31 and the later one starts from January 1, with 12/31 or 1/1 passed to
            // calMonth as the fixed end.
            if (sYear > eYear) {
                dtoList.add(calMonth(eYear, 12, 31, eMonth, eDay));
                dtoList.add(calMonth(sYear, 1, 1, sMonth, sDay));
            } else if (sYear == eYear) {
                dtoList.add(calMonth(sYear, sMonth, sDay, eMonth, eDay));
            } else {
                dtoList.add(calMonth(sYear, 12, 31, sMonth, sDay));
                dtoList.add(calMonth(eYear, 1, 1, eMonth, eDay));
            }

            showDateDialog2(dtoList);
        }

        /**
         * Returns one year's months with the selectable days in each, between (sMonth, sDay) and
         * (eMonth, eDay), taking whichever month is earlier as the start. The first month runs
         * from its day to the month's end, the last month from 1 to its day, and the months
         * between are full, sized by getDay. For example, calMonth(2024, 2, 20, 4, 3) gives
         * February 20–29, March 1–31 and April 1–3.
         */
        private TimeDTO calMonth(int year, int sMonth, int sDay, int eMonth, int eDay) {
            TimeDTO timeDTO;
            if (sMonth < eMonth) {
                List<TimeDTO.Month> monthData = new ArrayList<>();
                for (int i = 0; i <= eMonth - sMonth; i++) {

                    if (i == 0) {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = sDay; j <= getDay(year, sMonth); j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(sMonth, dayData);
                        monthData.add(month);
                    } else if (i == eMonth - sMonth) {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = 1; j <= eDay; j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(eMonth, dayData);
                        monthData.add(month);
                    } else {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = 1; j <= getDay(year, sMonth + i); j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(sMonth + i, dayData);
                        monthData.add(month);
                    }
                }
                timeDTO = new TimeDTO(year, monthData);
            } else if (sMonth == eMonth) {
                List<TimeDTO.Month> monthData = new ArrayList<>();

                List<Integer> dayData = new ArrayList<>();
                for (int j = Math.min(sDay, eDay); j <= Math.max(sDay, eDay); j++) {
                    dayData.add(j);
                }
                TimeDTO.Month month = new TimeDTO.Month(sMonth, dayData);
                monthData.add(month);
                timeDTO = new TimeDTO(year, monthData);
            } else {
                List<TimeDTO.Month> monthData = new ArrayList<>();

                for (int i = 0; i <= sMonth - eMonth; i++) {
                    if (i == 0) {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = eDay; j <= getDay(year, eMonth); j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(eMonth, dayData);
                        monthData.add(month);
                    } else if (i == sMonth - eMonth) {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = 1; j <= sDay; j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(sMonth, dayData);
                        monthData.add(month);
                    } else {
                        List<Integer> dayData = new ArrayList<>();
                        for (int j = 1; j <= getDay(year, eMonth + i); j++) {
                            dayData.add(j);
                        }
                        TimeDTO.Month month = new TimeDTO.Month(eMonth + i, dayData);
                        monthData.add(month);
                    }
                }
                timeDTO = new TimeDTO(year, monthData);
            }
            return timeDTO;
        }

        /**
         * Day picker restricted to the ranges from calTime. Months within an entry and days within
         * a month are consecutive, so wheel position i matches list index i. The chosen positions
         * live in one-element arrays so the anonymous listeners can update them. The set button
         * reads the real year, month and day from timeDTO at those positions.
         */
        private void showDateDialog2(List<TimeDTO> timeDTO) {


            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.datepicker_layout);
            window.setLayout(-1, -1);
            window.setWindowAnimations(R.style.AnimBottom);
            Calendar calendar = Calendar.getInstance();
            final int curYear = calendar.get(Calendar.YEAR);
            final int curMonth = calendar.get(Calendar.MONTH) + 1;
            int curDay = calendar.get(Calendar.DAY_OF_MONTH);


            final int[] currentYearPosition = {0};
            final int[] currentMonthPosition = {0};
            final int[] currentDayPosition = {0};

            year = (WheelDataView) window.findViewById(R.id.year);
            // This listener is added before month and day are reassigned below, but it only runs
            // on a scroll, and by then those fields point to this dialog's wheels. Changing the
            // year sets the month and day positions back to 0, so the set button never indexes
            // past a shorter list in the new year.
            OnWheelDateScrollListener wheelListenerYear = new OnWheelDateScrollListener() {
                @Override
                public void onScrollingStarted(WheelDataView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelDataView wheel) {

                    currentYearPosition[0] = wheel.getCurrentItem();
                    currentMonthPosition[0] = 0;
                    currentDayPosition[0] = 0;

                    initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(), timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size() - 1).getMonth());
                    initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
                    month.setCurrentItem(0);
                    day.setCurrentItem(0);
                }
            };
            year.addScrollingListener(wheelListenerYear);

            // The year wheel spans the first entry's year to the last entry's year, and its
            // position is used directly as the index into timeDTO.
            initYear(timeDTO.get(0).getYear(), timeDTO.get(timeDTO.size() - 1).getYear());
            year.setCurrentItem(0);

            month = (WheelDataView) window.findViewById(R.id.month);
            // Changing the month keeps the year, reloads that month's days, and returns the day to
            // its first entry.
            OnWheelDateScrollListener wheelListenerMonth = new OnWheelDateScrollListener() {
                @Override
                public void onScrollingStarted(WheelDataView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelDataView wheel) {

                    currentMonthPosition[0] = wheel.getCurrentItem();
                    currentDayPosition[0] = 0;
                    initDay2(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().size()-1));
                    day.setCurrentItem(0);
                }
            };
            month.addScrollingListener(wheelListenerMonth);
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
            // The initial day range is the first month of the first year, matching the month wheel
            // starting at position 0.
            initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0), timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
            day.setCurrentItem(0);


            year.setVisibleItems(7);
            month.setVisibleItems(7);
            day.setVisibleItems(7);

            Button setBtn = (Button) window.findViewById(R.id.set);
            Button cancelBtn = (Button) window.findViewById(R.id.cancel);
            setBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an entry for 2023 holding December 5–31, with all positions at 0,
                    // gives monthStr "12" and item 5, so the result is 2023-12-05.
                    String monthStr = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getMonth() + "";
                    if (monthStr.length() <= 1) {
                        monthStr = "0" + monthStr;
                    }
                    int item = timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getDay().get(currentDayPosition[0]);
                    if (item >= 10) {
                        if (timeType == 0) {
                            dayDateStr = timeDTO.get(currentYearPosition[0]).getYear() + "-" + monthStr + "-" + item;

                            time_begin.setText(dayDateStr);
                        } else {
                            dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear() + "-" + monthStr + "-" + item;
                            time_end.setText(dayDateStr2);
                        }
                    } else {
                        if (timeType == 0) {
                            dayDateStr = timeDTO.get(currentYearPosition[0]).getYear() + "-" + monthStr + "-0" + item;
                            time_begin.setText(dayDateStr);
                        } else {
                            dayDateStr2 = timeDTO.get(currentYearPosition[0]).getYear() + "-" + monthStr + "-0" + item;
                            time_end.setText(dayDateStr2);
                        }

                    }

                    dialog.cancel();
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            LinearLayout view = (LinearLayout) window.findViewById(R.id.view_none);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dialog.cancel();
                    return false;
                }
            });

        }

        /**
         * Fills the year wheel with the range start to end, without wrap-around. Callers turn a
         * position back into a year by adding start, as in getCurrentItem() + 1950.
         */
        private void initYear(int start, int end) {
            NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, start, end);
            numericWheelAdapter1.setLabel(" 年");
            year.setViewAdapter(numericWheelAdapter1);

            year.setCyclic(false);//是否可循环滑动
        }

        /**
         * Month wheel over start to end, labelled with the %02d pattern. showDateDialog passes
         * 1–12; showDateDialog2 passes the first and last listed month of the chosen year.
         */
        private void initMonth(int start, int end) {
            NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, start, end, "%02d");
            numericWheelAdapter2.setLabel(" 月");
            month.setViewAdapter(numericWheelAdapter2);

            month.setCyclic(false);
        }

        /**
         * Day wheel from 1 to the length of month arg2 in year arg1, set cyclic so scrolling past
         * the last day wraps to the first.
         */
        private void initDay(int arg1, int arg2) {
            NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
            numericWheelAdapter.setLabel(" 日");
            day.setViewAdapter(numericWheelAdapter);

            day.setCyclic(true);
        }

        /**
         * Day wheel over an explicit start-to-end range, not cyclic, so that in showDateDialog2
         * its positions stay valid indexes into the month's day list.
         */
        private void initDay2(int start, int end) {
            NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, start, end, "%02d");
            numericWheelAdapter.setLabel(" 日");
            day.setViewAdapter(numericWheelAdapter);
            day.setCyclic(false);
        }


        /**
         * Days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12; for February, 29 when year is
         * divisible by 4 and 28 otherwise; 30 for every other value, including numbers outside
         * 1–12. E.g. (2024, 2) gives 29, (2023, 2) gives 28, and (2023, 9) gives 30.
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
         * 显示全部数据
         */
        @OnClick(R.id.tv_all)
        public void showAllData() {
            // Switching the device tab restarts at page 1 in replace mode and keeps both the
            // menu's time filter and the selected category.
            type = 0;
            searchType = 0;
            page = 1;
            changeBg(R.id.tv_all);
            getList();
        }

        /**
         * 显示机具类型2的数据
         */
        @OnClick(R.id.tv_middle)
        public void ePos() {
            type = 2;
            searchType = 0;
            page = 1;
            changeBg(R.id.tv_middle);
            getList();
        }

        /**
         * 显示机具类型3的数据
         */
        @OnClick(R.id.tv_trade_month)
        public void bigPOS() {
            type = 3;
            searchType = 0;
            page = 1;
            changeBg(R.id.tv_trade_month);
            getList();
        }


        /**
         * Highlights the pressed time-filter button (bg_corner8, white text) and resets the other
         * five (bg_corner9, black text). It then shows only the inputs that filter needs:
         * time_layout and notice_text for the custom range, month_begin for month mode, none for
         * the rest. Every case clears all three date strings; ids other than the six buttons
         * change nothing.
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
                    notice_text.setVisibility(View.GONE);
                    time_layout.setVisibility(View.GONE);
                    month_begin.setVisibility(View.GONE);
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";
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
                    notice_text.setVisibility(View.GONE);
                    time_layout.setVisibility(View.GONE);
                    month_begin.setVisibility(View.GONE);
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";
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
                    notice_text.setVisibility(View.GONE);
                    time_layout.setVisibility(View.GONE);
                    month_begin.setVisibility(View.GONE);
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";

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
                    // Clearing both labels here keeps them in step with the date strings cleared
                    // below, which the time_begin and time_end click handlers depend on.
                    time_layout.setVisibility(View.VISIBLE);
                    time_begin.setText("");
                    time_end.setText("");
                    month_begin.setVisibility(View.GONE);
                    notice_text.setVisibility(View.VISIBLE);
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";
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
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";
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
                    dayDateStr = "";
                    dayDateStr2 = "";
                    dayDateStr3 = "";
                    break;
            }
        }


        /**
         * Month-only picker with the same 1950–2050 year wheel and 1–12 month wheel as
         * showDateDialog, and the day wheel hidden. Its set button writes yyyy-MM to dayDateStr3
         * and month_begin; for example, year index 74 and month index 0 give 2024-01.
         */
        private void showDateDialog3() {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.datepicker_layout);
            window.setLayout(-1, -1);
            window.setWindowAnimations(R.style.AnimBottom);
            Calendar calendar = Calendar.getInstance();
            final int curYear = calendar.get(Calendar.YEAR);
            final int curMonth = calendar.get(Calendar.MONTH) + 1;
            int curDay = calendar.get(Calendar.DAY_OF_MONTH);

            year = (WheelDataView) window.findViewById(R.id.year);
            initYear(1950,2050);

            month = (WheelDataView) window.findViewById(R.id.month);
            OnWheelDateScrollListener wheelListenerMonth = new OnWheelDateScrollListener() {
                @Override
                public void onScrollingStarted(WheelDataView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelDataView wheel) {
                    initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
                }
            };
            month.addScrollingListener(wheelListenerMonth);
            initMonth(1,12);

            day = (WheelDataView) window.findViewById(R.id.day);
            day.setVisibility(View.GONE);
            initDay(curYear, curMonth);
            year.setCurrentItem(curYear - 1950);
            month.setCurrentItem(curMonth - 1);
            day.setCurrentItem(curDay - 1);
            year.setVisibleItems(7);
            month.setVisibleItems(7);
            day.setVisibleItems(7);

            Button setBtn = (Button) window.findViewById(R.id.set);
            Button cancelBtn = (Button) window.findViewById(R.id.cancel);
            setBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String monthStr = (month.getCurrentItem() + 1) + "";
                    if (monthStr.length() <= 1) {
                        monthStr = "0" + monthStr;
                    }

                    dayDateStr3 = year.getCurrentItem() + 1950 + "-" + monthStr;
                    month_begin.setText(dayDateStr3);
                    dialog.cancel();


                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            LinearLayout view = (LinearLayout) window.findViewById(R.id.view_none);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dialog.cancel();
                    return false;
                }
            });

        }

        /**
         * Styles the three top tabs: the chosen one gets bg_corner_login, the 6C78F3 text colour
         * and size 18; the other two lose their background and get white text at size 16. Unknown
         * ids change nothing.
         */
        private void changeBg(int id) {
            switch (id) {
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

        /**
         * 弹出筛选对话框
         */
        @OnClick(R.id.choice)
        public void choice() {
            // Resets the filters before opening the menu; the menu's onOpen listener then resets
            // them once more.
            cleanData();
            slidingMenu.showMenu();
        }

        /**
         * Sends the current filter fields as one request. Every value is a string, fields that
         * were not chosen go as empty strings, and currentKey is sent under both profitType and
         * incomeType. The map is serialised with MyGson and wrapped as the single form field
         * requestData, and the action path goes to NetContent. Values are read at call time, so
         * callers must update page, searchType and the filters before calling.
         */
        public void getList() {//获取收益明细
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("agentNumber", InitApplication.userNumber);
            paramsMap.put("posType", type + "");
            paramsMap.put("type", slidingTimeType + "");

            paramsMap.put("startDate", dayDateStr);
            paramsMap.put("endDate", dayDateStr2);
            paramsMap.put("thisMonth", dayDateStr3);

            paramsMap.put("pageNum",page + "");
            paramsMap.put("pageSize",pageSize + "");
            paramsMap.put("profitType",currentKey);
            paramsMap.put("incomeType",currentKey);
            paramsMap.put("businessType","");
            String params1 = MyGson.toJson(paramsMap);
            Map<String, String> paramsMaps = new HashMap<>();
            paramsMaps.put("requestData", params1);
            new NetContent(mHandler, paramsMaps).execute("PmsAgentEarningsAction/myEarnings.action");
        }
        /**
         * Asks for the category list with type 1. Only a successful, non-empty reply leads to the
         * first getList(); otherwise the list stays unloaded until the user refreshes or taps a
         * tab.
         */
        public void requestMenu() {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("agentNumber", InitApplication.userNumber);
            paramsMap.put("type", "1");
            String params1 = MyGson.toJson(paramsMap);
            Map<String, String> paramsMaps = new HashMap<>();
            paramsMaps.put("requestData", params1);
            new NetContent2(mHandler, paramsMaps).execute("cloudFirstPageDetailAction/selectMenu.action");
        }
        /**
         * Task for the category request. handleNetworkProcess keeps the raw response in result for
         * handleResult and returns "0" when a response arrived and "1" when it did not.
         */
        public class NetContent2 extends NetAsyncTask {
            private Map<String, String> mParams;
            private String result;

            public NetContent2(Handler handler, Map<String, String> map) {
                super(handler);
                mParams = map;
                setDialogId(1);
            }

            @Override
            protected String handleNetworkProcess(String... params) throws Exception {
                // params[0] is the action path given to execute(), and mParams carries the
                // requestData field.
                result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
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
                // Requires a non-empty body, a parsed MenuDTO and retCode 0; in any other case the
                // strip gets no adapter and currentKey stays empty, without a message.
                if (result != null && !"".equals(result)) {
                    MenuDTO userInfo = MyGson.fromJson(context, result, MenuDTO.class);
                    if (userInfo != null && userInfo.getRetCode() == 0) {
                        menuList = userInfo.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            // Only position 0 starts selected, matching currentKey being taken
                            // from menuList.get(0) before the first income request below.
                            isChoice = new ArrayList<>();
                            for (int i=0;i<menuList.size();i++) {
                                isChoice.add(false);
                            }
                            isChoice.set(0,true);
                            menuAdapter = new MenuAdapter(context,menuList,isChoice, R.color.income_detail_color, R.mipmap.fwsjy_tabbak);
                            recyclerView.setAdapter(menuAdapter);

                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A tap clears every flag, selects the tapped position,
                                    // redraws the strip, and reloads page 1 in replace mode for
                                    // that category's value.
                                    for (int i=0;i<isChoice.size();i++) {
                                        isChoice.set(i,false);
                                    }
                                    page = 1;
                                    searchType = 0;
                                    isChoice.set(position,true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    getList();
                                }
                            });
                            currentKey = menuList.get(0).getValue();
                            getList();
                        }
                    }
                }
            }
        }

        /**
         * Task for the income list request. Its network step matches NetContent2's; handleResult
         * merges the returned page into allData and updates the totals.
         */
        public class NetContent extends NetAsyncTask {
            private Map<String, String> mParams;
            private String result;

            public NetContent(Handler handler, Map<String, String> map) {
                super(handler);
                mParams = map;
                setDialogId(1);
            }

            @Override
            protected String handleNetworkProcess(String... params) throws Exception {
                result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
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
                // The refresh or load-more indicator is stopped first, so it ends on every
                // outcome. searchType is read when the reply arrives, not when the request was
                // sent.
                if (searchType == 0) {
                    commonPullRefreshViewShow.finishRefresh();
                } else {
                    commonPullRefreshViewShow.finishLoadMore();
                }
                if (result != null && !"".equals(result)) {
                    IncomeDetailsDTO userInfo = MyGson.fromJson(context, result, IncomeDetailsDTO.class);
                    if (userInfo != null) {
                        int retCode = userInfo.getRetCode();
                        if (retCode == 0) {
                            time.setText(userInfo.getDateRange());
                            list = userInfo.getDrawing();
                            if (userInfo.getAmountSum() != null && !"".equals(userInfo.getAmountSum())) {
                                add_number.setText(userInfo.getAmountSum());
                            } else {
                                add_number.setText("0.00");
                            }
                            if (userInfo.getTradeProfit() != null && !"".equals(userInfo.getTradeProfit())) {
                                real_name_num.setText(userInfo.getTradeProfit());
                            } else {
                                real_name_num.setText("0.00");
                            }
                            if (userInfo.getOtherProfit() != null && !"".equals(userInfo.getOtherProfit())) {
                                no_real_name_num.setText(userInfo.getOtherProfit());
                            } else {
                                no_real_name_num.setText("0.00");
                            }
                            if (list == null) {
                                list = new ArrayList<>();
                            }

                            // Replace mode clears and refills allData; append mode adds to its
                            // end. Both change the same list the adapter was built with, which is
                            // why notifyDataSetChanged is enough. An empty page in append mode
                            // leaves allData and page unchanged.
                            if (searchType == 0) {
                                allData.clear();
                                allData.addAll(list);
                            } else {
                                allData.addAll(list);
                            }
                            if (allData.size() > 0) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new IncomeDetailsAdapter(context, allData);
                                    listView.setAdapter(adapter);
                                }
                                rl_empty.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            // Server error: in append mode page is moved back so the failed page
                            // is requested again; in replace mode the empty view is shown. In both
                            // cases the server's retMessage is shown as a toast.
                            if (searchType == 1) {
                                page--;
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                            AppToast.showLongText(context, userInfo.getRetMessage());
                        }
                    } else {
                        // Unparseable reply here and no reply below: the same rollback or empty
                        // view, but without a message.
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
    }
