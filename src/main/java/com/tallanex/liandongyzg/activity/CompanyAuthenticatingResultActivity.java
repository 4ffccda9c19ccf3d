/*
 * Shows the agent's verification details and offers a way to add a card. onCreate binds the views,
 * sets the top bar title and runs one request. The request posts the agent number from BuildConfig
 * to the server through NetContent. On retCode 0 the reply fills the state, registration time,
 * name and id-number fields; otherwise the server's message is toasted. Tapping add_card opens
 * CardAuthenticatingActivity.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class CompanyAuthenticatingResultActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.register_time)
    TextView register_time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_number)
    TextView id_number;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.card)
    TextView card;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_authenticating_result);
        ButterKnife.bind(this);
        // Gives the top bar this activity, so its controls can act on it.
        topBarView.setActivity(this);
        topBarView.setTitle("我的信息");
        InitApplication.getInstance().addActivity(this);
        request();
    }

    @OnClick(R.id.add_card)
    public void addCard() {
        Intent intent = new Intent(context, CardAuthenticatingActivity.class);
        startActivity(intent);
    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        // The agent number comes from the app's own BuildConfig constant, not from the logged-in
        // user.
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        String json = MyGson.toJson(params);
        Map<String, String> map = new HashMap<String, String>();
        // The JSON is wrapped under the requestData key, the form the POST expects.
        map.put("requestData", json);
        new NetContent(mHandler, map).execute(
                new String[]{"pmsMerchantInfoAction/saveRealNameMessage.action"});
    }

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // The raw reply is kept in result so that handleResult can parse it later.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1"; // success -- 0, fail -- 1
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // If the body is empty or can't be parsed, nothing changes and the text views keep
            // their layout text.
            if (result != null && !"".equals(result)) {
                AuthenticatingResultDTO dto = MyGson.fromJson(context, result, AuthenticatingResultDTO.class);
                if (dto != null) {
                    // Only retCode 0 fills the fields. The check status, registration date, short
                    // name and certificate number are copied straight from the reply.
                    if (dto.getRetCode() == 0) {
                        state.setText(dto.getCheckStatus());
                        register_time.setText(dto.getRegDate());
                        name.setText(dto.getShortName());
                        id_number.setText(dto.getCrpIdNo());
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Shows and dismisses the progress dialog and toasts msg.arg1 for the message codes the task
     * posts.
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
