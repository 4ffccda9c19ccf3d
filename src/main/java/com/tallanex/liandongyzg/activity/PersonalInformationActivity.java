/*
 * Shows the signed-in user's name, number and phone, loaded from the server when the screen opens,
 * and links to screens for changing the password and the phone number. onCreate sets the layout,
 * binds the fields with ButterKnife, then calls request. request builds the request body and runs
 * a NetContent task with mHandler. The task posts in the background and keeps the raw reply in its
 * result field. handleResult then parses that reply and either fills three text views or shows the
 * server's message. mHandler serves the show-dialog, dismiss-dialog and show-text messages, which
 * are identified by resource ids.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.PeosonalInformationDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.return_left)
    ImageView returnLeft;
    @BindView(R.id.user_title)
    TextView userTitle;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_user_name)
    RelativeLayout tvUserName;
    @BindView(R.id.id_title)
    TextView idTitle;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.tv_user_id)
    RelativeLayout tvUserId;
    @BindView(R.id.rank_title)
    TextView rankTitle;
    @BindView(R.id.rank_num)
    TextView rankNum;
    @BindView(R.id.tv_rank)
    RelativeLayout tvRank;
    @BindView(R.id.phone_title)
    TextView phoneTitle;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv_user_phone)
    RelativeLayout tvUserPhone;
    @BindView(R.id.password_title)
    TextView passwordTitle;
    @BindView(R.id.tv_change_password)
    RelativeLayout tvChangePassword;


    /**
     * The activity itself serves as the Context for intents, the progress dialog and toasts; it is
     * set during construction, so the null checks in mHandler only matter if this field is
     * changed.
     */
    private Context mContext = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Binding must come before request, because handleResult writes into userName, userId and
        // userPhone.
        ButterKnife.bind(this);
         request();
    }

    @OnClick(R.id.return_left)
    public void finishThis(){
        finish();
    }
    @OnClick(R.id.tv_change_password)
    public void changpassword(){
        Intent intent = new Intent(mContext, ForgetPasswordActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);

    }
    @OnClick(R.id.tv_user_phone)
    public void changephone(){
        Intent intent = new Intent(mContext, ChangePhoneActivity.class);
        startActivity(intent);
    }
    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the UI thread
     * and can touch dialogs and toasts. For ui_show_text, arg1 is passed to AppToast as the text
     * argument. Any other message code is ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:

            }
        }
    };
    private void request(){
        Map<String, String> params = new HashMap<String, String>();
        // The value stored under the preference key "login_agentnum" is sent as "mobilePhone".
        params.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
        // The body is wrapped twice: the inner map becomes a JSON string such as
        // {"mobilePhone":"<value>"}, and that string is sent as the single form field
        // "requestData".
        String requestData = MyGson.toJson(params);
        Map<String, String> params1 = new HashMap<>();
        params1.put("requestData", requestData);
        NetContent netLogTask = new NetContent( mHandler, params1);
        // The action path arrives in handleNetworkProcess as params[0] and is posted together with
        // POST_URL.
        netLogTask.execute(new String[]{"/ViewKyMerchantinfoAction/merchantQuery.action"});
    }

    /**
     * Runs the profile query through the NetAsyncTask base, which receives mHandler.
     * handleNetworkProcess runs the network step and handleResult applies the stored reply to the
     * views.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent( Handler handler,  Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // A null reply yields status "1" and any reply yields "0". handleResult ignores this
            // status and checks the result field itself, so an empty reply also ends up doing
            // nothing.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            }

            return "0";
        }

        @Override
        protected void handleResult() {
            // A reply that is null or empty leaves the views unchanged, and so does one that
            // parses to null.
            if (null != result && !"".equals(result)) {
                PeosonalInformationDTO peosonalInformationDTO = MyGson.fromJson(mContext, result, PeosonalInformationDTO.class);
                if (peosonalInformationDTO != null) {
                    // A retCode of 0 fills the three text views from the DTO. Any other code shows
                    // retMessage in a short toast and leaves the views as they were.
                    if (peosonalInformationDTO.getRetCode() == 0) {
                        userName.setText(peosonalInformationDTO.getAgentName());
                        userId.setText(peosonalInformationDTO.getAgentNumber());
                        userPhone.setText(peosonalInformationDTO.getCorporationPhone());
                    } else {
                        AppToast.showShortText(mContext, peosonalInformationDTO.getRetMessage());
                    }
                }

            }
        }

        /**
         * Nothing extra runs before the request starts.
         */
        @Override
        protected void handlePreExecute() {

        }
    }
}
