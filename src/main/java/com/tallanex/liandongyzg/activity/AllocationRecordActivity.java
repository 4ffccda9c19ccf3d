/*
 * Lists allocation records under three tabs, chosen by type: "1" for own, "2" for subordinates'
 * and "3" for received records, the last also sending queryReceive "1". A tab click,
 * pull-to-refresh or load-more updates the shared paging state (type, pageNum, searchType, query,
 * queryReceive) and calls request(), which posts that state as JSON through NetContent.
 * NetContent's handleResult first ends the refresh or load-more animation. It then replaces
 * showList on a first page or appends to it on load-more, and rolls pageNum back when a later page
 * fails. Tapping a row opens TerminalRecordActivity with the row's id and the current type.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import com.tallanex.liandongyzg.adapter.AllocationRecordAdapter;
import com.tallanex.liandongyzg.adapter.AllocationRecordupAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AllocationRecordDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ：机具分配记录
 */
public class AllocationRecordActivity extends BaseActivity {
    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout) //加载刷新
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.tv_receive_record)
    TextView tv_receive_record;

    private Context mContext = this;
    private String type = "1"; //1为自己，2为下级，3为自己接收的
    private List<AllocationRecordDTO.DistributionRecordListDTO> list;
    /**
     * Starts null and is only ever set to "" here; request() sends null as "".
     */
    private String query;
    /**
     * Set to "1" only by the received-records tab, and to "" by the other two.
     */
    private String queryReceive = "";
    private AllocationRecordAdapter adapter;
    private AllocationRecordupAdapter upadapter;
    private int searchType = 0; //0为刷新，1为加载更多
    /**
     * 1-based page sent with each request; load-more raises it before requesting, and a failed
     * load-more lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows now shown and the list handed to the adapter; created in initRefresh(), which must run
     * before any result arrives or any row is clicked.
     */
    private List<AllocationRecordDTO.DistributionRecordListDTO> showList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_record);
        ButterKnife.bind(this);
        // Order matters: initRefresh() creates showList, which the first request's result writes
        // into.
        init();
        initRefresh(); //下拉刷新
        request();
    }

    /**
     * 初始化刷新
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // A static setter, so the header creator applies to refresh layouts across the app, not
        // just this screen's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局默认样式
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                //设置RefreshHeader样式
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Pull-to-refresh always reloads page 1 of the current tab in replace mode.
                pageNum = 1;
                searchType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with pages 1 and 2 shown, pageNum becomes 3 and page 3 is
                // requested; if that fails, handleResult sets it back to 2.
                searchType = 1;
                pageNum = pageNum + 1;
                request();
            }
        });
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mContext, TerminalRecordActivity.class);
                // position indexes showList, the same list the adapter was given; the id is sent
                // as a string and the current tab type as "way".
                intent.putExtra("id", showList.get(position).getId() + "");
                intent.putExtra("way", type);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.tv_trade_day)
    public void getDayDate(View view) {
        // Each tab resets to page 1 in replace mode and clears the query before requesting; the
        // highlight changes at once, before the result arrives.
        type = "1";
        pageNum = 1;
        searchType = 0;
        query = "";
        queryReceive = "";
        request();
        changeBg(view.getId());
    }

    @OnClick(R.id.tv_trade_month)
    public void getMonthDate(View view) {
        type = "2";
        pageNum = 1;
        searchType = 0;
        query = "";
        queryReceive = "";
        request();
        changeBg(view.getId());
    }

    @OnClick(R.id.tv_receive_record)
    public void getData(View view) {
        type = "3";
        pageNum = 1;
        searchType = 0;
        query = "";
        queryReceive = "1";
        request();
        changeBg(view.getId());
    }

    /**
     * 改变背景
     *
     * @param id
     */
    private void changeBg(int id) {
        // The chosen tab gets the jilu_p background with white text, and the other two get jilu_n
        // with #4C94F2 text; any other id changes nothing.
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.jilu_p));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_trade_month.setTextColor(Color.parseColor("#4C94F2"));
                tv_receive_record.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_receive_record.setTextColor(Color.parseColor("#4C94F2"));
                break;
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_trade_day.setTextColor(Color.parseColor("#4C94F2"));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.jilu_p));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_receive_record.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_receive_record.setTextColor(Color.parseColor("#4C94F2"));
                break;
            case R.id.tv_receive_record:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_trade_day.setTextColor(Color.parseColor("#4C94F2"));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.jilu_n));
                tv_trade_month.setTextColor(Color.parseColor("#4C94F2"));
                tv_receive_record.setBackground(getResources().getDrawable(R.mipmap.jilu_p));
                tv_receive_record.setTextColor(getResources().getColor(R.color.white));

                break;
        }
    }


    /**
     * Builds the parameters from the current state and sends them as one JSON string under
     * requestData. For example, page 2 of the received tab sends typeOperation "3", pageNum "2",
     * pageSize "10", query "" and queryReceive "1".
     */
    public void request() {
        //请求参数
        Map<String, String> data = new HashMap<>();
        data.put("agentNumber", InitApplication.userNumber);
        data.put("typeOperation", type + "");
        // query is null until a tab is clicked, so the first request sends "" rather than a null
        // value.
        if (query != null) {
            data.put("query", query); //查询条件
        } else {
            data.put("query", "");
        }
        data.put("pageSize", pageSize + "");
        data.put("pageNum", pageNum + "");
        data.put("queryReceive", queryReceive + ""); //查询接收

        String jsonString = MyGson.toJson(data);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", jsonString);
        new NetContent(mHandler, map).execute("cloudTerminalInventorAction/distributionRecord.action");
    }

    /**
     * Handles UI messages for the task it is passed to. For ui_show_text, arg1 is a string
     * resource id shown as a toast; the two dialog ids show or hide the progress dialog.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (null != mContext) {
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

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response body is kept in result for handleResult; params[0] is the action path
            // passed to execute().
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);

            // Returns "0" for any non-null response and "1" when the post returned null.
            return result != null ? "0" : "1"; // "1"表示请求网络失败
        }

        @Override
        protected void handleResult() {
            // Stops whichever indicator the current mode started, judged by searchType at the
            // moment the result is handled.
            if (searchType == 0) { //刷新
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)) {
                AllocationRecordDTO dto = MyGson.fromJson(mContext, result, AllocationRecordDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        list = dto.getDistributionRecordListX();
                        // Load-more appends only non-empty pages, so an empty later page leaves
                        // the shown rows unchanged.
                        if (searchType == 1) { //加载更多时追加
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        } else {
                            // A first-page load replaces everything, which also clears the rows
                            // when the server returns none.
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }
                        if (showList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // A new adapter is built after any first-page load, or when none
                            // exists yet; on load-more the existing one gets the current type and
                            // is told the data changed.
                            if (searchType == 0 || adapter == null) {
                                adapter = new AllocationRecordAdapter(mContext, showList, type);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.setType(type);
                                adapter.notifyDataSetChanged();
                            }
                            listView.setVisibility(View.VISIBLE);

                        } else {
                            // With no rows at all, the empty view takes the list's place.
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A nonzero retCode shows the server's message; on a first page it also
                        // hides the list behind the empty view.
                        if (searchType == 1) {
                            // Giving back the failed page makes the next load-more ask for that
                            // same page again.
                            pageNum = pageNum - 1;
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }

                } else {
                    // With no dto from parsing, the outcome matches an error code except that no
                    // message is shown.
                    if (searchType == 1) {
                        pageNum = pageNum - 1;
                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // An empty or null response rolls the page back on load-more and leaves the list
                // as it was; on a first page only the empty view is shown, and listView's
                // visibility is left unchanged.
                if (searchType == 1) {
                    pageNum = pageNum - 1;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }

        }


    }
}
