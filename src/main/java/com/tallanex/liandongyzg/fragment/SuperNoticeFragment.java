/*
 * Lists notices for the current agent, loaded from the server and drawn with a read or unread
 * color per item. requestInfo builds the query from saved preferences and starts a NetContent
 * task; its handleResult parses the stored response, refills mDates, switches between the list and
 * the empty view, and refreshes the adapter. Requests fire on resume, on every visibility change
 * and on pull-down refresh. Tapping an item marks it read, lowers and broadcasts the saved badge
 * count, then opens MessageDetailActivity with the text split at the first full-width comma.
 * onDestroy cancels every started task and unbinds the views.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.MessageDetailActivity;
import com.tallanex.liandongyzg.activity.MessageListActivity;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MsgListInfo;
import com.tallanex.liandongyzg.jsondto.MsgResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.listener.ReStartListener;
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

public class SuperNoticeFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    /**
     * The only request type used here; requestInfo and handleResult both act only when the type
     * equals this value.
     */
    public static final int ACTIV_MSG = 0x01;

    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.common_pull_refresh_view_show)
    PullToRefreshView commonPullRefreshViewShow;
    private CommonAdapter<MsgListInfo> adapter;
    /**
     * Backing list shared with the adapter; handleResult clears and refills it in place rather
     * than replacing it.
     */
    private ArrayList<MsgListInfo> mDates;

    private Unbinder mUnbinder;
    private View friendView;
    private NetContent netContent;
    private final List<NetContent> mTasks = new ArrayList<>();
    private InitApplication initApp;

    /**
     * Every case except ui_show_dialog also ends the header refresh animation, so the pull view
     * stops spinning whether the load succeeded, failed or only closed its dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // getActivity() is null once the fragment is detached, so the dialog and toast
                    // are skipped then.
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    if (commonPullRefreshViewShow != null) {
                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                    }
                    break;
                case R.id.ui_update_ui:
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        super.onCreateView(inflater, parentView, savedInstanceState);
        friendView = inflater.inflate(R.layout.fragment_active_merchant, parentView, false);
        initApp = InitApplication.getInstance();
        mUnbinder = ButterKnife.bind(this, friendView);
        // initData uses the bound views, so it has to run after ButterKnife.bind.
        initData();

        return friendView;
    }

    /**
     * 初始化 数据，适配器，刷新参数 等
     */
    private void initData() {
        ((MessageListActivity) getActivity()).setReStartListener(new ReStartListener() {

            // The host must be a MessageListActivity, since initData casts getActivity() to it.
            // When the host's restart hook fires, rows are redrawn so items marked read in the
            // meantime switch color; nothing happens while the list is empty.
            @Override
            public void reStart() {
                if (mDates != null && mDates.size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mDates = new ArrayList<>();
        adapter = new CommonAdapter<MsgListInfo>(getActivity(), mDates, R.layout.msg_list_item) {
            // Text colors of the content view as first seen, captured once and used to restore
            // unread rows, because a recycled row may still carry the read color.
            private ColorStateList mUnreadColors;

            @Override
            public void convert(ViewHolder holder, MsgListInfo dto, int position) {
                TextView contentView = (TextView) holder.getView(R.id.msg_content);
                if (mUnreadColors == null) {
                    mUnreadColors = contentView.getTextColors();
                }
                // Read state is a boolean preference keyed "tuisong-" plus the notice id, set on
                // the first tap; for example, id 42 uses the key tuisong-42.
                if (BuildConfig.isBooleanPreferences("tuisong-" + mDates.get(position).getId(), false)) {
                    ((TextView) holder.getView(R.id.msg_content)).setTextColor(Color.rgb(0xff, 0xcc, 0xcc));
                } else {
                    contentView.setTextColor(mUnreadColors);
                }
                String content = "";
                String date = "";
                // Text before the first full-width comma becomes the row's content and the rest
                // its date; for example, "A，B" shows "A" and "B". Without a comma the date stays
                // empty.
                if ((dto.getContent().contains("，"))) {
                    content = dto.getContent().substring(0, dto.getContent().indexOf("，"));
                    date = dto.getContent().substring(dto.getContent().indexOf("，") + 1, dto.getContent().length());
                } else {
                    content = dto.getContent();
                }
                holder.setText(R.id.msg_content, content);
                holder.setText(R.id.msg_date, date);
            }
        };
        commonListViewShow.setAdapter(adapter);
        commonListViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
                // Only the first tap on an unread item changes the badge count, so repeat taps on
                // the same notice do not lower it again.
                if (!BuildConfig.isBooleanPreferences("tuisong-" + mDates.get(i).getId(), false)) {
                    BuildConfig.setBooleanPreferences("tuisong-" + mDates.get(i).getId(), true);
                    // The badge count is kept as a string preference; for example, "3" becomes 2,
                    // which is saved and broadcast as "2". A result below zero is still saved but
                    // not broadcast.
                    int number = Integer.valueOf(BuildConfig.getSharedPreferences("badgecount")) - 1;
                    BuildConfig.setSharedPreferences("badgecount", String.valueOf(number));
                    if(number >= 0){
                        Intent intent = new Intent();
                        intent.setAction("com.tallanex.klyshhr.myAction");
                        intent.putExtra("count", String.valueOf(number));
                        getActivity().getApplicationContext().sendBroadcast(intent);
                    }
                }
                String msgDate = "";
                String msgContent = "";
                String msgTitle = "";
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // The detail screen uses the same first-comma split for title and body, but its
                // date is the notice's createTime rather than the text after the comma.
                if ((mDates.get(i).getContent().contains("，"))) {
                    msgDate = mDates.get(i).getCreateTime();
                    msgTitle = mDates.get(i).getContent().substring(0, mDates.get(i).getContent().indexOf("，"));
                    msgContent = mDates.get(i).getContent().substring(mDates.get(i).getContent().indexOf("，") + 1, mDates.get(i).getContent().length());
                } else {
                    msgTitle = mDates.get(i).getContent();
                    msgDate = mDates.get(i).getCreateTime();
                    msgContent = "";
                }
                intent.putExtra("msgDate", msgDate);
                intent.putExtra("msgContent", msgContent);
                intent.putExtra("msgTitle", msgTitle);
                intent.putExtra("size", mDates.size());
                startActivity(intent);

            }
        });

        // Registers for header and footer pulls, starts and at once completes both animations, and
        // hides the footer; onFooterRefresh does nothing, so only a pull-down reloads.
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        commonPullRefreshViewShow.headerRefreshing();
        commonPullRefreshViewShow.setOnFooterRefreshListener(this);
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    /**
     * Reloads on every resume, so returning from the detail screen fetches the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestInfo(ACTIV_MSG);
    }

    /**
     * 请求网络及参数
     *
     * @param type
     */
    private void requestInfo(int type) {
        // params carries a single entry, requestData, whose value is the JSON text of the query
        // map built below.
        Map<String, String> params = new HashMap<String, String>();
        String actionId = "";
        if (ACTIV_MSG == type) {

            Map<String, String> map = new HashMap<>();

            // status and noticeType are sent as fixed values, while agentPhone and agentNo come
            // from preferences saved at login.
            map.put("status", "" + 0);
            map.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
            map.put("noticeType", "4");
            map.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
            params.put("requestData", MyGson.toJson(map));
            actionId = "/pmsMerchantInfoAction/serarchMerchantNotice.action";
        }
        // Each request creates a new task. netContent keeps only the latest one; onDestroy cancels
        // every task started here.
        netContent = new NetContent(mHandler, type, params);
        mTasks.add(netContent);
        netContent.execute(actionId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * Requests on every visibility change, whether the fragment is shown or hidden, on top of
     * onResume, so a single visit can start more than one task.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        requestInfo(ACTIV_MSG);
    }

    @Override
    protected void reuseView(boolean reuse) {
        super.reuseView(reuse);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (NetContent task : mTasks) {
            task.cancel(true);
        }
        mTasks.clear();
        mUnbinder.unbind();
    }

    /**
     * A pull-down reloads the whole list; there is no paging.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        requestInfo(ACTIV_MSG);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    /**
     * 从网络获取数据
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Raw response body saved by the network step and read later by handleResult.
         */
        private String result;
        private Map<String, String> mParams;
        private int mType = ACTIV_MSG;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // arg0[0] is the action path given to execute. The returned code only tells whether
            // any response came back; the body itself is kept in result for handleResult.
            String responseStr = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            result = responseStr;
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A missing or empty response leaves the list and the views as they were.
            if (result == null || "".equals(result)) {
                return;
            }
            switch (mType) {
                case ACTIV_MSG:
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    commonPullRefreshViewShow.onFooterRefreshComplete();
                    // A null dto is ignored, and a nonzero retCode shows the server's message
                    // while keeping the current list.
                    MsgResponseDTO dto = MyGson.fromJson(getActivity(), result, MsgResponseDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode() == 0) {
                            // Clearing before addAll replaces the list instead of appending, so
                            // repeated refreshes never duplicate items; a null listnotice leaves
                            // it empty, which shows rl_empty.
                            mDates.clear();
                            if (dto.getListnotice() != null) {
                                mDates.addAll(dto.getListnotice());
                            }
                            if(mDates != null && mDates.size() > 0){
                                rl_empty.setVisibility(View.GONE);
                                commonListViewShow.setVisibility(View.VISIBLE);
                            }else{
                                rl_empty.setVisibility(View.VISIBLE);
                                commonListViewShow.setVisibility(View.GONE);
                            }
                            adapter.setDates(mDates);
                        } else {
                            AppToast.showLongText(getActivity(), dto.getRetMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
