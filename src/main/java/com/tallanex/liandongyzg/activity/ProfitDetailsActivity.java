/*
 * Shows a paged list of income or withdrawal records fetched from a server, with filters chosen in
 * a right-side sliding menu or in a month picker. Every request goes through requestInfo, which
 * serializes pageNum and the current filter fields (queryType, topTimeType, profitType and the
 * three date strings); NetContent posts it, and handleResult then replaces or appends to showList
 * depending on searchType. Pull-to-refresh, tab switches, the menu's close button and the
 * withdrawal month picker reset paging before they request. Load-more advances pageNum and moves
 * it back if that page fails. The three date dialogs share the year, month and day wheel fields,
 * and the range dialog limits its choices through calTime and calMonth to a span around the date
 * already chosen.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tallanex.liandongyzg.adapter.CrashDetailAdapter;
import com.tallanex.liandongyzg.jsondto.CrashDetailsDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TimeDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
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
 *
 * 收益/提现明细
 */


public class ProfitDetailsActivity extends BaseActivity {
    /**
     * Activity reference used as the Context for toasts, dialogs, pickers and the sliding menu;
     * the Handler checks it for null before it shows anything.
     */
    private Context mContext=this;

    /**
     * Rows from the latest response only; handleResult copies them into showList, which is what
     * the adapter displays.
     */
    private List<CrashDetailsDTO.DrawingBean> list;//请求回数据
    private CrashDetailAdapter adapter;
    /**
     * 1-based page index sent as pageNum. Every new query resets it to 1 and load-more increments
     * it. A failed load-more decrements it again, so the next pull-up asks for the same page.
     */
    private int pageNum=1;
    /**
     * Type options from the latest successful response; valueStrings holds their display values at
     * the same indices, so a picker index selects the matching key here.
     */
    private List<CrashDetailsDTO.ProfitTypeListBean> typeListBeans;

    /**
     * Backing list handed to CrashDetailAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object, and row click positions index straight into it.
     */
    private List<CrashDetailsDTO.DrawingBean> showList;//用于显示数据

