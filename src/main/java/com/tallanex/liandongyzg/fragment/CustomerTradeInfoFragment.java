/*
 * Shows a merchant's trade summary in a top list and a paged trade detail list below it, with
 * pull-to-refresh and load-more. page and searchType are shared state: the refresh and load-more
 * listeners set them before calling getBasicInfo. getBasicInfo sends page as pageNum with 20 rows
 * per page. NetContent2.handleResult reads both fields to decide whether to finish the refresh or
 * the load-more, and whether to replace or extend bottomShowList. The merchant id comes from the
 * hosting activity's intent extra "id".
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CustomerTradeInfoBottomAdapter;
import com.tallanex.liandongyzg.adapter.CustomerTradeInfoTopAdapter;
import com.tallanex.liandongyzg.jsondto.CustomerTradeInfoDTo;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerTradeInfoFragment extends Fragment {

    @BindView(R.id.trade_top_list)
    RecyclerView trade_top_list;
    @BindView(R.id.trade_bottom_list)
    RecyclerView trade_bottom_list;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;


    /**
     * Summary rows from the latest successful response.
     */
    private List<CustomerTradeInfoDTo.DataBean> topList;
    /**
     * Detail rows of the latest page only; bottomShowList holds what is actually displayed.
     */
    private List<CustomerTradeInfoDTo.TransDetailBean> bottomList;
    private List<CustomerTradeInfoDTo.TransDetailBean> bottomShowList = new ArrayList<>();

    private CustomerTradeInfoBottomAdapter customerTradeInfoBottomAdapter;
    private CustomerTradeInfoTopAdapter customerTradeInfoTopAdapter;

    private String id;

    /**
     * One-based page number, sent as pageNum.
     */
    private int page = 1;
    private int searchType = 0;//0是刷新，1是加载更多

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_trade_info_fragment, container, false);
        // Must be read before getBasicInfo below, which sends it as mercId.
        id = getActivity().getIntent().getStringExtra("id");
        ButterKnife.bind(this, view);
        trade_top_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        trade_bottom_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The listeners must be in place before the first load.
        initRefresh();
        getBasicInfo();
        return view;
    }

    /**
     * The header creator set here is static, so it applies to refresh layouts created after this
     * call, not only to this fragment's layout.
     */
    public void initRefresh() {

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // layout is the refresh layout whose header is being created.
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//设置主题颜色
                // A refresh always returns to the first page.
                page = 1;
                searchType = 0;
                getBasicInfo();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1;
                // page is advanced before the request; handleResult undoes the step unless the
                // load succeeds.
                page++;
                getBasicInfo();
            }
        });
    }


    /**
     * Passed to each NetContent2. It calls HProgress.show or dismiss, or passes arg1 to
     * AppToast.showLongText, but only while the fragment is attached.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Requests the page named by page. searchType is not sent; it only tells handleResult how to
     * merge the rows.
     */
    public void getBasicInfo() {
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("mercId", id);
        mParams.put("pageNum", page + "");
        mParams.put("pageSize", "20");//每页多少条
        String json = MyGson.toJson(mParams);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", json);
        NetContent2 mNetRetrieval = new NetContent2(mHandler, 0, param);
        mNetRetrieval.execute("cloudAgentRecommendAction/getTransInfo.action");
    }

    /**
     * The only request type here. It stores the raw response in result on the background side and
     * merges it into the lists in handleResult.
     */
    public class NetContent2 extends NetAsyncTask {
        private int type;
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The refresh or load-more state is ended first, so it also ends when the response is
            // empty or an error.
            if (searchType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
                // Example: on page 2, a load-more sends page 3. Here page drops back to 2, and
                // only a retCode of 0 raises it to 3 again. A failed load-more therefore asks for
                // page 3 again next time.
                page--;
            }
            if (result != null && !"".equals(result)) {
                CustomerTradeInfoDTo tradeInfoDTo = MyGson.fromJson(getActivity(), result, CustomerTradeInfoDTo.class);
                if (tradeInfoDTo != null) {
                    if (tradeInfoDTo.getRetCode() == 0) {
                        if (searchType == 1) {
                            page++;
                        }
                        topList = tradeInfoDTo.getData();
                        bottomList = tradeInfoDTo.getTransDetail();
                        // An empty summary keeps the previous top adapter.
                        if (topList != null && topList.size() > 0) {
                            customerTradeInfoTopAdapter = new CustomerTradeInfoTopAdapter(getActivity(), topList);
                            trade_top_list.setAdapter(customerTradeInfoTopAdapter);
                        }
                        // A missing detail list counts as zero rows, so the merge below needs no
                        // null checks.
                        if (bottomList == null) {
                            bottomList = new ArrayList<>();
                        }
                        // A refresh starts a new list. A load-more appends to the existing one,
                        // which starts out as an empty list before any load succeeds.
                        if (searchType == 0) {
                            bottomShowList = new ArrayList<>();
                            bottomShowList.addAll(bottomList);
                        } else {
                            bottomShowList.addAll(bottomList);
                        }


                        // A refresh always rebuilds the adapter, even with no rows, so old rows
                        // are cleared. A load-more with nothing accumulated changes nothing.
                        if (bottomShowList != null && (bottomShowList.size() > 0 || searchType == 0)) {
                            // a refresh replaces bottomShowList, so the adapter must be rebuilt on it
                            if (customerTradeInfoBottomAdapter == null || searchType == 0) {
                                customerTradeInfoBottomAdapter = new CustomerTradeInfoBottomAdapter(getActivity(), bottomShowList);
                                trade_bottom_list.setAdapter(customerTradeInfoBottomAdapter);
                            } else {
                                // Appended rows are already in the list the adapter holds, so
                                // notifying it is enough.
                                customerTradeInfoBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-zero retCode shows the server's message, and the rows stay as they
                        // were.
                        AppToast.showLongText(getActivity(), tradeInfoDTo.getRetMessage());
                    }
                }
            }
        }
    }
}
