/*
 * Loads one type of notice for the signed-in agent and shows it in a pull-to-refresh list.
 * BaseFragment's visibility callback and the pull-down header both call requestInfo. requestInfo
 * builds a JSON requestData parameter and starts a NetContent task with mHandler. That handler
 * shows and hides the progress dialog and ends the header refresh, while handleResult replaces
 * mDates and toggles the empty layout. mDates is shared by the adapter, the click listener and the
 * task, so it is only refilled in place, never reassigned.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.MessageDetailActivity;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.jsondto.MsgResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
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
 * 活动商家：the first message tab of MessageListActivity. Lists the notices of one noticeType
 * ("0" here; OrderMessageFragment and OSNoticeFragment change only the type, with the same
 * numbers as MessageTypeActivity), reloads when shown and on pull-down, and opens a notice in
 * MessageDetailActivity.
 */
public class ActiveMerchantFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener {

    /**
     * The noticeType sent to the server.
     */
    protected String noticeType = "0";

    private ListView commonListViewShow;
    private RelativeLayout rl_empty;
    private PullToRefreshView commonPullRefreshViewShow;
    private CommonAdapter<MsgResponseDTO.ListnoticeBean> adapter;
    /**
     * Backing list passed to the adapter and read by the click listener. It is cleared and
     * refilled rather than reassigned, so the adapter keeps working on the same object.
     */
    private List<MsgResponseDTO.ListnoticeBean> mDates = new ArrayList<>();

    /**
     * Picks an action by msg.what: show the progress dialog, dismiss it, or toast the int carried
     * in arg1. The dismiss and text cases also end the pull-down header, so it does not keep
     * spinning after a request ends or fails.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // getActivity() is null once the fragment is detached, so the dialog is only
                    // shown while attached.
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_merchant, container, false);
        commonListViewShow = (ListView) view.findViewById(R.id.common_listview_show);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        commonPullRefreshViewShow = (PullToRefreshView) view.findViewById(R.id.common_pull_refresh_view_show);
        // Must run after the three views are found, because initData sets the adapter and
        // listeners on them.
        initData();
        return view;
    }

    private void initData() {
        adapter = new CommonAdapter<MsgResponseDTO.ListnoticeBean>(getActivity(), mDates, R.layout.msg_list_item) {
            @Override
            public void convert(ViewHolder holder, MsgResponseDTO.ListnoticeBean item, int position) {
                // The row shows extends1 as its text and createTime as its date; the detail screen
                // gets extends1 as the title and content as the body.
                holder.setText(R.id.msg_content, item.getExtends1());
                holder.setText(R.id.msg_date, item.getCreateTime());
            }
        };
        commonListViewShow.setAdapter(adapter);
        commonListViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("msgDate", mDates.get(position).getCreateTime());
                intent.putExtra("msgContent", mDates.get(position).getContent());
                intent.putExtra("msgTitle", mDates.get(position).getExtends1());
                // size is the count of loaded notices at tap time, e.g. 5 when five rows are
                // listed.
                intent.putExtra("size", mDates.size());
                startActivity(intent);
            }
        });
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        // Only pull-down reloads; the whole list comes in one reply.
        commonPullRefreshViewShow.setFooterInvisible();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every change to visible, not only the first, so switching back to this tab
        // refreshes it; changes to hidden do nothing.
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
        // status is always "0" here; only noticeType differs between the notice tabs. agentPhone
        // is filled from the stored login_agentnum value and agentNo from agent_name, both read at
        // call time.
        map.put("status", "0");
        map.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("noticeType", noticeType);
        map.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
        Map<String, String> params = new HashMap<>();
        // The server takes the whole filter as one JSON string under requestData, e.g. one
        // carrying noticeType "1" for OrderMessageFragment.
        params.put("requestData", MyGson.toJson(map));
        // A new task is started for each request, and every task writes into the same mDates when
        // it finishes.
        new NetContent(mHandler, params).execute("pmsMerchantInfoAction/serarchMerchantNotice.action");
    }

    /**
     * One POST request: handleNetworkProcess sends it with params[0] as the action path and keeps
     * the raw reply in result, and handleResult then parses that reply.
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
            // Tells the base task whether a reply came back: "0" for any non-null body, "1" for
            // none.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // The reply can arrive after the fragment has left its activity.
            if (result == null || "".equals(result) || getActivity() == null) {
                return;
            }
            MsgResponseDTO dto = MyGson.fromJson(getActivity(), result, MsgResponseDTO.class);
            if (dto != null) {
                // Only retCode 0 replaces the list; any other code keeps the old rows and toasts
                // retMessage. A null dto, e.g. from an unparseable reply, changes nothing.
                if (dto.getRetCode() == 0) {
                    mDates.clear();
                    // A missing listnotice counts as empty: the list is still cleared, so the
                    // empty layout shows.
                    if (dto.getListnotice() != null) {
                        mDates.addAll(dto.getListnotice());
                    }
                    adapter.notifyDataSetChanged();
                    // E.g. three notices hide rl_empty and show the list; zero notices do the
                    // reverse.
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