    private SlidingMenu slidingMenu;//菜单显示
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.list_details)
    ListView pullToRefreshListView;
    /**
     * 0 marks a refresh or new query (finishRefresh, replace showList). 1 marks load-more
     * (finishLoadMore, append, roll back pageNum on failure). handleResult reads it when the
     * response arrives.
     */
    private int searchType=0;
    @BindView(R.id.csah_out_number)
    TextView csah_out_number;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    /**
     * "1" selects income details and "2" withdrawal details. It decides the picker title, whether
     * row clicks open a detail page, and whether the filter button opens the month picker or the
     * menu.
     */
    private String queryType="1";
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.choice)
    ImageView choice;//多条件查选的按钮
    @BindView(R.id.seletime)
    TextView seletime;//时间段选择按钮
    @BindView(R.id.time)
    TextView time;
    ////////////////////////////////////////////////////////
    //右侧侧滑的所有变量
    TextView notice_text;//时间提示语句
    TextView time_begin;//时间开始
    TextView time_end;//时间结束
    TextView month_begin;//时间月份
    TextView change1;//按月份
    TextView today;//今天
    TextView yesterday;//昨天
    TextView total;//上月
    TextView change;//自定义时间段
    /**
     * Layers inside the sliding menu; changeBg2 shows time_layout only for the custom range.
     */
    RelativeLayout profit_layout,time_layout,month_time_layout;//类型层，时间层,月份层
    TextView date_title,profit_title;//时间标题，类型标题
    TextView monthTextView,month_text;
    TextView profit_type;
    TextView close_menu;
    //时间选择窗口///////////////////////////////////////////////////
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    private int year1;
    private int month1;
    private int day1;
    /**
     * Start date as yyyy-MM-dd, sent as startDate; empty when no range is chosen.
     */
    private String dayDateStr="";//时间
    /**
     * End date as yyyy-MM-dd, sent as endDate; once set, the start-date button uses it as the
     * anchor of the allowed range.
     */
    private String dayDateStr2="";//时间2
    /**
     * Chosen month as yyyy-MM, sent as queryMonth and shown in the time label in month mode.
     */
    private String dayDateStr3="";
    /**
     * Read by the confirm button of the date dialogs: 0 writes dayDateStr and time_begin, any
     * other value writes dayDateStr2 and time_end.
     */
    private int timeType=0;//0起始时间，１结束时间
    /**
     * Sent verbatim as the type parameter. cleanData restores the default of 2, and the close
     * button maps each code to the label shown in time.
     */
    private int topTimeType=2;//0今日,1昨日,2本月,4按月份,5上月,-1自定义时间段
    private List<String> valueStrings;//选择类型中用于显示的字符串数组
    /**
     * Key of the chosen type, sent as profitType; empty while no type has been picked.
     */
    private String profitType="";//选择类型的key值
    private String monthString="";

    /**
     * Dispatches UI messages by their what id: a long toast from arg1, showing the progress
     * dialog, or dismissing it. Being created as a field, it uses the looper of the thread that
     * builds the activity. NetContent receives it through its constructor.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if(mContext != null ) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if(mContext != null ) {
                        HProgress.show(mContext, null);
                    }

                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The order matters. Views must be bound before initView, initRefresh and initAllMenu touch
     * them, and initRefresh must create showList before the first response reaches handleResult.
     * The first request uses the defaults: income ("1"), page 1, this month (topTimeType 2).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_details);
        ButterKnife.bind(this);
        initView();
        initRefresh();
        initAllMenu();
        requestInfo();
        // Today's date as year, 1-based month and day of month.
        Calendar c = Calendar.getInstance();
        year1=c.get(Calendar.YEAR);
        month1 = c.get(Calendar.MONTH)+1;
        day1 = c.get(Calendar.DAY_OF_MONTH);
    }

    //打开侧滑
    @OnClick(R.id.choice)
    public void showChoice(){
        // Filters are reset to this month before opening, so a choice left unfinished earlier is
        // not carried into the next query. In withdrawal mode the month picker opens directly and
        // sends its own request. In income mode the sliding menu opens and the request waits for
        // its close button.
        cleanData();
        if(queryType.equals("2")){
            showDateDialog3();
        }else{
            slidingMenu.showMenu();
        }

    }
    //侧滑数据清零
    public void cleanData(){
        // The profit_type label is cleared together with the profitType key, so the label never
        // shows a type that is no longer sent. The final changeBg2(R.id.month) highlights the
        // this-month chip and hides the range and month inputs, matching topTimeType 2.
        dayDateStr3="";
        dayDateStr2="";
        dayDateStr="";
        monthString="";
        profitType="";
        profit_type.setText("");
        time_begin.setText("");
        time_end.setText("");
        month_begin.setText("");
        topTimeType=2;
        changeBg2(R.id.month);

    }
    //返回
    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
    //切换到提现明细
    @OnClick(R.id.tv_trade_month)
    public void monthClick(View v){
        //清空数据
        cleanData();
        // Paging and searchType are reset before requestInfo, so the first withdrawal page
        // replaces the income rows instead of being appended to them.
        changeBg(v);
        pageNum=1;
        searchType=0;
        // In this mode the filter button is shown, the time-range button hidden, and row clicks
        // open the withdrawal detail page.
        queryType="2";
        profit_title.setText("提现类型");
        profit_type.setHint("请选择账单类型");
        date_title.setText("提现日期");
        choice.setVisibility(View.VISIBLE);
        seletime.setVisibility(View.GONE);
        time.setText("本月");
        requestInfo();


    }
    //切换到收益明细
    @OnClick(R.id.tv_all)
    public void allClick(View v){
        //清空数据

        cleanData();
        // Same reset as the withdrawal tab. queryType "1" hides the filter button, shows the
        // time-range button and makes row clicks do nothing.
        changeBg(v);
        pageNum=1;
        searchType=0;
        queryType="1";
        profit_title.setText("收益类型");
        profit_type.setHint("请选择收益类型");
        date_title.setText("收益日期");
        choice.setVisibility(View.GONE);
        seletime.setVisibility(View.VISIBLE);
        time.setText("本月");
        requestInfo();

    }
    /**
     * Highlights the tab whose id matches v: the selected tab gets tab_l_p with white text and the
     * other gets tab_l_n with red text. Any other id changes nothing.
     */
    private void changeBg(View v) {
        switch (v.getId()){
            case R.id.tv_all://所有交易
                tv_all.setBackgroundResource(R.mipmap.tab_l_p);
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackgroundResource(R.mipmap.tab_l_n);
                tv_trade_month.setTextColor(Color.parseColor("#EC383D"));
                break;
            case R.id.tv_trade_month://月交易
                tv_all.setBackgroundResource(R.mipmap.tab_l_n);
                tv_all.setTextColor(Color.parseColor("#EC383D"));

                tv_trade_month.setBackgroundResource(R.mipmap.tab_l_p);
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;

        }
    }
