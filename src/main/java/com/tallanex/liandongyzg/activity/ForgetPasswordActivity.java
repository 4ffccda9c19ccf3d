/*
 * Runs a password reset by phone. The get-code button checks the phone number and asks the server
 * to send a code. The next button checks the form and posts the phone number, new password,
 * confirmation and code to the change-password action. Both requests go through the inner
 * NetContent task, which sends its parameters as one JSON string under the key requestData and
 * keeps the raw reply. handleResult then branches on the request code the task was built with. The
 * progress dialog and toasts are driven by mHandler, and mTime holds one countdown on the get-code
 * button that is created on the first successful code request and reused afterwards.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gs.keyboard.KeyboardType;
import com.gs.keyboard.SecurityConfigure;
import com.gs.keyboard.SecurityKeyboard;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.liandongyzg.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.TimeCount;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.usernameEdit)
    EditText mUsernameEdit;
    @BindView(R.id.verifiedEdit)
    EditText mVerifiedEdit;
    @BindView(R.id.userIdCardEdit)
    EditText userIdCardEdit;
    @BindView(R.id.confirm_password_edit)
    EditText confirm_password_edit;
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    /**
     * Read from the intent extra "type" in onCreate and used only for the title: "1" gives the
     * reset title, any other non-null value gives the forgotten-password title, and null leaves
     * the layout's title.
     */
    private String type;
    private SecurityKeyboard securityKeyboard,securityKeyboard2,securityKeyboard3;
    @BindView(R.id.security_layout)
    RelativeLayout security_layout;
    @BindView(R.id.security_layout2)
    RelativeLayout security_layout2;
    @BindView(R.id.security_layout3)
    RelativeLayout security_layout3;
    @BindView(R.id.father_layout)
    LinearLayout father_layout;

    private TimeCount mTime;
    /**
     * Taken at construction so the handler and the inner task can toast and show the dialog
     * against this activity.
     */
    private Context mContext = this;
    private String mUsernameStr = "";
    private String mVerifiedStr = "";
    private String mUserIdCard = "";
    private static final String TAG = "ForgetPasswordActivity";
    /**
     * Request codes handed to NetContent so handleResult knows which reply it is parsing.
     */
    private static final int VERIFIED_CODE = 0x001;
    private static final int NEXT_CODE = 0x002;
    private int height;
    /**
     * Handler passed to every NetContent built here. It shows the progress dialog, toasts the int
     * carried in arg1, or dismisses the dialog, and ignores any other message code.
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
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the inflated
        // view tree for every bound id.
        setContentView(R.layout.activity_frogetpassword);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);

        type = getIntent().getStringExtra("type");
        if (type != null) {
            if ("1".equals(type)) {
                mTopBar.setTitle("重设密码");
            } else {
                mTopBar.setTitle("忘记密码");
            }
        }
    }

    /**
     * Builds three number-type secure keyboards that share one config, one over each security
     * layout. When a keyboard is dismissed, it scrolls father_layout back by height and clears
     * focus from its own edit field.
     */
    private void initSecurity() {
        SecurityConfigure config = new SecurityConfigure();
        config.setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(security_layout, config);
        securityKeyboard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                father_layout.scrollBy(0,-height);
                mUsernameEdit.clearFocus();
            }
        });
        securityKeyboard2 = new SecurityKeyboard(security_layout2, config);
        securityKeyboard2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                father_layout.scrollBy(0,-height);
                userIdCardEdit.clearFocus();
            }
        });
        securityKeyboard3 = new SecurityKeyboard(security_layout3, config);
        securityKeyboard3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                father_layout.scrollBy(0,-height);
                mVerifiedEdit.clearFocus();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * 联系客服
     * */
    @OnClick(R.id.kefu)
    public void tokefu() {
        // Opens the service URL with ACTION_VIEW and lets the system pick the app; startActivity
        // throws ActivityNotFoundException if nothing can handle the URI.
        Uri telPhone = Uri.parse(BuildConfig.ONLINESERVICEURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, telPhone);
        startActivity(intent);
    }

    /**
     * Handles the get-code button, whatever its name says. A request is sent only for a number
     * that FormatTools.checkPhone accepts. Any code already typed is cleared, so the field is
     * empty for the new one.
     */
    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View v) {
        mUsernameStr = mUsernameEdit.getText().toString();

        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
            return;
        }

        if( !mVerifiedEdit.getText().toString().equals("") ){
            mVerifiedEdit.setText("");
        }

        requestVerified(VERIFIED_CODE);
    }

    /**
     * 获取验证码
     */
    private void requestVerified(int type) {
        CaptchaValidationRequestDTO requestDTO = new CaptchaValidationRequestDTO();
        requestDTO.setMobilePhone(mUsernameStr);//手机号
        requestDTO.setMark(1);

        String jsonStr = MyGson.toJson(requestDTO);

        AppLog.i("获取验证码请求：", jsonStr);

        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", jsonStr);

        new NetContent(mHandler, type, param).execute("pmsMessageAction/captchaValidation.action");
    }

    /**
     * 忘记密码下一步
     */
    private void requestNext(int type) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("mobilePhone",mUsernameEdit.getText().toString().trim());
        parameters.put("newPassword",userIdCardEdit.getText().toString().trim());
        parameters.put("confirmPassword",confirm_password_edit.getText().toString().trim());
        parameters.put("messageAuthenticationCode",mVerifiedEdit.getText().toString().trim());
        parameters.put("mercId","");
        parameters.put("agentNumber",BuildConfig.AGENT_NUNBER);
        parameters.put("crpIdNo","");
        String json = MyGson.toJson(parameters);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData",json);
        new NetContent(mHandler, type, params).execute("/pmsMerchantInfoAction/changePassword.action");
    }

    /**
     * 点击下一步
     */
    @OnClick(R.id.nextBtn)
    public void next(View v) {

        mUsernameStr = mUsernameEdit.getText().toString();
        mVerifiedStr = mVerifiedEdit.getText().toString();
        mUserIdCard = userIdCardEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
            return;
        }
        if (mUsernameStr.equals("")) {
            AppToast.showLongText(mContext, getString(R.string.empty_phone));
            return;
        }
        if("".equals(mVerifiedStr)){
            AppToast.showLongText(mContext, getString(R.string.verified_code));
            return;
        }

        if("".equals(userIdCardEdit.getText().toString())){
            AppToast.showLongText(mContext, "请填写新密码");
            return;
        }

        if("".equals(confirm_password_edit.getText().toString())){
            AppToast.showLongText(mContext, "请填写确认密码");
            return;
        }

        //下一步
        requestNext(NEXT_CODE);
    }

    /**
     * A single task per request. The constructor stores the parameter map and request code and
     * sets dialog id 1, handleNetworkProcess performs the POST, and handleResult interprets the
     * stored reply.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        /**
         * The constructor always replaces this default with the code it is given.
         */
        private int mType = VERIFIED_CODE;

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
        protected String handleNetworkProcess(String... uri) throws Exception {
            // The argument to execute is the action path. The reply is kept in result for
            // handleResult, and the returned "0" or "1" only says whether any reply came back.
            result = this.httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, uri[0], mParams);
            if (result != null)
                return "0";
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply, or a DTO that parses to null, is dropped here with no toast
            // and no button reset.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case VERIFIED_CODE:// 获取验证码
                        AppLog.i(TAG, "获取验证码返回：" + result);
                        CaptchaValidationResponseDTO captchaValidationResponseDTO = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (captchaValidationResponseDTO != null) {
                            if (captchaValidationResponseDTO.getRetCode() == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                // The countdown is built once and restarted on each successful
                                // request, so repeated requests reuse the same timer on
                                // mVerifiedBtn.
                                if (mTime == null) {
                                    mTime = new TimeCount(mVerifiedBtn);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, captchaValidationResponseDTO.getRetMessage());
                            }
                        }
                        break;
                    case NEXT_CODE:// 忘记密码下一步
                        AppLog.i(TAG, "忘记密码下一步：" + result);
                        MerchantRegisterResponseDTO merchantRegisterResponseDTO = MyGson.fromJson(mContext, result, MerchantRegisterResponseDTO.class);
                        if (merchantRegisterResponseDTO != null) {
                            // On retCode 0, the countdown is cancelled and the button restored
                            // before LoginActivity opens; this activity is not finished here.
                            if (merchantRegisterResponseDTO.getRetCode() == 0) {
                                if (mTime != null){
                                    mTime.cancel();
                                }
                                mVerifiedBtn.setText("获取验证码");
                                mVerifiedBtn.setClickable(true);
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                AppToast.showLongText(mContext, merchantRegisterResponseDTO.getRetMessage());
                            } else {
                                // On any other retCode, the countdown is also cancelled and the
                                // button relabelled and made clickable, so a new code can be
                                // requested at once. The server's message is shown as given.
                                if (mTime != null){
                                    mTime.cancel();
                                }
                                mVerifiedBtn.setText("重新获取验证码");
                                mVerifiedBtn.setClickable(true);
                                AppToast.showLongText(mContext, merchantRegisterResponseDTO.getRetMessage());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
