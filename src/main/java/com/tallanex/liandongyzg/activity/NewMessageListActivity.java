/*
 * Lists notices for the logged-in agent, fetched from the server for a notice type passed in the
 * intent. onCreate binds views and sets the layout manager, then requestInfo posts a JSON payload
 * through the inner NetContent task. handleResult parses the reply, and on a non-empty list it
 * builds a MessageListAdapter and attaches the item click that opens MessageDetailActivity. mDates
 * is shared between the result handler and the click listener, and mHandler receives the task's
 * dialog and toast messages.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.MessageListAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MsgResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMessageListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.topBarView)
    TopBarView topBarView;

    private Context context = this;


    private int type = 0;
    /**
     * Replaced by each successful response; the click listener indexes into this list, so it must
     * be the same list given to the adapter.
     */
    private List<MsgResponseDTO.ListnoticeBean> mDates;
    private MessageListAdapter messageListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_message);
        ButterKnife.bind(this);
        topBarView.setTitle("消息中心");
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        initData();
        // The type extra of MessageTypeActivity's row is sent as noticeType; "9" when none is passed
        // (as from the home screen). The int field of the same name plays no part in the request.
        String type = getIntent().getStringExtra("type");
        requestInfo(type != null ? type : "9");
    }

    /**
     * Without a layout manager the RecyclerView lays out no rows, so this is set before any
     * adapter arrives.
     */
    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
    }

    /**
     * The filters go into an inner map that MyGson turns into one JSON string sent as the single
     * requestData parameter. Status is fixed at "0", and the agent phone and number come from the
     * shared preferences keys login_agentnum and agent_name. For type "9" the payload holds status
     * "0", noticeType "9" and the two agent values, in whatever order the HashMap yields.
     */
    private void requestInfo(String type) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> mContent = new HashMap<>();
        mContent.put("status", "0");
        mContent.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        mContent.put("noticeType", type);
        mContent.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));

        String jsonData = MyGson.toJson(mContent);
        params.put("requestData", jsonData);
        // The action path becomes params[0] of handleNetworkProcess and is posted to POST_URL
        // together with mParams.
        new NetContent(mHandler, params).execute("pmsMerchantInfoAction/serarchMerchantNotice.action");
    }

    //点击RecyclerView 条目点击事件
    private void initOnItemClick() {
        // Runs only after handleResult has created messageListAdapter; calling it earlier would
        // dereference a null adapter.
        messageListAdapter.setOnItemClick(new MessageListAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int postion) {

                Intent intent = new Intent(context, MessageDetailActivity.class);
                // The row's createTime, content and extends1 go to the detail screen as date,
                // content and title, and size is the length of the whole list.
                intent.putExtra("msgDate", mDates.get(postion).getCreateTime());
                intent.putExtra("msgContent", mDates.get(postion).getContent());
                intent.putExtra("msgTitle", mDates.get(postion).getExtends1());
                intent.putExtra("size", mDates.size());
                startActivity(intent);
            }
        });
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params2) {
            super(handler);
            mParams = params2;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw reply is kept in the result field for handleResult; the "0"/"1" return only
            // records whether any reply came back.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Four outcomes end on the empty view: no reply, an unparseable reply, a non-zero
            // retCode, and retCode 0 with a null or empty list. Only the non-zero retCode also
            // shows the server's retMessage in a toast. For example, retCode 0 with an empty list
            // shows the empty view with no toast.
            if (result != null && !"".equals(result)) {
                MsgResponseDTO response = MyGson.fromJson(context, result, MsgResponseDTO.class);
                if (response != null) {
                    if (response.getRetCode() == 0) {
                        mDates = response.getListnotice();

                        if (mDates != null && mDates.size() > 0) {

                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);


                            //数据的适配器
                            messageListAdapter = new MessageListAdapter(context, mDates);

                            //设置适配器
                            recyclerView.setAdapter(messageListAdapter);
                            initOnItemClick();

                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }

                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        AppToast.showLongText(context, response.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A field initializer, so the handler already exists when onCreate passes it to NetContent.
     * Its no-argument constructor binds it to the looper of the thread that built the activity. It
     * handles three message ids: show the progress dialog, dismiss it, or toast msg.arg1.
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