//刷新控件初始化
    public void initRefresh() {
        // showList is created here, before the first response, because handleResult calls clear
        // and addAll on it without a null check.
        showList = new ArrayList<>();
        // Static setting on SmartRefreshLayout that supplies a ClassicsHeader, coloured white and
        // app_title, as the default header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });
        // Pull-down restarts from page 1 with searchType 0, so the response replaces showList and
        // ends with finishRefresh.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum=1;
                searchType=0;
                requestInfo();
            }
        });
        // pageNum is advanced before the request, and handleResult decrements it again if the page
        // fails. Example: after pages 1 and 2, load-more asks for 3; if that fails, pageNum
        // returns to 2 and the next pull-up asks for 3 again.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType=1;
                pageNum++;
                requestInfo();
            }
        });
    }
//初始化右侧侧滑栏
    public void initAllMenu(){
        // Builds a right-side SlidingMenu from layout_choice_profit_details and attaches it to
        // this activity's content. The filter views are then looked up in slidingMenu.getMenu(),
        // because they live in the menu layout and not in the activity layout.
        pageNum=1;
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_choice_profit_details);
        RecyclerView view=new RecyclerView(mContext);
        slidingMenu.setSelectedView(view);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View viewyew = slidingMenu.getMenu();
        notice_text=viewyew.findViewById(R.id.notice_text);
        time_begin=viewyew.findViewById(R.id.time_begin);
        // With no end date, the plain date dialog allows any day. Once an end date exists, calTime
        // limits the choices to the span between TimeUtils.getBeforeMonthTime(dayDateStr2) and
        // that end date. dayDateStr2 can stand in for the label because the dialogs always set
        // both together.
        time_begin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=0;
                if(time_end.getText().toString().equals("")){
                    showDateDialog();
                }else{
                    String beginTime=TimeUtils.getBeforeMonthTime(dayDateStr2);
                    calTime(dayDateStr2,beginTime);
                }

            }
        });
        time_end=viewyew.findViewById(R.id.time_end);
        // Mirror of the start button: when a start date exists, the choices run from dayDateStr to
        // TimeUtils.getAfterMonthTime(dayDateStr).
        time_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=1;
                if(time_begin.getText().toString().equals("")){
                    showDateDialog();
                }else{
                    String beginTime=TimeUtils.getAfterMonthTime(dayDateStr);
                    calTime(dayDateStr,beginTime);
                }


            }
        });
        month_begin=viewyew.findViewById(R.id.month_begin);
        // Opens the month-only picker. Its confirm fills dayDateStr3 and month_begin, and in
        // withdrawal mode it also requests at once.
        month_begin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog3();
            }
        });
        // Each period chip stores its code in topTimeType and restyles through changeBg2, which
        // also clears any dates chosen under the previous chip. The query runs only when
        // close_menu is pressed.
        change1=viewyew.findViewById(R.id.change1);
        change1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=4;
                changeBg2(R.id.change1);
            }
        });
        today=viewyew.findViewById(R.id.today);
        today.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=0;
                changeBg2(R.id.today);
            }
        });
        yesterday=viewyew.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView=viewyew.findViewById(R.id.month);
        monthTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=2;
                changeBg2(R.id.month);
            }
        });
        total=viewyew.findViewById(R.id.total);
        total.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=5;
                changeBg2(R.id.total);
            }
        });
        change=viewyew.findViewById(R.id.change);
        change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=-1;
                changeBg2(R.id.change);
            }
        });
        profit_title=viewyew.findViewById(R.id.profit_title);
        profit_type=viewyew.findViewById(R.id.profit_type);
        profit_layout=viewyew.findViewById(R.id.profit_layout);
        // Opens the type picker, filled from the types returned by the last successful response.
        profit_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProfitTypeDialog();
            }
        });
        time_layout=viewyew.findViewById(R.id.time_layout);
        date_title=viewyew.findViewById(R.id.date_title);



        close_menu=viewyew.findViewById(R.id.close_menu);
        // Applies the menu: it resets paging so the results replace the list, closes the menu with
        // toggle, and requests. The time label is then set from topTimeType; the custom range
        // blanks it and month mode shows dayDateStr3.
        close_menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType=0;
                pageNum=1;
                slidingMenu.toggle();
                if(topTimeType==4){
                    // Month mode needs a chosen month. If month_begin is blank, only a toast is
                    // shown and nothing is sent.
                    if("".equals(month_begin.getText().toString().trim())||month_begin.getText().toString().trim()==null){
                        AppToast.showLongText(mContext,"请选择月份");
                    }else{
                        requestInfo();
                    }
                }else{
                    requestInfo();
                }

                if(topTimeType==0){
                    time.setText("今日");
                }else if(topTimeType==1){
                    time.setText("昨日");
                }else if(topTimeType==2){
                    time.setText("本月");
                }else if(topTimeType==5){
                    time.setText("上月");
                }else if(topTimeType==-1){
                    time.setText("");
                }else if(topTimeType==4){
                    time.setText(dayDateStr3);
                }

            }
        });
    }
