/*
 * Screen for changing the account's phone number: the user enters an ID number, the old and new
 * phone numbers and an SMS code. Button clicks validate the inputs, then build a NetContent task.
 * The task's type code, VERIFIED_CODE or NEXT_CODE, decides how handleResult parses the posted
 * reply. mHandler receives the progress-dialog and toast messages for these tasks. mTime, the
 * countdown on the code button, is shared by both result paths: a successful code request starts
 * it, and any parsed next-step reply cancels it.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.TimeCount;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    private Context mContext = this;
    /**
     * Holds the new phone number read at the last code request; requestVerified sends it as the
     * target of the SMS code.
     */
    private String mUsernameStr = "";//手机号码
    private String mVerifiedStr = "";//验证码
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    @BindView(R.id.verifiedEdit)
    EditText mVerifiedEdit;
    @BindView(R.id.id_number_edit)
    EditText id_number_edit;
    @BindView(R.id.old_phone_edit)
    EditText old_phone_edit;
    @BindView(R.id.new_phone_edit)
    EditText new_phone_edit;
    /**
     * Request type codes passed into NetContent and matched in handleResult's switch, so the two
     * values must stay distinct.
     */
    private static final int VERIFIED_CODE = 1;
    private static final int NEXT_CODE = 2;
    /**
     * Created on the first successful code request and reused after that, so a single object
     * drives the button's countdown.
     */
    private TimeCount mTime;
    private String mUserIdCard = "";
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        type = getIntent().getStringExtra("type");
        mTopBar.setTitle("变更手机号");
    }

    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View view) {
        // Reads the new-phone field, not the old one, so the code goes to the number being
        // switched to.
        mUsernameStr = new_phone_edit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else {
            // Clears a code typed for an earlier request so it is not submitted with the next one.
            if (!mVerifiedEdit.getText().toString().equals("")){
                mVerifiedEdit.setText("");
            }
            requestVerified(VERIFIED_CODE);
        }
    }

    //获取验证码
    private void requestVerified(int code) {
        CaptchaValidationRequestDTO requestDTO = new CaptchaValidationRequestDTO();
        requestDTO.setMobilePhone(mUsernameStr);
        requestDTO.setMark(1);
        String json = MyGson.toJson(requestDTO);
        AppLog.i("获取验证码请求：", json);
        Map<String, String> params = new HashMap<String, String>();
        // The whole JSON body travels as one form field named requestData.
        params.put("requestData", json);
        NetContent netContent = new NetContent(mHandler, code, params);
        // Relative action path; NetContent posts it against ActionOfUrl.JsonAction.POST_URL.
        netContent.execute("pmsMessageAction/captchaValidation.action");

    }

    /**
     * Runs under the given code so that handleResult parses the reply as a
     * MerchantRegisterResponseDTO.
     */
    private void requestNext(int code) {
        MyGson.toJson(new HashMap<String, String>());
        Map<String, String> params = new HashMap<String, String>();
        NetContent netContent = new NetContent(mHandler, code, params);
        netContent.execute("/pmsMerchantInfoAction/merchantLogin.action");

    }


    @OnClick(R.id.nextBtn)
    public void next(View view) {
        // The checks run in form order and stop at the first failure, showing a single toast. The
        // ID number is only checked for being non-empty, and the verification code is checked
        // last.
        mVerifiedStr = mVerifiedEdit.getText().toString();
        if (id_number_edit.getText().toString().equals("")) {
            AppToast.showLongText(mContext, "请输入身份证号");
        } else if (old_phone_edit.getText().toString().equals("")) {
            AppToast.showLongText(mContext, "请输入原手机号");
        } else if (!FormatTools.checkPhone(old_phone_edit.getText().toString())) {
            AppToast.showLongText(mContext, "原手机号格式不正确");
        } else if (new_phone_edit.getText().toString().equals("")) {
            AppToast.showLongText(mContext, "请输入新手机号");
        } else if (!FormatTools.checkPhone(new_phone_edit.getText().toString())) {
            AppToast.showLongText(mContext, "新手机号格式不正确");
        } else if ("".equals(mVerifiedStr)) {
            AppToast.showLongText(mContext, getString(R.string.verified_code));
        }else {
            requestNext(NEXT_CODE);
        }
    }



    /**
     * Main-thread handler for UI messages identified by resource ids; for ui_show_text, msg.arg1
     * is what gets passed to showLongText.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示弹出框
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:// 隐藏弹出框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:// 弹出相应的提示信息
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }

    };

    /**
     * One task per request: the constructor stores the params and type, handleNetworkProcess posts
     * them and keeps the raw reply in result, and handleResult parses that reply according to the
     * type.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        /**
         * The default is always replaced by the constructor's type argument.
         */
        private int mType = 1;//1：获取验证码，2：获取下一步数据

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... url) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);
            // Status string is "0" when any reply came back and "1" when the post returned null;
            // handleResult reads result itself and also ignores an empty reply.
            return result != null ? "0" : "1"; // 返回结果
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {

                switch (mType) {

                    case VERIFIED_CODE:
                        // A null return from MyGson.fromJson skips all handling, so an unparsable
                        // reply shows no toast and leaves the timer untouched.
                        CaptchaValidationResponseDTO captchaValidationResponseDTO = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (captchaValidationResponseDTO != null) {
                            // retCode 0 means success; any other value shows the server's
                            // retMessage instead of starting the countdown.
                            if (captchaValidationResponseDTO.getRetCode() == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                //启动验证码倒数动画
                                if (mTime == null) {
                                    mTime = new TimeCount(mVerifiedBtn);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, captchaValidationResponseDTO.getRetMessage());
                            }
                        }
                        break;
                    case NEXT_CODE:
                        MerchantRegisterResponseDTO merchantRegisterResponseDTO = MyGson.fromJson(mContext, result, MerchantRegisterResponseDTO.class);
                        if (merchantRegisterResponseDTO != null) {
                            if (merchantRegisterResponseDTO.getRetCode() == 0) {
                                // The null check is needed because this path can run without a
                                // prior successful code request, and then mTime was never created.
                                if (mTime != null) {
                                    mTime.cancel();
                                }
                                // Both outcomes stop the countdown and make the button clickable
                                // again. Only the label differs, and a failure also shows the
                                // server message.
                                mVerifiedBtn.setText("获取验证码");
                                mVerifiedBtn.setClickable(true);
                            } else {
                                if (mTime != null) {
                                    mTime.cancel();
                                }
                                mVerifiedBtn.setText("重新获取验证码");
                                mVerifiedBtn.setClickable(true);
                                AppToast.showLongText(mContext, merchantRegisterResponseDTO.getRetMessage());
                            }

                        }
                        break;
                }

            }

        }

    }




}
