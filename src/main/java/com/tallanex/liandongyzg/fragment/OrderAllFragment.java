/*
 * Loads the signed-in agent's orders, filtered by status, into a pull-to-refresh list with an
 * empty-state layout. Views are bound by ButterKnife in onCreateView and unbound in onDestroy.
 * BaseFragment's visibility callback and the pull-down header both call requestInfo, which starts
 * a NetContent task with mHandler. The handler drives the progress dialog and ends the header
 * refresh, and handleResult refills mDates in place and toggles the empty layout.
 */
package com.tallanex.liandongyzg.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SettleRequestDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部订单：the first tab of MyOrderListActivity. Lists the agent's machine orders of one status
 * ("" for all; WaitPayFragment, WaitDeliverFragment and WaitReceiveFragment set "0", "1" and
 * "2"), reloading when shown and on pull-down.
 */
public class OrderAllFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind, which is why the
     * handler checks the pull view for null.
     */
    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    @BindView(R.id.common_pull_refresh_view_show)
    PullToRefreshView commonPullRefreshViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * The order status sent to the server.
     */
    protected String status = "";

    /**
     * Kept so onDestroy can clear the bindings made in onCreateView.
     */
    private Unbinder mUnbinder;
    private CommonAdapter<SettleRequestDTO> adapter;
    /**
     * Shared by the adapter and the result handler; refilled in place so the adapter keeps the
     * same list object.
     */
    private List<SettleRequestDTO> mDates = new ArrayList<>();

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
                    // The bound view may already be null after unbind when a late message arrives.
                    if (commonPullRefreshViewShow != null) {
                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                    }
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    if (commonPullRefreshViewShow != null) {
                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_order_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        adapter = new CommonAdapter<SettleRequestDTO>(getActivity(), mDates, R.layout.screen_order_item) {
            @Override
            public void convert(ViewHolder holder, SettleRequestDTO item, int position) {
                // Each row labels its values, e.g. factAmount 120 shows 金额：120元. A null field
                // shows as the text null through string concatenation.
                holder.setText(R.id.order_number, "订单号：" + item.getId());
                holder.setText(R.id.order_num, "数量：" + item.getNum());
                holder.setText(R.id.order_money, "金额：" + item.getFactAmount() + "元");
                holder.setText(R.id.order_receiver, "收货人：" + item.getTgName());
            }
        };
        commonListViewShow.setAdapter(adapter);
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        // Hides the load-more footer; no paging is requested, so pull-down is the only reload.
        commonPullRefreshViewShow.setFooterInvisible();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the three bound views; calling unbind on the same binding again would throw.
        mUnbinder.unbind();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every show, so returning to the tab refreshes it.
        if (isVisible) {
            requestInfo();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        requestInfo();
    }

    private void requestInfo() {
        Map<String, String> map = new HashMap<>();
        // agent_no comes from the stored agent_name value, read at call time. The status field set
        // by the subclass constructor goes in as is, and it is empty for this tab.
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map.put("status", status);
        Map<String, String> params = new HashMap<>();
        // The filter travels as one JSON string in requestData, posted to the order list action.
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("pmsOrderMainAction/orderList.action");
    }

    /**
     * The order list reply. Each order has the fields of the settle request that placed it.
     */
    public static class OrderListDTO extends BaseDTO {
        /**
         * Stays null when the reply has no list; handleResult treats that as no orders.
         */
        private List<SettleRequestDTO> list;

        public List<SettleRequestDTO> getList() {
            return list;
        }

        public void setList(List<SettleRequestDTO> list) {
            this.list = list;
        }
    }

    /**
     * One POST per call; the raw reply is kept in result between the network step and
     * handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // "0" when any body came back, "1" when none.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // The reply can arrive after the fragment has left its activity.
            if (result == null || "".equals(result) || getActivity() == null) {
                return;
            }
            OrderListDTO dto = MyGson.fromJson(getActivity(), result, OrderListDTO.class);
            if (dto != null) {
                // Non-zero codes keep the old rows and toast retMessage; a null dto changes
                // nothing.
                if (dto.getRetCode() == 0) {
                    mDates.clear();
                    if (dto.getList() != null) {
                        mDates.addAll(dto.getList());
                    }
                    adapter.notifyDataSetChanged();
                    // E.g. two orders show the list; an empty or missing list shows rl_empty
                    // instead.
                    if (mDates.size() > 0) {
                        rl_empty.setVisibility(View.GONE);
                        commonListViewShow.setVisibility(View.VISIBLE);
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        commonListViewShow.setVisibility(View.GONE);
                    }
                } else {
                    AppToast.showLongText(getActivity(), dto.getRetMessage());
                }
            }
        }
    }
}