//显示类型选择器
    public void showProfitTypeDialog(){

        // options1 is the selected row. valueStrings was filled from typeListBeans in index order,
        // so options1 picks the matching bean; its value becomes the label and its key becomes
        // profitType. Nothing is set while typeListBeans is null or empty.
        OptionsPickerView pickerView = new OptionsPickerBuilder(ProfitDetailsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(typeListBeans!=null&&typeListBeans.size()>0){
                    profit_type.setText(typeListBeans.get(options1).getValue());
                    profitType=typeListBeans.get(options1).getKey();
                }
            }
        })

                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        // The title follows the current tab: income types for "1", withdrawal types otherwise.
        if(queryType.equals("1")){
            pickerView.setTitleText("选择收益类型");
        }else{
            pickerView.setTitleText("选择提现类型");
        }

        // setPicker is skipped until some types have arrived, so the picker then opens with no
        // rows.
        if(valueStrings!=null&&valueStrings.size()>0){
            pickerView.setPicker(valueStrings);
        }

        pickerView.show();
    }
    /**
     * Restyles the six period chips: the chip with the given id gets bg_corner8 and white text,
     * the rest get bg_corner9 and black text. It shows the date-range row only for the custom
     * range (change) and the month field only for by-month (change1). Every listed case clears all
     * three date strings, so dates from an earlier period are not sent with a new one. An unlisted
     * id changes nothing.
     */
    private void changeBg2( int id) {

        switch (id) {
            case R.id.change://自定义时间段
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
                // The labels are cleared because the start and end buttons choose between the free
                // picker and the limited range picker by whether the other label is empty.
                time_begin.setText("");
                time_end.setText("");
                dayDateStr3="";
                dayDateStr2="";
                dayDateStr="";
                break;

            case R.id.change1://按月份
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
            case R.id.total://上月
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


            case R.id.today://今日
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

        }
    }
    /**
     * 显示月份选择框
     */
    private void showDateDialog3(){
        // Month-only picker. The year wheel spans 1950 to 2050, so item index plus 1950 is the
        // year, and month index plus 1 is the month. The day wheel is hidden but still assigned
        // and built, because the month scroll listener calls initDay on it.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int mYear= c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH)+1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear(1950,2050);
        month = (WheelDataView)window.findViewById(R.id.month);
        // Rebuilds the hidden day wheel with the length of the newly chosen month.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem()+1950, month.getCurrentItem()+1);
            }
        });
        initMonth(1,12);
        day = (WheelDataView)window.findViewById(R.id.day);
        day.setVisibility(View.GONE);
        initDay(mYear, mMonth);
        // Pre-selects today: for example, 2024-03-17 gives year index 74, month index 2 and day
        // index 16.
        year.setCurrentItem(mYear-1950);
        month.setCurrentItem(mMonth-1);
        day.setCurrentItem(mDay-1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button  set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month is zero-padded to two digits, so year index 74 and month index 2 give
                // "2024-03".
                String monthStr=""+(month.getCurrentItem()+1);
                if(monthStr.length()<=1){
                    monthStr="0"+monthStr;
                }

                dayDateStr3=(year.getCurrentItem()+1950)+"-"+monthStr;
                month_begin.setText((year.getCurrentItem()+1950)+"-"+monthStr);
                time.setText((year.getCurrentItem()+1950)+"-"+monthStr);
                dlg.cancel();
                // Only withdrawal mode queries at once, forcing month mode (topTimeType 4); income
                // mode leaves the request to the menu's close button.
                if(queryType.equals("2")){
                    pageNum=1;
                    searchType=0;
                    topTimeType=4;
                    requestInfo();
                }

            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg.cancel();
            }
        });
        LinearLayout layout=window.findViewById(R.id.view_none);
        // Touching the area around the picker cancels the dialog; returning false lets the touch
        // go on to other handlers.
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dlg.cancel();
                return false;
            }
        });
    }
    /**
     * 显示明细的时间点选择框
     */
    private void showDateDialog(){
        // Unrestricted date picker, used while the other end of the range is still empty. The year
        // and month scroll listeners both rebuild the day wheel with that month's length;
        // switching to February 2023, for example, leaves 28 days.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int mYear= c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH)+1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem()+1950, month.getCurrentItem()+1);
            }
        });
        initYear(1950,2050);
        month = (WheelDataView)window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem()+1950, month.getCurrentItem()+1);
            }
        });
        initMonth(1,12);
        day = (WheelDataView)window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        initDay(mYear, mMonth);
        year.setCurrentItem(mYear-1950);
        month.setCurrentItem(mMonth-1);
        day.setCurrentItem(mDay-1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button  set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String monthStr=""+(month.getCurrentItem()+1);
                if(monthStr.length()<=1){
                    monthStr="0"+monthStr;
                }
                // Month and day are both zero-padded, so year 2024, month 3 and day 7 become
                // "2024-03-07". timeType decides whether the result becomes the start (dayDateStr,
                // time_begin) or the end (dayDateStr2, time_end).
                int dayInt=day.getCurrentItem()+1;
                if(dayInt>=10){
                    if(timeType==0){
                        dayDateStr=(year.getCurrentItem()+1950)+"-"+(monthStr)+"-"+dayInt;
                        time_begin.setText((year.getCurrentItem()+1950)+"-"+(monthStr)+"-"+dayInt);
                    }else{
                        dayDateStr2=(year.getCurrentItem()+1950)+"-"+(monthStr)+"-"+dayInt;
                        time_end.setText((year.getCurrentItem()+1950)+"-"+(monthStr)+"-"+dayInt);
                    }

                }else{
                    if(timeType==0){
                        dayDateStr=(year.getCurrentItem()+1950)+"-"+(monthStr)+"-0"+dayInt;
                        time_begin.setText((year.getCurrentItem()+1950)+"-"+(monthStr)+"-0"+dayInt);
                    }else{
                        dayDateStr2=(year.getCurrentItem()+1950)+"-"+(monthStr)+"-0"+dayInt;
                        time_end.setText((year.getCurrentItem()+1950)+"-"+(monthStr)+"-0"+dayInt);
                    }
                }

                dlg.cancel();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg.cancel();
            }
        });
        LinearLayout layout=window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dlg.cancel();
                return false;
            }
        });
    }
