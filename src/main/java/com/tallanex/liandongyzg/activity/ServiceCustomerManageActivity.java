/*
 * Shows a paged list of service customers for the logged-in agent, split into tabs that come from
 * a menu request, with a sliding filter menu on the right for a name and a time range. onCreate
 * binds the views, builds the sliding menu and sets up pull-to-refresh, then asks for the tabs.
 * The tab reply picks the first tab, stores its value in currentKey and starts the first list
 * request. Each list request reads shared fields (page, getDataType, topTimeType, the date
 * strings, serviceName, currentKey) that the filter controls, date dialogs and refresh listeners
 * set. NetContent reads getDataType again when the reply arrives to choose between replacing and
 * appending rows. The date and month dialogs share the three wheel fields, and each dialog
 * reassigns them to its own views.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.MenuAdapter;
import com.tallanex.liandongyzg.adapter.ServiceCustomerManagerAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ServiceCustomerManageDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.SoftKeyboardUtil;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All filter and paging state lives in fields, and request() reads them when it is called, so any
 * change to a filter or page has to be made before request() runs.
 */
public class ServiceCustomerManageActivity extends BaseActivity {

    /**
     * The activity itself, used as the Context for dialogs, adapters, toasts and intents; it is
     * assigned once and never reassigned.
     */
    private Context context = this;
    private SlidingMenu slidingMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Time options in the sliding menu; each click stores its type code in topTimeType and is
     * highlighted through changeBg2.
     */
    TextView today, yesterday, monthTextView, change,month_change;
    TextView total;
    private List<String> stateList;
    private List<String> modelList;
    EditText user_name;
    TextView month_time;
    private TextView time_begin, time_end;
    RelativeLayout time_layout;
    RelativeLayout month_time_layout;
    private TextView closeMenu;
    /**
     * Chooses which field the date dialog fills: 0 writes the start date (dayDateStr3 and
     * time_begin), 1 writes the end date (dayDateStr2 and time_end); the two date fields set it
     * just before they open the dialog.
     */
    private int timeType = 0;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.real_name_num)
    TextView real_name_num;
    @BindView(R.id.no_real_name_num)
    TextView no_real_name_num;

    /**
     * 开始年月日
     */
    private String dayDateStr3 = "";

    /**
     * 结束年月日
     */
    private String dayDateStr2 = "";

    /**
     * Year and month picked in the month dialog, in the form yyyy-MM such as "2024-03", and sent
     * as month; it stays empty until the month dialog's set button is pressed.
     */
    private String monthString = "";

    private MenuAdapter menuAdapter;

    /**
     * 1-based page number sent as pageNum; reset to 1 for refreshes, tab changes, confirm and
     * resume, raised by one on load-more, and lowered by one again when a load-more reply fails.
     */
    private int page = 1;

    /**
     * Rows per page, sent as pageSize.
     */
    private int size = 20;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    /**
     * 0 means the next reply replaces the list (first page) and 1 means it is appended
     * (load-more); NetContent reads this when the reply arrives, not when the request is sent.
     */
    private int getDataType = 0;
    /**
     * Tabs from the menu reply; the value of the selected tab becomes currentKey.
     */
    private List<MenuDTO.PosListBean> menuList;

    /**
     * Rows of the latest reply only; allList holds everything shown so far.
     */
    private List<ServiceCustomerManageDTO.ListBean> list;

    /**
     * All rows shown so far across pages; created in initRefresh, then cleared and refilled in
     * place but never reassigned, and indexed by position in the row click handlers.
     */
    private List<ServiceCustomerManageDTO.ListBean> allList;

    /**
     * Time filter sent as type: 0 today, 1 yesterday, 2 this month, 3 cumulative (the default,
     * restored by cleanData), -1 custom date range, 4 a chosen month.
     */
    private int topTimeType = 3;

    /**
     * Name filter, read from user_name only when the menu's confirm button is pressed and cleared
     * by cleanData.
     */
    private String serviceName;

    private ServiceCustomerManagerAdapter adapter;

    /**
     * Value of the selected tab, sent as agentLevel; it stays empty until NetContent2 stores a tab
     * value, and onResume uses that to skip requesting.
     */
    private String currentKey="";

    /**
     * Selection flags that run parallel to menuList, one per tab; after each tab click exactly one
     * of them is true.
     */
    private List<Boolean> isChoice;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Sent as kek1; cleanData resets it to empty.
     */
    private String modelState="";

    /**
     * ButterKnife.bind must come before init(), which uses recyclerView. init() looks up the menu
     * views that cleanData and changeBg2 later touch. initRefresh creates allList, which the list
     * reply needs, and requestMenu then starts the chain that leads to the list requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_customer_manager);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        requestMenu();
    }

    /**
     * Connects pull-to-refresh and load-more to request() and creates the empty allList that every
     * list reply is merged into.
     */
    public void initRefresh() {
        allList = new ArrayList<>();
        //全局设置主题颜色
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // A pull-down starts over from page 1 in replace mode and also clears every filter through
        // cleanData, so the refreshed list shows the cumulative view of the current tab.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                page = 1;
                getDataType = 0;
                cleanData();
                request();
            }
        });
        // Load-more asks for the next page with the current filters. If the reply fails,
        // handleResult lowers page again so the next pull asks for the same page: page 2 goes to
        // 3, the request fails, page drops back to 2, and the next pull requests 3 again.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataType = 1;
                page++;
                request();
            }
        });
    }

    /**
     * Opens the profit rule screen for the logged-in agent with type "0"; the row clicks instead
     * pass a row's agent number with type "1".
     */
    @OnClick(R.id.btn_agreement)
    public void toProfitRule(){
        Intent intent = new Intent(context, ProfitRuleActivity.class);
        intent.putExtra("id", InitApplication.userNumber);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * Opening the menu with the button clears all filters first, so each visit starts from the
     * cumulative view with empty fields.
     */
    @OnClick(R.id.img_menu)
    public void showMenu() {
        cleanData();
        slidingMenu.showMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and, once a tab has been loaded, reloads page 1 so the list and the paging
        // stay in step.
        page = 1;
        getDataType = 0;
        // currentKey is empty until NetContent2 has stored a tab value, so before that no list
        // request is made here and the first load comes from NetContent2.
        if (!"".equals(currentKey)) {
            request();
        }
    }

    /**
     * Makes the tab strip horizontal, builds the right-side sliding menu and connects every filter
     * control in it; nothing is requested here.
     */
    public void init() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stateList = new ArrayList<>();
        stateList.add("未实名");
        stateList.add("已实名");

        modelList = new ArrayList<>();

        modelList.add("未配置");
        modelList.add("已配置");

        //侧滑部分布局
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_service_customer_menu);

        // Opening the menu by swiping clears the filters the same way the menu button does.
        slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                cleanData();
            }
        });

        RecyclerView selectedView = new RecyclerView(this);
        slidingMenu.setSelectedView(selectedView);


        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        // All the filter views below are looked up in the inflated menu layout, not in the
        // activity layout.
        final View menuXml = slidingMenu.getMenu();

        month_time = menuXml.findViewById(R.id.month_time);
        user_name = menuXml.findViewById(R.id.user_name);
        time_layout = menuXml.findViewById(R.id.time_layout);
        closeMenu = menuXml.findViewById(R.id.sure);
        // Confirm closes the menu and starts a fresh first-page request with the chosen filters.
        // With the month option (4), nothing is requested until a month has been picked, and a
        // toast asks for one instead.
        closeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenu.toggle();

                page = 1;
                getDataType = 0;

                // The name is read only here, so text typed without pressing confirm does not
                // reach any request.
                serviceName = user_name.getText().toString().trim();

                if (topTimeType == 4) {
                    if (!"".equals(month_time.getText().toString().trim()) && month_time.getText().toString().trim() != null) {
                        request();
                    } else {
                        AppToast.showLongText(context, "请选择月份");
                    }
                } else {
                    request();
                }

            }
        });

        time_begin = menuXml.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must be set before showDateDialog, because its set button reads timeType
                // when pressed to decide which field to fill.
                timeType = 0;
                SoftKeyboardUtil.hideSoftKeyboard(ServiceCustomerManageActivity.this);
                showDateDialog();
            }
        });
        time_end = menuXml.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 1;
                SoftKeyboardUtil.hideSoftKeyboard(ServiceCustomerManageActivity.this);
                showDateDialog();
            }
        });

        today = menuXml.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time option only stores its type code and calls changeBg2, which also drops
                // any picked dates; nothing is requested until confirm.
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = menuXml.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = menuXml.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = menuXml.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = menuXml.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        month_time_layout = menuXml.findViewById(R.id.month_time_layout);
        // Opens the month picker; this row is visible only after the month option (4) is chosen.
        month_time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyboardUtil.hideSoftKeyboard(ServiceCustomerManageActivity.this);
                showMonthDialog();
            }
        });
        month_change = menuXml.findViewById(R.id.month_change);
        month_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTimeType = 4;
                changeBg2(R.id.month_change);
            }
        });
    }

    /**
     * Resets every filter to the default cumulative view (type 3) and empties the menu's text
     * fields. currentKey and page are left as they are, so callers that reload set page
     * themselves.
     */
    public void cleanData() {
        serviceName = "";
        dayDateStr2 = "";
        dayDateStr3 = "";
        monthString = "";
        modelState = "";
        topTimeType = 3;
        changeBg2(R.id.total);
        time_end.setText("");
        time_begin.setText("");
        month_time.setText("");
        user_name.setText("");
    }

    /**
     * Builds the list query from the current fields and posts it as one JSON string under
     * requestData; NetContent.handleResult handles the reply. A null name or date is sent as an
     * empty string.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        if (null != serviceName) {
            map.put("corporationName", serviceName);
        } else {
            map.put("corporationName", "");
        }
        map.put("agentLevel", currentKey);
        if (null != dayDateStr3) {
            map.put("startTime", dayDateStr3);
        } else {
            map.put("startTime", "");
        }
        if (null != dayDateStr2) {
            map.put("endTime", dayDateStr2);
        } else {
            map.put("endTime", "");
        }
        map.put("pageNum", "" + page);//当前页数
        map.put("pageSize", "" + size);//每页条数
        map.put("kek1", modelState);
        map.put("type", "" + topTimeType);//0今日，1昨日，2本月，3累计，-1自定义日期
        // Type 4 (chosen month) is also sent; month is non-empty only after a month was picked in
        // the month dialog.
        map.put("month", monthString);
        String requestData = MyGson.toJson(map);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("requestData", requestData);
        NetContent rc = new NetContent(mHandler, map2);
        // Runs the task with the action path, which handleNetworkProcess receives as param[0].
        rc.execute("providerAction/selectProviderInfo.action");
    }

    /**
     * Asks for the tab list with the fixed type "3"; NetContent2 builds the tabs from the reply
     * and then starts the list request for the first tab.
     */
    public void requestMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "3");
        String requestData = MyGson.toJson(map);
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("requestData", requestData);
        NetContent2 rc = new NetContent2(mHandler, map2);
        rc.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Called once, right after the adapter is first created. Both handlers take the row from
     * allList by position, so positions must follow allList's order. A rule flag of "1" opens
     * ProfitRuleActivity; any other value, null included, opens ProfitModelActivity. Both get type
     * "1" and the row's agent number.
     */
    private void initClick() {
        adapter.setOnDposItemClick(new ServiceCustomerManagerAdapter.onDposItemClick() {
            @Override
            public void onDposClick(int position, View view) {
                if ("1".equals(allList.get(position).getDPosRule())) {
                    Intent intent = new Intent(context, ProfitRuleActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", allList.get(position).getAgentNumber());
                    // posType is 3 for the Dpos click and 2 for the Epos click below; otherwise
                    // the extras are the same.
                    intent.putExtra("posType", 3);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProfitModelActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", allList.get(position).getAgentNumber());
                    intent.putExtra("posType", 3);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnEposItemClick(new ServiceCustomerManagerAdapter.onEposItemClick() {
            @Override
            public void onEposClick(int position, View view) {
                if ("1".equals(allList.get(position).getEPosRule())) {
                    Intent intent = new Intent(context, ProfitRuleActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", allList.get(position).getAgentNumber());
                    intent.putExtra("posType", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProfitModelActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("id", allList.get(position).getAgentNumber());
                    intent.putExtra("posType", 2);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a full-screen year/month/day wheel picker set to today. Set writes the chosen date
     * into the start or end field that timeType selects; cancel, or a touch on view_none, closes
     * the dialog without changes.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        // Today's date, with Calendar.MONTH moved from 0-based to 1-based.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The year listener reads this.month, which is assigned a few lines down; it only runs
        // after the user has scrolled, and by then it is set. Wheel index 0 is 1950, so index +
        // 1950 is the year.
        this.year = (WheelDataView) window.findViewById(R.id.year);
        this.year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Resizes the day wheel for the chosen year and month, e.g. year index 74 with
                // month index 1 gives initDay(2024, 2), a 29-day wheel.
                initDay(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950,
                        ServiceCustomerManageActivity.this.month.getCurrentItem() + 1);
            }
        });
        initYear(); // 初始化年
        this.month = (WheelDataView) window.findViewById(R.id.month);
        this.month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 根据当前的年和月以及日, 指定当前月份日期,避免例如2月31日出现
                initDay(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950,
                        ServiceCustomerManageActivity.this.month.getCurrentItem() + 1);
            }
        });
        initMonth(); // 初始化月
        this.day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is sized for the current month before any item is selected, so day - 1 is
        // in range, e.g. the 31st of a 31-day month selects index 30.
        initDay(year, month);// 初始化天

        // Each index is an offset from the adapter's first value: year - 1950, month - 1 and day -
        // 1, so 2024-03-05 selects 74, 2 and 4.
        this.year.setCurrentItem(year - 1950);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day - 1);

        this.year.setVisibleItems(7); // Number of items
        this.month.setVisibleItems(7); // Number of items
        this.day.setVisibleItems(7); // Number of items

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置控件中的值
                // 得到当前的年、月、日
                String month = ServiceCustomerManageActivity.this.month.getCurrentItem() + 1 + "";
                // Pads a one-digit month, so "3" becomes "03".
                if (month.length() <= 1) {
                    month = "0" + month;
                }
                // Days of 10 or more are written as they are and smaller days get a leading 0. The
                // stored value is yyyy-MM-dd and the label yyyy.MM.dd, e.g. year index 74, month
                // index 2 and day 5 give "2024-03-05" and "2024.03.05".
                int day = ServiceCustomerManageActivity.this.day.getCurrentItem() + 1;
                if (day >= 10) {
                    // 0 fills the start date and its label; any other value fills the end date.
                    if (timeType == 0) {
                        dayDateStr3 = ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "-" + month + "-"
                                + day;
                        time_begin.setText(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "." + month + "." + day);
                    } else {
                        dayDateStr2 = ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "-" + month + "-"
                                + day;
                        time_end.setText(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "." + month + "." + day);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr3 = ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "-" + month + "-" + "0"
                                + day;
                        time_begin.setText(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "." + month + "." + "0" + day);
                    } else {
                        dayDateStr2 = ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "-" + month + "-" + "0"
                                + day;
                        time_end.setText(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "." + month + "." + "0" + day);
                    }
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹出框
                dialog.cancel();
            }
        });
        LinearLayout viewNone = window.findViewById(R.id.view_none);
        // A touch on view_none closes the dialog; returning false lets the touch go on to other
        // handlers.
        viewNone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }


    /**
     * Uses the same picker layout with the day wheel hidden; set stores only the year and month,
     * in monthString and month_time.
     */
    private void showMonthDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the month wheel gets a scroll listener here. It still resizes the hidden day wheel,
        // which is why day is looked up and set up even though it is GONE.
        this.year = (WheelDataView) window.findViewById(R.id.year);
        initYear(); // 初始化年
        this.month = (WheelDataView) window.findViewById(R.id.month);
        this.month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // 根据当前的年和月以及日, 指定当前月份日期,避免例如2月31日出现
                initDay(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950,
                        ServiceCustomerManageActivity.this.month.getCurrentItem() + 1);
            }
        });
        initMonth(); // 初始化月
        this.day = (WheelDataView) window.findViewById(R.id.day);
        this.day.setVisibility(View.GONE);
        initDay(year, month);// 初始化天

        this.year.setCurrentItem(year - 1950);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day - 1);

        this.year.setVisibleItems(7); // Number of items
        this.month.setVisibleItems(7); // Number of items
        this.day.setVisibleItems(7); // Number of items

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置控件中的值
                // 得到当前的年、月
                String month = ServiceCustomerManageActivity.this.month.getCurrentItem() + 1 + "";
                if (month.length() <= 1) {
                    month = "0" + month;
                }
                // Year index 74 and month index 11 give "2024-12" and the label "2024.12".
                monthString = ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "-" + month;
                month_time.setText(ServiceCustomerManageActivity.this.year.getCurrentItem() + 1950 + "." + month);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹出框
                dialog.cancel();
            }
        });
        LinearLayout viewNone = window.findViewById(R.id.view_none);
        viewNone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    //wheelview
    private WheelDataView year;
    /**
     * Wheels of whichever picker dialog was opened last. Each dialog reassigns all three before
     * using them, and the scroll listeners read these fields, not the wheel passed to them.
     */
    private WheelDataView month;
    private WheelDataView day;

    /**
     * 初始化year
     */
    private void initYear() {
        // Years 1950 to 2050, matching the + 1950 offset used when setting and reading this wheel.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    /**
     * 初始化月
     */
    private void initMonth() {
        // Months 1 to 12, shown with two digits by the %02d format; index + 1 is the month.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);

    }

    /**
     * @param year
     * @param month 初始化day
     */
    private void initDay(int year, int month) {
        // A new adapter is set on every call, so the day range follows the chosen year and month.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * @param year
     * @param month
     * @return 获取day
     */
    private int getDay(int year, int month) {
        // Returns the length of the month: 31 for months 1, 3, 5, 7, 8, 10 and 12; for February,
        // 29 when year % 4 is 0 and 28 otherwise; 30 for any other value. In the wheel's 1950–2050
        // range this matches the calendar, since 2000, the only century year there, is a leap
        // year. For example (2024, 2) gives 29 and (2023, 2) gives 28.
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
     * Highlights the option with the given id (bg_corner8, white text) and resets the other five
     * to bg_corner9 with black text. The start/end row is shown only for change and the month row
     * only for month_change. Every listed case empties the three date strings, so switching
     * options drops dates picked earlier; an unlisted id changes nothing.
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
                time_layout.setVisibility(View.GONE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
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
                time_layout.setVisibility(View.GONE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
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
                time_layout.setVisibility(View.GONE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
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
                time_layout.setVisibility(View.GONE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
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
                time_layout.setVisibility(View.VISIBLE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
                break;
            case R.id.month_change:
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
                time_layout.setVisibility(View.GONE);
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                month_change.setTextColor(getResources().getColor(R.color.white));
                month_time_layout.setVisibility(View.VISIBLE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                monthString = "";
                break;
            default:
                break;
        }
    }

    /**
     * 查询消息返回
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Raw reply body, written in handleNetworkProcess and read in handleResult.
         */
        private Map<String, String> mParams;
        private String result;

        /**
         * params is the requestData map built by request(); it is posted together with the action
         * path.
         */
        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... param)
                throws Exception {
            // Posts to POST_URL with the action path passed to execute(). It returns "0" when a
            // body came back and "1" when none did; the body itself stays in result for
            // handleResult.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            if (result != null) return "0";
            else return "1";
        }

        @Override
        protected void handleResult() {

            // Ends whichever spinner is running, chosen by getDataType, before the reply is
            // checked, so a failed or empty reply still stops it.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }

            // Success needs a non-empty body, a parsed DTO and retCode 0. Every other path leaves
            // the rows as they are, and then either lowers page for load-more, so the failed page
            // is asked for again, or shows the empty view for a first page.
            if (result != null && !"".equals(result)) {
                ServiceCustomerManageDTO dto = null;
                dto = MyGson.fromJson(context, result, ServiceCustomerManageDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // Missing or empty counts are shown as "0"; the time scope text is shown
                        // as returned.
                        if (dto.getRealName() != null && !"".equals(dto.getRealName())) {
                            real_name_num.setText(dto.getRealName());
                        } else {
                            real_name_num.setText("0");
                        }

                        if (dto.getNotRealName() != null && !"".equals(dto.getNotRealName())) {
                            no_real_name_num.setText(dto.getNotRealName());
                        } else {
                            no_real_name_num.setText("0");
                        }

                        time.setText(dto.getTimeScope());

                        if (dto.getAllProvider() != null && !"".equals(dto.getAllProvider())) {
                            number.setText(dto.getAllProvider());
                        } else {
                            number.setText("0");
                        }

                        // A null row list counts as an empty page.
                        list = dto.getList();

                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 replaces the rows and later pages are appended, e.g. two full
                        // pages of 20 leave 40 rows in allList.
                        if (getDataType == 0) {
                            allList.clear();
                            allList.addAll(list);
                        } else {
                            allList.addAll(list);
                        }
                        // The empty view appears only when allList is still empty after merging,
                        // so an empty later page keeps the rows already shown. The adapter and its
                        // click handlers are created on the first non-empty reply; after that only
                        // notifyDataSetChanged is called, on the same allList instance.
                        if (allList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            if (adapter == null) {
                                adapter = new ServiceCustomerManagerAdapter(context, allList);
                                listView.setAdapter(adapter);
                                initClick();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode shows the server's message, and on a first page the
                        // empty view.
                        if (getDataType == 1) {
                            page--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    // A reply that cannot be parsed is handled like a failure, without a toast.
                    if (getDataType == 1) {
                        page--;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            } else {
                // No body at all gets the same handling, also without a toast.
                if (getDataType == 1) {
                    page--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * 查询菜单消息返回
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
        protected String handleNetworkProcess(String... param)
                throws Exception {
            // Same posting as in NetContent, for the menu action path.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            if (result != null) return "0";
            else return "1";
        }

        @Override
        protected void handleResult() {

            // Any failure here is silent: no tabs are built, currentKey stays empty, and no list
            // request follows, not even from onResume.
            if (result != null && !"".equals(result)) {
                MenuDTO dto = null;
                dto = MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null && dto.getRetCode() == 0) {
                    menuList = dto.getPosList();
                    if (menuList != null && menuList.size() > 0) {
                        // One flag per tab, with the first tab selected to match the request made
                        // below.
                        isChoice = new ArrayList<>();
                        for (int i = 0; i < menuList.size(); i++) {
                            isChoice.add(false);
                        }
                        isChoice.set(0, true);
                        menuAdapter = new MenuAdapter(context, menuList, isChoice
                                , R.color.service_customer_manager, R.mipmap.tab_bak_n);
                        recyclerView.setAdapter(menuAdapter);
                        // A tab click selects only that tab, goes back to page 1 in replace mode
                        // and loads it with its value as agentLevel; the side-menu filters are
                        // kept.
                        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                for (int i = 0; i < isChoice.size(); i++) {
                                    isChoice.set(i, false);
                                }
                                page = 1;
                                getDataType = 0;
                                isChoice.set(position, true);
                                menuAdapter.notifyDataSetChanged();
                                currentKey = menuList.get(position).getValue();
                                request();
                            }
                        });
                        // Loads the first tab without waiting for a click.
                        currentKey = menuList.get(0).getValue();
                        request();
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Passed to both tasks. Depending on msg.what, it shows a long toast for msg.arg1 or shows or
     * hides the HProgress dialog; other ids are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };
}
