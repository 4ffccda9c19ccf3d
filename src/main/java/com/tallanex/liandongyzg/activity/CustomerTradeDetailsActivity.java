/*
 * Lists a merchant's trade records for the current or previous month, fetched page by page with
 * pull-to-refresh and load-more, and shows the month's total. Every fetch goes through
 * getBasicInfo, which reads the shared id, month and page fields, and through NetContent2, whose
 * handleResult updates topList, the list view and the total. searchType tells handleResult whether
 * a response replaces the rows (0) or appends them (1). page is raised before a load-more request
 * and stays raised only if that request succeeds. mHandler, passed to each task, reacts to dialog
 * and toast messages.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CustomerTradeDetailsAdapter;
import com.tallanex.liandongyzg.adapter.CustomerTradeInfoBottomAdapter;
import com.tallanex.liandongyzg.adapter.CustomerTradeInfoTopAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.CustomerTradeDetailsDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerTradeDetailsActivity extends BaseActivity{

    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.common_pull_refresh_view_show)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.trade_sum_title)
    TextView tradeSumTitle;
    @BindView(R.id.sum_money)
    TextView sumMoney;
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_title)
    TextView topTitle;

    private Context context = this;
    private CustomerTradeDetailsAdapter customadapter;
    private CustomerTradeInfoTopAdapter customerTradeInfoTopAdapter;
    private CustomerTradeInfoBottomAdapter customerTradeInfoBottomAdapter;
    private String id;
    /**
     * One-based page number sent as pageNum. It is reset to 1 whenever a refresh or a tab switch
     * starts a new list.
     */
    private int page = 1;
    /**
     * 0 for a first page that replaces the rows, 1 for a load-more page that is appended.
     */
    private int searchType = 0;
    /**
     * Sent as currentMonth: "1" asks for this month, "0" for the previous one.
     */
    private String month = "1";
    private String curmonth,upmonth;
    /**
     * allData holds only the rows of the latest response, and topList holds every row shown so
     * far. datalist holds the summary entries, whose first value is shown as the month total.
     */
    private List<CustomerTradeDetailsDTO.DatasDTO> allData;
    private List<CustomerTradeDetailsDTO.DatasDTO> topList;
    private List<CustomerTradeDetailsDTO.DataDTO> datalist;
    @BindView(R.id.pos_type)
    LinearLayout posType;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_trade_details);
        ButterKnife.bind(this);

        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        initRefresh();

        // id must be read before getBasicInfo, which sends it as mercId.
        id = getIntent().getStringExtra("id");

        getBasicInfo();

        Calendar cal = Calendar.getInstance();
        int year =  cal.get(Calendar.YEAR);
        // This local month shadows the field, so the request keeps month "1" and only the labels
        // use the number. In March, for example, month is 3 and month2 is 2 in the same year.
        int month = cal.get(Calendar.MONTH) + 1;
        int month2 = month-1;
        int year2 = year;
        // In January the previous month is December of the previous year
        if (month2 == 0) {
            month2 = 12;
            year2 = year - 1;
        }

        tv_trade_day.setText("本月（"+year+"年"+month+"月）");
        tv_trade_month.setText("上月（"+year2+"年"+month2+"月）");

        // Cached so the tab handlers can switch the total's title without recomputing the months.
        curmonth = year+"年"+month+"月";
        upmonth = year2+"年"+month2+"月";

        tradeSumTitle.setText(curmonth+"交易总额:");
    }

    public void initRefresh(){
        topList = new ArrayList<>();

        //下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator(){
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh starts over from page 1 and replaces the rows.
                page = 1;
                searchType = 0;
                getBasicInfo();
            }
        });

        //上拉加载
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, and handleResult lowers it and raises it
                // again only on success. With page 2, a load sends pageNum 3. Success leaves page
                // at 3, and failure returns it to 2 so the next load retries page 3.
                searchType = 1;
                page++;
                getBasicInfo();
            }
        });

    }

    //返回
    @OnClick({R.id.top_back_btn})
    public void tofinsh(){
        finish();
    }

    @OnClick({R.id.tv_trade_day})
    public void toThisMonth(View view){
        // Switching tabs resets paging so the new month's first page replaces the old month's
        // rows.
        page = 1;
        searchType = 0;
        month = "1";
        changeBg(view.getId());

        getBasicInfo();
        tradeSumTitle.setText(curmonth+"交易总额:");
    }

    @OnClick({R.id.tv_trade_month})
    public void toLastMonth(View view){
        page = 1;
        searchType = 0;
        month = "0";
        changeBg(view.getId());

        getBasicInfo();
        tradeSumTitle.setText(upmonth+"交易总额:");
    }

    public void getBasicInfo(){
        // The query fields are serialized to JSON and sent as the single field requestData, 20
        // rows per page.
        Map<String,String> map = new HashMap<>();
        map.put("mercId",id);
        map.put("currentMonth",month);
        map.put("pageNum",page+"");
        map.put("pageSize","20");
        String param = MyGson.toJson(map);

        Map<String, String> mMap = new HashMap<>();
        mMap.put("requestData",param);

        CustomerTradeDetailsActivity.NetContent2 net = new CustomerTradeDetailsActivity.NetContent2(mHandler, mMap);
        // The action path reaches handleNetworkProcess as params[0].
        net.execute("cloudAgentRecommendAction/getTransInfo.action");
    }

    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The body is kept in result for handleResult. The returned "0" or "1" only marks
            // whether a body came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Ends whichever animation started this request, and undoes the load-more page
            // increase until the response proves good.
            if (searchType == 0) {
                smart_refresh_layout.finishRefresh();
            }else {
                smart_refresh_layout.finishLoadMore();
                page--;
            }

            if (result != null && !"".equals(result)){
                CustomerTradeDetailsDTO dto = MyGson.fromJson(context, result, CustomerTradeDetailsDTO.class);
                if (dto != null){
                    if (dto.getRetCode() == 0){
                        // A good load-more response restores the page that was fetched.
                        if (searchType == 1){
                            page++;
                        }
                        datalist = dto.getData();
                        allData = dto.getDatas();

                        // A missing datas array counts as an empty page.
                        if (allData == null){
                            allData = new ArrayList<>();
                        }


                        if (searchType == 1){
                            if (allData != null && allData.size() > 0){
                                topList.addAll(allData);
                            }
                        }else {
                            // Two good pages of 20 rows give 40 rows in topList. A refresh or tab
                            // switch clears them and keeps only the new first page.
                            topList.clear();
                            if (allData != null && allData.size() > 0){
                                topList.addAll(allData);
                            }
                        }

                        // After an empty load-more page, topList still holds the earlier rows, so
                        // the list stays visible.
                        if (topList != null && topList.size() > 0){
                            // The adapter is created once over the accumulated list, and later
                            // responses only refresh it so the scroll position is kept.
                            if (customadapter == null) {
                                customadapter = new CustomerTradeDetailsAdapter(context,topList);
                                listView.setAdapter(customadapter);
                            } else {
                                customadapter.notifyDataSetChanged();
                            }

                            listView.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        }else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                        // Without summary entries, the earlier total text is left as it was.
                        if (datalist != null && datalist.size() > 0){
                            sumMoney.setText(datalist.get(0).getValue()+"元");
                        }

                    }else {
                        // A nonzero retCode shows the server message and, on a first page, hides
                        // the list. topList keeps its earlier rows.
                        if (searchType == 0) {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }else {
                    // A null DTO hides the list only on a first page, and a failed load-more
                    // leaves the rows already shown.
                    if (searchType == 0) {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (searchType == 0) {
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Styles the tapped tab as selected, with left_bak and white text, and the other tab with
     * rht_bak and #4CBFC9 text. Any other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.left_bak));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.rht_bak));
                tv_trade_month.setTextColor(Color.parseColor("#4CBFC9"));

                break;
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.rht_bak));
                tv_trade_day.setTextColor(Color.parseColor("#4CBFC9"));

                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.left_bak));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));

                break;
            default:
                break;
        }
    }

    /**
     * Reacts to the show-dialog, dismiss-dialog and show-text message ids, and passes msg.arg1 to
     * the toast. The context checks skip the dialog and toast when context is null.
     */
    private Handler mHandler = new Handler() {
        @Override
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

                default:
                    break;
            }
        }

    };
}