/**
 * 明细的时间点选择的算法
 * */
    private void calTime( String date1, String date2) {

        // Both dates must be yyyy-MM-dd. split("-") yields year, month and day for
        // Integer.parseInt, which throws on any other shape. date1 is the date already chosen and
        // date2 the computed other end.
        String []tempTime=date2.split("-");
        String []dayDate=date1.split("-");
        List<TimeDTO> tiemDtoList=new ArrayList<>();
        int year11=Integer.parseInt(dayDate[0]);
        int month11=Integer.parseInt(dayDate[1]);
        int day11=Integer.parseInt(dayDate[2]);
        int year22=Integer.parseInt(tempTime[0]);
        int month22=Integer.parseInt(tempTime[1]);
        int day22=Integer.parseInt(tempTime[2]);
        // When the years differ, two entries are built: the earlier year runs from its date
        // through December and the later year from January to its date. The earlier year is always
        // added first, so index 0 matches the year wheel in showDateDialog2. Example: date1
        // 2024-01-10 and date2 2023-12-10 give 2023 (Dec 10 to 31), then 2024 (Jan 1 to 10).
        if(year11>year22){
            TimeDTO timeDTO=calMonth(year22,12,31,month22,day22);
            tiemDtoList.add(timeDTO);
            TimeDTO timeDTO1=calMonth(year11,1,1,month11,day11);
            tiemDtoList.add(timeDTO1);
        }else if(year11==year22){//同一年
            // Same year: date1 is passed as the begin pair and date2 as the end pair, and calMonth
            // orders them itself.
            TimeDTO timeDTO1=calMonth(year11,month11,day11,month22,day22);
            tiemDtoList.add(timeDTO1);
        }else{
            TimeDTO timeDTO=calMonth(year11,12,31,month11,day11);
            tiemDtoList.add(timeDTO);
            TimeDTO timeDTO1=calMonth(year22,1,1,month22,day22);
            tiemDtoList.add(timeDTO1);
        }
        // The computed ranges go straight to the range-limited picker.
        showDateDialog2(tiemDtoList);
    }
    /**
     * 这个月份内跨年，就以12月来记
     * */
    private TimeDTO calMonth( int year, int begin1,int beginDay,int beginMonth1,int endDay){
        // Builds the selectable months and days of one year between two month/day points, in
        // ascending month order whichever point is earlier. begin1 with beginDay is one point,
        // beginMonth1 with endDay the other. The earlier month starts at its own day, the later
        // month ends at its own day, and the months between are full. i and j advance together, so
        // j counts months from the first.
        int tempYear=year;
        int j=0;
        // begin1 is earlier. Example: calMonth(2023, 3, 15, 5, 10) gives March 15 to 31, April 1
        // to 30 and May 1 to 10.
        if(begin1<beginMonth1){
            List<TimeDTO.Month> monthList=new ArrayList<>();
            for(int i=0;i<=(beginMonth1-begin1);i++){
                if(j==0){
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=beginDay;k<=getDay(tempYear,begin1+i);k++){
                        //开始月份的可选范围
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(begin1,dayList);
                    monthList.add(month);
                }else  if(j==(beginMonth1-begin1)){
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=1;k<=endDay;k++){
                        //最后一个月的可选范围
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(beginMonth1,dayList);
                    monthList.add(month);
                }else{
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=1;k<=getDay(tempYear,begin1+j);k++){
                        //当年除去开始月份的整月份的可选范围
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(begin1+j,dayList);
                    monthList.add(month);
                }
                j++;
            }
            TimeDTO timeDTO=new TimeDTO(tempYear,monthList);
            return timeDTO;
        }else if(begin1==beginMonth1){
            List<TimeDTO.Month> monthList=new ArrayList<>();
            List<Integer> dayList=new ArrayList<>();
            // Same month: the days run between the two day values in either order, so 20 and 5
            // give 5 to 20.
            int dayBegin=Math.min(beginDay,endDay);
            int dayEnd=Math.max(beginDay,endDay);
            for(int k=dayBegin;k<=dayEnd;k++){
                //同一月份内的可选范围
                dayList.add(k);
            }
            TimeDTO.Month month=new TimeDTO.Month(begin1,dayList);
            monthList.add(month);
            TimeDTO timeDTO=new TimeDTO(tempYear,monthList);
            return timeDTO;
        }
        else{

            // beginMonth1 is earlier, so the roles swap. Example: calMonth(2023, 5, 10, 3, 15)
            // gives March 15 to 31, April 1 to 30 and May 1 to 10. calTime relies on this with
            // calMonth(year, 12, 31, m, d) to cover month m from day d through December.
            List<TimeDTO.Month> monthList=new ArrayList<>();
            for(int i=0;i<=(begin1-beginMonth1);i++){
                if(j==0){//开始月份的可选范围
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=endDay;k<=getDay(tempYear,beginMonth1);k++){
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(beginMonth1,dayList);
                    monthList.add(month);
                }else  if(j==(begin1-beginMonth1)){//最后一个月的可选范围
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=1;k<=beginDay;k++){
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(begin1,dayList);
                    monthList.add(month);
                }else{
                    List<Integer> dayList=new ArrayList<>();
                    for(int k=1;k<=getDay(tempYear,beginMonth1+j);k++){
                        //当年除去开始月份的整月份的可选范围
                        dayList.add(k);
                    }
                    TimeDTO.Month month=new TimeDTO.Month(beginMonth1+j,dayList);
                    monthList.add(month);
                }
                j++;
            }
            TimeDTO timeDTO=new TimeDTO(tempYear,monthList);
            return timeDTO;

        }
    }
    /**
     * 明细的时间点选择框的显示
     */
    private void showDateDialog2(List<TimeDTO> timeDTO){
        // Range-limited picker driven by the TimeDTO list: the year wheel index selects a TimeDTO,
        // the month index a Month in its list, and the day index a day in that month's list.
        // calMonth emits consecutive months and consecutive days, so a wheel built from first to
        // last value lines up item for item with its list.
        final  AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);
        c.get(Calendar.DAY_OF_MONTH);
        // One-element arrays let the anonymous listeners record the selected positions, and the
        // confirm button reads them to index the lists.
        final int[] currentYearPosition ={0};
        final int[] currentMonthPosition ={0};
        final int[] currentDayPosition ={0};
        year = (WheelDataView) window.findViewById(R.id.year);

        year.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Changing the year resets month and day to position 0 and rebuilds both wheels
                // from that year's months and its first month's days.
                currentYearPosition[0] =wheel.getCurrentItem();
                currentMonthPosition[0] =0;
                currentDayPosition[0] =0;

                initMonth(timeDTO.get(wheel.getCurrentItem()).getList().get(0).getMonth(),timeDTO.get(wheel.getCurrentItem()).getList().get(timeDTO.get(wheel.getCurrentItem()).getList().size()-1).getMonth());
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
                month.setCurrentItem(0);
                day.setCurrentItem(0);
            }
        });
        // The year wheel spans the first to the last TimeDTO year. calTime adds the earlier year
        // first and only for adjacent years, so wheel index 0 is timeDTO.get(0).
        initYear(timeDTO.get(0).getYear(),timeDTO.get(timeDTO.size()-1).getYear());
        year.setCurrentItem(0);
        month = (WheelDataView)window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Changing the month rebuilds the day wheel from that month's day list and resets
                // the day to its first entry.
                currentMonthPosition[0] =wheel.getCurrentItem();
                currentDayPosition[0] =0;
                initDay2(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(wheel.getCurrentItem()).getDay().size()-1));
                day.setCurrentItem(0);
            }
        });
        // The wheels start on the first year's months and that month's days, all at position 0,
        // matching the zeroed position arrays.
        initMonth(timeDTO.get(currentYearPosition[0]).getList().get(0).getMonth(),timeDTO.get(currentYearPosition[0]).getList().get(timeDTO.get(currentYearPosition[0]).getList().size()-1).getMonth());
        month.setCurrentItem(0);
        day = (WheelDataView)window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                currentDayPosition[0] =wheel.getCurrentItem();
            }
        });
        initDay2(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(0),timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().get(timeDTO.get(currentYearPosition[0]).getList().get(0).getDay().size()-1));
        day.setCurrentItem(0);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button  set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from the lists, not from wheel index plus an offset. Example: a
                // month list of March 15 to 31 with day position 2 gives day 17, so "2023-03-17";
                // timeType again picks start or end.
                String monthStr=""+timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getMonth();
                if(monthStr.length()<=1){
                    monthStr="0"+monthStr;
                }
                int dayInt=timeDTO.get(currentYearPosition[0]).getList().get(currentMonthPosition[0]).getDay().get(currentDayPosition[0]);
                if(dayInt>=10){
                    if(timeType==0){//选择开始时间
                        dayDateStr=timeDTO.get(currentYearPosition[0]).getYear()+"-"+(monthStr)+"-"+dayInt;
                        time_begin.setText(dayDateStr);
                    }else{//选择结束时间
                        dayDateStr2=timeDTO.get(currentYearPosition[0]).getYear()+"-"+(monthStr)+"-"+dayInt;
                        time_end.setText(dayDateStr2);
                    }

                }else{
                    if(timeType==0){
                        dayDateStr=timeDTO.get(currentYearPosition[0]).getYear()+"-"+(monthStr)+"-0"+dayInt;
                        time_begin.setText(dayDateStr);
                    }else{
                        dayDateStr2=timeDTO.get(currentYearPosition[0]).getYear()+"-"+(monthStr)+"-0"+dayInt;
                        time_end.setText(dayDateStr2);
                    }
                }
                dlg.cancel();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg.cancel();
            }
        });
        LinearLayout layout=window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dlg.cancel();
                return false;
            }
        });
    }
    /**
     * 初始化年

     */
    private void initYear(int beginYear,int endYear) {
        // Item index 0 is beginYear, so callers add that same begin value back to get a year (1950
        // in the fixed pickers).
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this,beginYear, endYear);
        yearAdapter.setLabel(" 年");
        year.setViewAdapter(yearAdapter);
        year.setCyclic(false);

    }

    /**
     * 初始化月
     */
    private void initMonth(int beginMonth,int endMounth) {
        // Months are shown as two digits, and index 0 is beginMonth, which lets showDateDialog2
        // start a wheel above January.
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, beginMonth,endMounth, "%02d");
        monthAdapter.setLabel(" 月");
        month.setViewAdapter(monthAdapter);
        month.setCyclic(false);
    }

    /**
     * 初始化日
     */
    private void initDay(int arg1, int arg2) {
        // Days 1 to getDay(arg1, arg2), for year arg1 and month arg2, on a wheel that wraps
        // around.
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this,1, getDay(arg1, arg2), "%02d");
        dayAdapter.setLabel(" 日");
        day.setViewAdapter(dayAdapter);
        day.setCyclic(true);
    }
    /**
     * 初始化日的可选范围
     */
    private void initDay2( int arg1, int arg2) {
        // Days arg1 to arg2 without wrap-around, so the wheel stays inside the allowed range;
        // index 0 is arg1.
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this,arg1, arg2, "%02d");
        dayAdapter.setLabel(" 日");
        day.setViewAdapter(dayAdapter);
        day.setCyclic(false);
    }
    /**
     * 获取某年某月的天数
     */
    private int getDay(int year, int month) {
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days; February gets 29 when year % 4 is 0 and 28
        // otherwise; every other value gets 30. Example: getDay(2024, 2) is 29 and getDay(2023, 4)
        // is 30.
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
    public void initView(){

        // Row clicks act only in withdrawal mode, copying the row's fields into extras for
        // CrashDetailActivity. position indexes showList directly because the adapter was built
        // over that same list.
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if(queryType.equals("2")){
                    Intent intent=new Intent(ProfitDetailsActivity.this, CrashDetailActivity.class);
                    CrashDetailsDTO.DrawingBean bean = showList.get(position);
                    intent.putExtra("bankname",bean.getBankName());
                    intent.putExtra("amount",bean.getAmount());
                    intent.putExtra("tail",bean.getTail());
                    intent.putExtra("time",bean.getPaytime());
                    intent.putExtra("type",bean.getPayType());
                    intent.putExtra("cash_satu",bean.getType());//提现方式
                    intent.putExtra("ordernum",bean.getOrderNum());
                    intent.putExtra("service",bean.getFee());
                    intent.putExtra("factAmount",bean.getFactAmount());
                    intent.putExtra("state",bean.getStatus());
                    startActivity(intent);
                }

            }
        });
    }

    private void requestInfo() {
        // Dates not in use go out as empty strings, since changeBg2 and cleanData clear them. The
        // page size is fixed at 20 and the agent number is read through
        // BuildConfig.getSharedPreferences under "agent_name".
        Map<String,String > params1=new HashMap<>();
        params1.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params1.put("pageNum",""+pageNum);
        params1.put("pageSize","20");
        params1.put("queryType",queryType);
        params1.put("profitType",profitType);
        params1.put("type",""+topTimeType);
        params1.put("queryMonth",dayDateStr3);
        params1.put("startDate",dayDateStr);
        params1.put("endDate",dayDateStr2);

        // The filter map is serialized to JSON and sent as the single requestData field.
        String params = MyGson.toJson(params1);
        Map<String, String> params2 = new HashMap<>();
        params2.put("requestData", params);
        //开启异步任务进行网络请求
        new NetContent(mHandler, params2).execute("pmsAgentInfoAction/drawingsDetail.action");


    }



    /**
     * Task for one page request, with a new instance per call. handleNetworkProcess keeps the POST
     * response text in result, and handleResult parses it.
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

            // Returns "0" for any non-null result and "1" otherwise; handleResult checks result
            // itself and does not use this code.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);//使用post请求
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The refresh or load-more animation is ended first, so it stops even when the
            // response is empty or fails.
            if(searchType==0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)) {
                CrashDetailsDTO crashDetailsDetailDTO= MyGson.fromJson(mContext,result, CrashDetailsDTO.class);
                if(crashDetailsDetailDTO!=null){
                    // retCode 0 means success. Any other code shows retMessage and, on a first
                    // page, switches to the empty view.
                    if(crashDetailsDetailDTO.getRetCode()==0){
                        // list and typeListBeans are replaced on each success. valueStrings is
                        // rebuilt only when types arrive, in the same index order as
                        // typeListBeans.
                        list=crashDetailsDetailDTO.getDrawing();
                        typeListBeans=crashDetailsDetailDTO.getProfitTypeList();
                        if(crashDetailsDetailDTO.getAmountSum()!=null){
                            csah_out_number.setText(crashDetailsDetailDTO.getAmountSum());
                        }
                        if(typeListBeans!=null&&typeListBeans.size()>0){
                            valueStrings=new ArrayList<>();
                            for(int i=0;i<typeListBeans.size();i++){
                                valueStrings.add(typeListBeans.get(i).getValue());
                            }
                        }

                        if (searchType == 1) {// 表明是上拉加载,需要将数据累加
                            // Only non-empty pages are added; an empty page leaves showList as it
                            // was, so earlier pages stay visible.
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        } else {// 表明是下拉刷新,重新给集合赋值
                            // Clearing first means a new query or tab never shows rows from the
                            // previous one.
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }
                        // The adapter is created on the first non-empty result and is only
                        // notified after that, which works because showList changes in place.
                        if (showList != null && showList.size()>0) {
                            if (adapter == null) {
                                adapter = new CrashDetailAdapter(ProfitDetailsActivity.this,showList);
                                pullToRefreshListView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        }else{
                            // During load-more showList still holds earlier pages, so the empty
                            // view appears only when the whole list is empty.
                            rl_empty.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                        }
                    }else{
                        // A failed load-more keeps the shown rows and undoes pageNum++; a failed
                        // first page switches to the empty view.
                        if(searchType==1){
                            pageNum--;
                        }else{
                            rl_empty.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(mContext,crashDetailsDetailDTO.getRetMessage());
                    }
                }else{
                    // A response that cannot be parsed gets the same rollback or empty view, but
                    // no toast.
                    if(searchType==1){
                        pageNum--;
                    }else{
                        rl_empty.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.GONE);
                    }
                }
            }else if(searchType==1){
                // With empty or missing response text, only a load-more is rolled back; a refresh
                // leaves the current view unchanged.
                pageNum--;
            }



        }

    }


}
