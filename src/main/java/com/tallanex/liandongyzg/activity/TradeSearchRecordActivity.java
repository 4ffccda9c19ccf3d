/*
 * Shows the logged-in agent's transaction records as a paged list loaded from the server, filtered
 * by transaction type, terminal type, time scope, date range and name. onCreate binds the views,
 * builds the right-side sliding filter menu and the refresh listeners, then requestMenu fetches
 * the transaction-type menu; that reply fills the horizontal RecyclerView and fires the first
 * record request using the first entry. Every filter lives in a field that request() reads when it
 * builds the JSON body, and the tabs, menu buttons and date dialog only change those fields.
 * pageNum and searchType are set before each request and read again by NetContent.handleResult to
 * decide whether the returned page replaces or extends showList.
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.tallanex.liandongyzg.adapter.TradeSearchRecordAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TradeSearchRecordDTO;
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

public class TradeSearchRecordActivity extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    TextView change;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    RelativeLayout time_layout;
    EditText user_id;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.time_text)
    TextView time_text;//列表头时间

    private TextView time_begin, time_end, close_menu;
    private EditText user_name;
    private WheelDataView year;//年
    private WheelDataView month;//月
    private WheelDataView day;//日
    private SlidingMenu slidingMenu;
    TextView service_title;
    private Context context = TradeSearchRecordActivity.this;
    private String dayDateStr3 = "";//开始时间
    private String dayDateStr2 = "";//结束时间
    private int type = 0;//查询的内容  0 全部 1 mpos 2 epos 3 bigpos
    private int timeType = 0;//查询的时间,0代表是开始时间，1代表是结束时间
    private String userNameString = "";//商户名
    private List<String> typeList = new ArrayList<>();
    private List<String> snTypeList;

    /**
     * 0 means the current request replaces the list (first page, pull-to-refresh or a filter
     * change); 1 means it appends a further page. handleResult reads it to pick which refresh
     * animation to finish and how to merge the rows.
     */
    private int searchType = 0;//默认下拉刷新
    private int topTimeType = 0;//默认今天

    /**
     * One-based page index sent as "pageNum". Load-more raises it before the request, and the
     * reply lowers it and raises it again only on success, so a failed load leaves it on the last
     * page actually shown.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private TradeSearchRecordAdapter adapter;
    /**
     * Holds only the rows of the latest reply; showList is what the adapter displays.
     */
    private List<TradeSearchRecordDTO.MercTransDetailBean> list;

    /**
     * The adapter is built once on this list instance and later only notified, so rows must be
     * cleared and added in place rather than by assigning a new list.
     */
    private List<TradeSearchRecordDTO.MercTransDetailBean> showList;

    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;
    /**
     * Selection flags kept parallel to menuList, index for index; exactly one is true after the
     * menu loads or an entry is clicked.
     */
    private List<Boolean> isChoice;
    /**
     * Value of the selected transaction-type menu entry, sent as "transType". It stays empty until
     * the menu reply arrives.
     */
    private String currentKey = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * ButterKnife must bind before init(), because init() sets a listener on the bound listView.
     * requestMenu runs last: its reply sets the RecyclerView adapter, whose layout manager is set
     * just before, and then issues the first record request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trade_search_record);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        requestMenu();
    }


    /**
     * Creates showList, installs the refresh header and wires pull-to-refresh and load-more to
     * request(). The header creator is registered through SmartRefreshLayout's static method
     * rather than on this layout instance.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {

            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });

        // A pull-to-refresh goes back to page 1 in replace mode. cleanData also wipes the menu's
        // dates and name and resets the time scope to today, so a refresh always queries today
        // with no name or date filter. The terminal tab and transaction type are kept.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        // Requests the next page in append mode. Example: with pageNum 2, the request sends 3. The
        // reply handler drops pageNum back to 2 and raises it to 3 again only when retCode is 0.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                pageNum++;
                request();
            }
        });

    }

    @OnClick(R.id.top_back)
    public void finishThis() {
        finish();
    }



    /**
     * The filter menu is reset before it opens, so it always appears with "today" selected and
     * empty date and name fields.
     */
    @OnClick(R.id.choice_text)
    public void incomeDetail() {
        cleanData();
        slidingMenu.showMenu();
    }


    /**
     * Terminal-type tabs set type to 0–3. request() sends 0 as an empty "posType", meaning no
     * terminal filter, and sends the others as their digit. Each tab restarts at page 1 in replace
     * mode, clears only the name filter and keeps the time and transaction-type filters.
     */
    @OnClick(R.id.tv_all)
    public void showAllData() {
        type = 0;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_all);
        request();
    }

    /**
     * Selects terminal type 1 with the same page reset and name clearing as the other tabs.
     */
    @OnClick(R.id.tv_trade_day)
    public void mPOS() {
        type = 1;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_trade_day);
        request();

    }

    @OnClick(R.id.tv_middle)
    public void ePOS() {
        type = 2;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_middle);
        request();

    }

    @OnClick(R.id.tv_trade_month)
    public void bigPOS() {
        type = 3;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_trade_month);
        request();

    }


    /**
     * Highlights one tab: the chosen one gets a white drawable with app_title text and the rest
     * get blue drawables with white text. tv_all always uses right-rounded shapes, tv_trade_month
     * left-rounded and the two middle tabs centre shapes, so the row keeps its outer corners. An
     * id not in the switch leaves the colours unchanged.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_all.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_day:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_white));
                tv_middle.setTextColor(getResources().getColor(R.color.app_title));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * Builds the sliding filter menu and looks up its views. It must run after ButterKnife.bind
     * because it also wires listView.
     */
    public void init() {
        typeList.add("处理中");
        typeList.add("交易成功");
        typeList.add("交易失败");
        snTypeList = new ArrayList<>();
        snTypeList.add("押金");
        snTypeList.add("非押金");

        slidingMenu = new SlidingMenu(context);
        // Finger swiping is disabled, so the menu opens and closes only through showMenu() and
        // toggle().
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);// 设置模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 设置可点击范围
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        // The menu layout must be set before getMenu() below, because every filter view is found
        // inside it.
        slidingMenu.setMenu(R.layout.layout_trade_search_menu);

        RecyclerView rv = new RecyclerView(this);
        slidingMenu.setSelectedView(rv);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View menu = slidingMenu.getMenu();

        // timeType tells the date dialog's confirm button which field to fill: 0 writes the start
        // date, 1 the end date.
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                showDateDialog();
            }
        });

        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });

        // The confirm button is the only place the menu's filters take effect. It copies the typed
        // name, closes the menu and reloads from page 1. The time scope and dates picked earlier
        // were only stored in fields until now.
        close_menu = (TextView) menu.findViewById(R.id.sure);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNameString = user_name.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                searchType = 0;
                request();
            }
        });

        // The scope buttons set topTimeType, sent as "type": 0 today, 1 yesterday, 2 month, 3
        // total, and -1 for a custom range chosen with the date pickers.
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
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is the custom-range scope; changeBg2 reveals the date row only for this
                // choice.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);

        service_title = (TextView) menu.findViewById(R.id.service_title);

        user_name = (EditText) menu.findViewById(R.id.user_name);

        // position indexes showList, the same list the adapter shows, and the row's order number
        // is passed on as the "orderId" extra.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, TradeSearchRecordDetailActivity.class);
                intent.putExtra("orderId", showList.get(position).getOrderNo());
                startActivity(intent);

            }
        });
    }

    /**
     * Marks the chosen scope button (bg_corner8, white text), resets the other four (bg_corner9,
     * black text) and shows time_layout only for the custom-range button. Every branch clears both
     * date strings, so any scope change drops previously picked dates. The time_begin and time_end
     * labels are not cleared here.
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
                time_layout.setVisibility(View.GONE);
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
                time_layout.setVisibility(View.GONE);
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
                time_layout.setVisibility(View.GONE);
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
                time_layout.setVisibility(View.VISIBLE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                break;
        }

    }

    /**
     * Resets every menu filter: date labels, name field and its copy, both dates and the time
     * scope back to today. changeBg2(today) also re-colours the buttons and hides the date row.
     */
    public void cleanData() {
        time_begin.setText("");
        time_end.setText("");
        user_name.setText("");
        userNameString = "";
        dayDateStr3 = "";
        dayDateStr2 = "";
        topTimeType = 0;
        changeBg2(R.id.today);
    }

    /**
     * Clears only the name filter. Dates, time scope, terminal type and transaction type are kept.
     */
    public void cleanOther() {
        user_name.setText("");
        userNameString = "";
    }

    /**
     * Builds the query from the current filter fields, serialises it to JSON and posts it wrapped
     * under the single key "requestData". Example: tab 2, today scope, first page gives posType
     * "2", type "0", pageNum "1", pageSize "10", with empty startTime and endTime unless dates
     * were picked. The reply goes to NetContent.handleResult.
     */
    public void request() {
        Map<String, String> mapfinal = new HashMap<String, String>();
        mapfinal.put("agentNumber", InitApplication.userNumber);
        mapfinal.put("startTime", dayDateStr3);
        mapfinal.put("endTime", dayDateStr2);
        mapfinal.put("agentName", userNameString);
        mapfinal.put("pageSize", pageSize + "");
        mapfinal.put("pageNum", pageNum + "");
        mapfinal.put("type", topTimeType + "");
        mapfinal.put("transType", currentKey+"");
        // 0 means all terminal types and is sent as an empty string, not "0".
        mapfinal.put("posType", type == 0 ? "" : type + "");

        String str = MyGson.toJson(mapfinal);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", str);
        new NetContent(mHandler, map).execute("cloudTransDetailAction/selectMercTransDetail.action");
    }

    /**
     * Passed to both network tasks. It shows and hides the progress dialog and shows a long toast
     * with msg.arg1 when those message ids arrive.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Opens a full-screen year/month/day picker preset to today. The dialog is shown first and its
     * window content then replaced with the picker layout, which is what appears. Confirming
     * writes the chosen date to the start or end field according to timeType; it does not send a
     * request.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to get 1–12. setCurrentItem below
        // subtracts it again.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DATE);

        // Wheel indexes count from 1950, so the year is index + 1950. Example: index 74 is 2024.
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        // When a year or month wheel stops, the day wheel is rebuilt for that month's length, e.g.
        // 1–29 for February 2024.
        year.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }

            public void onScrollingStarted(WheelDataView wheel) {
            }
        });

        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }

            public void onScrollingStarted(WheelDataView wheel) {
            }
        });
        // The month adapter is set after its listener; both must exist before the first scroll,
        // since each listener reads the other wheel.
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel is first sized for the current month so today's day index is in range.
        initDay(mYear, mMonth);

        year.setCurrentItem(mYear - 1950);
        month.setCurrentItem(mMonth - 1);
        day.setCurrentItem(mDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        // Formats the date as yyyy-MM-dd. Month and day are zero-padded: month index 2 and day
        // index 4 in year index 74 give "2024-03-05". The same string is stored for the request
        // and shown on the chosen label.
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String mm = "" + (month.getCurrentItem() + 1);
                if (mm.length() <= 1) {
                    mm = "0" + mm;
                }
                int dd = day.getCurrentItem() + 1;
                if (dd >= 10) {
                    if (timeType == 0) {//开始时间
                        dayDateStr3 = year.getCurrentItem() + 1950 + "-" + mm + "-" + dd;
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + mm + "-" + dd);
                    } else {//结束时间查询
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + mm + "-" + dd;
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + mm + "-" + dd);
                    }
                } else {
                    if (timeType == 0) {//开始时间
                        dayDateStr3 = year.getCurrentItem() + 1950 + "-" + mm + "-" + "0" + dd;
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + mm + "-" + "0" + dd);
                    } else {//结束时间查询
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + mm + "-" + "0" + dd;
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + mm + "-" + "0" + dd);
                    }
                }
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Touching the area outside the picker cancels it. Returning false leaves the touch
        // unconsumed.
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Years 1950 to 2050; their index offset matches the 1950 used when reading the wheel. Cyclic,
     * so scrolling past 2050 wraps to 1950.
     */
    private void initYear() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(TradeSearchRecordActivity.this, 1950, 2050);
        adapter.setLabel(" 年");
        year.setViewAdapter(adapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(TradeSearchRecordActivity.this, 1, 12, "%02d");
        adapter.setLabel(" 月");
        month.setViewAdapter(adapter);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 the month (1–12). A new adapter replaces the old one each call, so
     * the wheel's length follows the selected month.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(TradeSearchRecordActivity.this, 1, getDay(arg1, arg2), "%02d");
        adapter.setLabel(" 日");
        day.setViewAdapter(adapter);
        day.setCyclic(true);
    }

    /**
     * Returns the number of days in a month. Any year divisible by 4 counts as a leap year, which
     * matches the calendar for every year on the wheel's 1950–2050 range. Example: (2024, 2) gives
     * 29, (2023, 2) gives 28, months 4, 6, 9 and 11 give 30, and the rest give 31.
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



    //获取交易类型菜单数据
    public void requestMenu() {
        // Asks for the "transType" menu of this agent. The reply goes to NetContent2, which also
        // starts the first record load.
        Map<String, String> mapfinal = new HashMap<String, String>();
        mapfinal.put("agentNumber", InitApplication.userNumber);
        mapfinal.put("type", "transType");

        String str = MyGson.toJson(mapfinal);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", str);
        new NetContent2(mHandler, map).execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Background task that fetches the transaction-type menu and, on success, builds the
     * horizontal selector and triggers the first record request.
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handle, Map<String, String> params) {
            super(handle);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0)
                throws Exception {
            // The raw reply is kept in the field so handleResult can parse it. The returned "0" or
            // "1" only reports whether a reply came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            boolean result_net = result != null;
            return result_net ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO result_dto = MyGson.fromJson(context, result, MenuDTO.class);
                if (result_dto != null) {
                    // retCode 0 is success; any other code shows the server's message and loads
                    // nothing.
                    if (result_dto.getRetCode() == 0) {
                        menuList = result_dto.getPosList();
                        // With a missing or empty menu no record request is made here, so the list
                        // stays unfilled until the user refreshes or picks a tab.
                        if(menuList!=null&&menuList.size()>0){
                            isChoice = new ArrayList<Boolean>();
                            for(int i=0;i<menuList.size();i++){
                                isChoice.add(false);
                            }
                            // The first entry starts selected, matching currentKey set from
                            // menuList.get(0) below.
                            isChoice.set(0,true);
                            menuAdapter = new MenuAdapter(context, menuList, isChoice,R.color.trade_search_color,0);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int pos) {
                                    // Clicking an entry keeps a single selection: every flag is
                                    // cleared and only pos set. The list then reloads from page 1
                                    // with that entry's value as transType, and only the name
                                    // filter is cleared.
                                    for (int i=0;i<isChoice.size();i++){
                                        isChoice.set(i,false);
                                    }
                                    pageNum = 1;
                                    searchType = 0;
                                    isChoice.set(pos,true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(pos).getValue();
                                    cleanOther();
                                    request();
                                }
                            });
                            // This is the first record load of the screen; it uses the default
                            // filters: all terminals, today, no dates and no name.
                            currentKey = menuList.get(0).getValue();
                            request();
                        }

                    } else {
                        AppToast.showLongText(context, result_dto.getRetMessage());
                    }
                }
            }
        }
    }
    /**
     * Background task for one record page; its reply is merged into showList according to
     * searchType.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handle, Map<String, String> params) {
            super(handle);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0)
                throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            boolean result_net = result != null;
            return result_net ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // searchType is read when the reply arrives, so it reflects the most recent request,
            // not necessarily the one that produced this reply.
            if (searchType == 0) {//下拉刷新
                smart_refresh_layout.finishRefresh();
            } else {//上拉加载
                smart_refresh_layout.finishLoadMore();
                // Undoes the load-more increment. The success branch below raises it again, so
                // only a failed load leaves pageNum lowered.
                pageNum--;
            }

            if (result != null && !"".equals(result)) {
                TradeSearchRecordDTO result_dto = MyGson.fromJson(context, result, TradeSearchRecordDTO.class);
                if (result_dto != null) {
                    if (result_dto.getRetCode() == 0) {
                        // Shows the reply's monthSum, or "0.00" when it is null or empty.
                        boolean say_string = result_dto.getMonthSum() != null;
                        if (!"".equals(result_dto.getMonthSum()) & say_string) {
                            number.setText(result_dto.getMonthSum());
                        } else {
                            number.setText("0.00");
                        }
                        time_text.setText(result_dto.getTimeScope());

                        list = result_dto.getMercTransDetail();
                        // Append mode adds the new page to the rows already shown; replace mode
                        // clears them first. An empty page leaves the list unchanged when
                        // appending and empty when replacing.
                        if (searchType == 1) {
                            pageNum++;
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        } else {
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }

                        // The adapter is created on the first non-empty result and afterwards only
                        // notified, which works because showList is always the same instance.
                        if (showList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new TradeSearchRecordAdapter(context, showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            // No rows at all hides the list and shows the empty view.
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A server error shows the empty view on a first page but leaves showList
                        // as it was.
                        if (searchType == 0) {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(context, result_dto.getRetMessage());
                    }
                }
            } else {
                // A missing or empty reply shows the empty view on a first page. showList keeps
                // its previous rows.
                if (searchType == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }
}
