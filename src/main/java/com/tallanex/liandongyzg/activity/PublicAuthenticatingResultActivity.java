/*
 * Shows a company agent's real-name review result. On creation it posts the build-time agent
 * number to the server. When the reply has retCode 0, it fills the state, company and short-name
 * fields from that reply. The request runs in the inner NetContent task, which keeps the raw reply
 * in a field so handleResult can parse it after the network step. The activity's Handler turns the
 * task's dialog and text messages into a progress dialog and toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AuthenticatingResultDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 对公认证结果：the profile tab opens it for a verified company agent. It shows the review state
 * and the company; "认证信息" opens the full details in CompanyAuthenticatingResultActivity.
 */
public class PublicAuthenticatingResultActivity extends BaseActivity {
    /**
     * Kept for the Handler and the task, which show dialogs and toasts and parse the reply with
     * it.
     */
    private Context context = this;
    private TextView state;
    private TextView company_name;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_public_authenticating_result);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("实名认证");
        InitApplication.getInstance().addActivity(this);
        state = (TextView) findViewById(R.id.state);
        company_name = (TextView) findViewById(R.id.company_name);
        name = (TextView) findViewById(R.id.name);
        // The row only navigates and passes no extras.
        findViewById(R.id.info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CompanyAuthenticatingResultActivity.class));
            }
        });
        // The query runs on every onCreate, so a recreated activity asks the server again.
        request();
    }

    /**
     * The same query as CompanyAuthenticatingResultActivity.
     */
    public void request() {
        // The inner map is serialised to JSON and sent as the single form field requestData; the
        // path given to execute is passed with POST_URL to the HTTP helper.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("pmsMerchantInfoAction/saveRealNameMessage.action");
    }

    /**
     * Reacts to three message ids and ignores any other. The arg1 of a text message goes to the
     * long toast as is.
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
            // params[0] is the action path given to execute. A null reply maps to status "1"; any
            // non-null reply, even an empty one, maps to "0".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply, or one MyGson cannot turn into a DTO, leaves the fields
            // blank with no message from this code.
            if (result != null && !"".equals(result)) {
                AuthenticatingResultDTO dto = MyGson.fromJson(context, result, AuthenticatingResultDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // Success fills the three TextViews; the name row shows the short name
                        // from the reply.
                        state.setText(dto.getCheckStatus());
                        company_name.setText(dto.getAccountName());
                        name.setText(dto.getShortName());
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
