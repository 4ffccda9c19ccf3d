/*
 * Runs the login screen. onCreate fills the account field from stored preferences. If auto-login
 * was saved, it also restores the password and sends a login request at once, unless the one-shot
 * restart flag is set. requestLogin turns a request object into JSON and posts it through
 * NetContent, which gets mHandler for dialog and toast messages. handleResult copies the parsed
 * response into static fields on BuildConfig and InitApplication. Only a return code of 0 saves
 * the credentials and opens HomeActivity; any other code shows the server's message in a toast.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MerchantLoginRequestDTO;
import com.tallanex.liandongyzg.jsondto.MerchantLoginResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.ConfigManager;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.HttpEncode;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆页面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.agenetNumEdit)
    EditText mAgentNumEdit;

    @BindView(R.id.passwordEdit)
    EditText mPasswordEdit;

    //是否自动登录
    @BindView(R.id.cb_auto_login)
    CheckBox mAutoLogin;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.security_layout)
    RelativeLayout security_layout;
    @BindView(R.id.security_layout2)
    RelativeLayout security_layout2;
    /**
     * Points at this activity; the handler and network callbacks use it for toasts, the progress
     * dialog and intents.
     */
    private Context mContext = this;

    /**
     * The account and password to send; requestLogin reads these fields, so onCreate and
     * onLoginClicked set them before calling it.
     */
    private String mAgentNumStr = "";
    private String mPasswordStr = "";

    private int height;

    /**
     * The only request type requestLogin acts on and the only type handleResult parses.
     */
    private static final int LOGIN_CODE = 1;

    /**
     * Sent as the request's id-number field; nothing in this class changes it from empty.
     */
    private String mIdentifyStr = "";

    /**
     * Set by handleResult on each reply and read later by saveLoginPreference and toHomeActivity,
     * so both depend on a reply having parsed first.
     */
    private MerchantLoginResponseDTO merchantLoginResponseDTO;
    /**
     * Notice text and image URL from the last response, passed on to HomeActivity as extras.
     */
    private String notice;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        InitApplication.getInstance().addActivity(this);

        ButterKnife.bind(this);

        // Any exception while restoring preferences or decoding the stored password is printed and
        // skipped, leaving the screen for manual login.
        try {
            // The saved account is prefilled even when auto-login is off.
            mAgentNumStr = BuildConfig.getSharedPreferences("login_agentnum");
            mAgentNumEdit.setText(mAgentNumStr);
            boolean isAuto = BuildConfig.isBooleanPreferences("is_auto_login", false);
            if (isAuto) {
                // saveLoginPreference stores the password through HttpEncode.createEncode, so it
                // is read back through the matching parseDecode.
                mPasswordStr = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                mPasswordEdit.setText(mPasswordStr);
                mAutoLogin.setChecked(true);

                // The restart flag suppresses one automatic login only: clearing it here makes the
                // next creation of this screen log in again.
                if (BuildConfig.RESATRT_AGINE) {
                    BuildConfig.RESATRT_AGINE = false;
                } else {
                    requestLogin(LOGIN_CODE);//登入
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns the vertical distance in dp from the view's top to the bottom of the screen,
     * dividing both screen height and view top by density. Example: a 1920-pixel screen at density
     * 3 is 640 dp, and a view top at 1200 px is 400 dp, giving 240.
     */
    public int getLocation(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int xLocation = location[0];//获取view在屏幕中的位置
        int yLocation = location[1];

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels; //屏幕的高
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        int screenWidth = (int) (height / density);// 屏幕高度(dp)
        return screenWidth - (int) (yLocation / density);
    }

    /**
     * Passed to NetContent; handles messages by id: show a long toast built from arg1, show the
     * progress dialog, or dismiss it. Unknown ids are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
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

    /* 保存用户名、密码、登录状态到SharedPreferences
     */
    private void saveLoginPreference() {
        //记录商户编号
        BuildConfig.AGENT_NUNBER = mAgentNumStr;
        // The trimmed account is what onCreate prefills on the next launch.
        BuildConfig.setSharedPreferences("login_agentnum", mAgentNumStr.trim());

        // With auto-login checked, the encoded password and the flag are saved; unchecked clears
        // both, so onCreate restores no password.
        if (mAutoLogin.isChecked()) {
            //加密密码
            try {
                BuildConfig.setSharedPreferences("login_pwd",
                        new HttpEncode().createEncode(mPasswordEdit.getText().toString()));
            } catch (Exception e) {
                // If encoding throws, only a toast is shown and the method still goes on to set
                // the auto-login flag.
                AppToast.showLongText(mContext, "保存失败");
            }

            BuildConfig.setBooleanPreferences("is_auto_login", true);
        } else {
            BuildConfig.setSharedPreferences("login_pwd", "");
            BuildConfig.setBooleanPreferences("is_auto_login", false);
        }

        //返回入网信息
        BuildConfig.BACK_MASSAGE = merchantLoginResponseDTO.getBackReason();

        // Precondition: merchantLoginResponseDTO is non-null, which handleResult checks before
        // calling this; these values become static session fields.
        BuildConfig.USER_NAME = merchantLoginResponseDTO.getShortName();
        //商户简称
        BuildConfig.SHORT_NAME = merchantLoginResponseDTO.getShortName();
        //登陆用户名
        BuildConfig.CREATE_NAME = merchantLoginResponseDTO.getCreationName();
        // 所属代理编号
        BuildConfig.AGENT_NUNBER = merchantLoginResponseDTO.getAgentNumber();
        // 商户号
        BuildConfig.MERC_ID = merchantLoginResponseDTO.getMercId();
        // 机构号
        BuildConfig.RCR_ID = merchantLoginResponseDTO.getCrpId();
        // 所属收单行
        BuildConfig.BANK_NAME = merchantLoginResponseDTO.getBankNo();
        // 代理商类型
        BuildConfig.AGENT_TYPE = merchantLoginResponseDTO.getAgentType();
        // 代理商电话号码
        BuildConfig.AGENT_TELEPHONE = merchantLoginResponseDTO.getTelePhone();


    }

    /*
     * 点击登录
     */
    @OnClick(R.id.loginBtn)
    public void onLoginClicked(View view) {

        // Reads the fields fresh on every click, so requestLogin sends what is on screen rather
        // than the values restored in onCreate.
        mAgentNumStr = mAgentNumEdit.getText().toString();
        mPasswordStr = mPasswordEdit.getText().toString();

        // Only the empty string is rejected; whitespace-only input passes, and requestLogin trims
        // the account later.
        if ("".equals(mAgentNumStr)) {
            AppToast.showLongText(mContext, getString(R.string.username_prompt));
        } else if ("".equals(mPasswordStr)) {
            AppToast.showLongText(mContext, getString(R.string.password_prompt));
        } else {
            //登入
            requestLogin(LOGIN_CODE);
        }
    }

    /*点击注册*/
    @OnClick(R.id.registerBtn)
    public void onRegisterClicked(View View) {
        toRegisterActivity();
    }


    /*点击忘记密码*/
    @OnClick(R.id.forgetPassword)
    public void onForgetPwd() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        // The forgot-password screen receives type "0" as a string extra.
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * 登录请求
     *
     * @param type 1:登录
     */
    private void requestLogin(int type) {
        String json;
        // Any type other than 1 builds no request and does nothing.
        if (type == 1) {
            MerchantLoginRequestDTO merchantLoginRequestDTO = new MerchantLoginRequestDTO();
            // The account is trimmed, but the password is sent exactly as typed.
            merchantLoginRequestDTO.setCreationName(mAgentNumStr.trim());
            merchantLoginRequestDTO.setPassword(mPasswordStr);
            merchantLoginRequestDTO.setCrpIdNo(mIdentifyStr);
            merchantLoginRequestDTO.setPhoneModel(Build.MODEL); // 手机型号
            merchantLoginRequestDTO.setSysVersionNumber(Build.VERSION.RELEASE);//手机系统版本号
            merchantLoginRequestDTO.setAppName(getResources().getString(R.string.app_name) + "---20190809");
            ConfigManager configManager = new ConfigManager(mContext);
            // The version name comes from a static call, while the build number comes from the
            // instance built on this context.
            merchantLoginRequestDTO.setAppVersion(ConfigManager.getVersionName()); //版本号
            merchantLoginRequestDTO.setAppBuild("" + configManager.getVersionCode()); //build号

            // Province and city are always sent as empty strings.
            merchantLoginRequestDTO.setProvince("");
            merchantLoginRequestDTO.setCityCode("");
            json = MyGson.toJson(merchantLoginRequestDTO);
            // 设置参数
            Map<String, String> requestParams = new HashMap<String, String>();
            // The whole JSON body travels as one form parameter named requestData.
            requestParams.put("requestData", json);

            // The endpoint path given to execute arrives in handleNetworkProcess as params[0] and
            // is posted along with POST_URL.
            NetContent netContent = new NetContent(mHandler, type, requestParams);
            netContent.execute("pmsMerchantInfoAction/merchantLogin.action");
        }

    }

    /**
     * Login network task: handleNetworkProcess stores the raw reply in result and returns "0" if a
     * reply arrived or "1" if not, and handleResult then parses result.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        /**
         * Defaults to the login type, but the constructor always overwrites it.
         */
        private int mType = LOGIN_CODE;

        public NetContent(Handler handler, int type, Map<String, String> requestParams) {
            super(handler);
            mParams = requestParams;
            mType = type;
            setDialogId(1);
        }

        protected void handlePreExecute() {

        }

        protected String handleNetworkProcess(String... params) throws Exception {
            result = this.httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            // Only null counts as failure here; an empty reply still returns "0" and is dropped in
            // handleResult.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        protected void handleResult() {
            // 解析返回数据
            if (result != null && !"".equals(result)) {
                if (mType == LOGIN_CODE) {
                    // 处理登录返回数据
                    merchantLoginResponseDTO = MyGson.fromJson(mContext,
                            result, MerchantLoginResponseDTO.class);

                    // If parsing yields null, nothing more happens. Otherwise the static session
                    // fields below are filled from the response whether or not the login
                    // succeeded.
                    if (merchantLoginResponseDTO != null) {
                        BuildConfig.SHORT_NAME = merchantLoginResponseDTO.getShortName();
                        InitApplication.userNumber = merchantLoginResponseDTO.getAgentNumber();// 保存user信息
                        InitApplication.cardUrl = merchantLoginResponseDTO.getNoteOnTheCard(); // 刷卡 公告
                        InitApplication.isCollege = merchantLoginResponseDTO.getCollege();

                        InitApplication.isCard = merchantLoginResponseDTO.getCard();
                        InitApplication.titleString = merchantLoginResponseDTO.getCommercialCollegeTitle();
                        InitApplication.contentString = merchantLoginResponseDTO.getCommercialCollege();
                        InitApplication.homePicUrl = merchantLoginResponseDTO.getHomePageNotice();

                        InitApplication.crashMoney = merchantLoginResponseDTO.getAccountBalance();
                        BuildConfig.AGENT_TELEPHONE = merchantLoginResponseDTO.getTelePhone();

                        //在线客服地址
                        BuildConfig.ONLINESERVICEURL = merchantLoginResponseDTO.getOnlineServiceUrl();
                        //首页功能配置
                        BuildConfig.homeMiddleFunction = merchantLoginResponseDTO.getPmsList2();
                        BuildConfig.homeTopFunction = merchantLoginResponseDTO.getPmsList1();
                        //分享内容
                        BuildConfig.SHAREURL = merchantLoginResponseDTO.getRXshareAddress();
                        // 商户状态
                        BuildConfig.AGENTLEVEL = merchantLoginResponseDTO.getMercSts();
                        // 认证状态
                        BuildConfig.AUTHENTICATION_STATE = merchantLoginResponseDTO.getStatus();
                        // 退回原因
                        BuildConfig.REASON = merchantLoginResponseDTO.getAgenttext();

                        BuildConfig.SHAREIMAGE = merchantLoginResponseDTO.getRXshareImgUrl();
                        InitApplication.warnType = merchantLoginResponseDTO.getWarnType();

                        BuildConfig.KAIPIAOURL = merchantLoginResponseDTO.getKaipiaourl();
                        InitApplication.detailType = merchantLoginResponseDTO.getDetailType();
                        //结算方式
                        if (merchantLoginResponseDTO.getSettleType() != null) {
                            BuildConfig.SETTLETYPE = merchantLoginResponseDTO.getSettleType();
                        } else {
                            BuildConfig.SETTLETYPE = "1";
                        }
                        // Only a user number of exactly "2" marks a public account and copies the
                        // corporation and account names. For example, "2" sets ISPUBLIC true,
                        // while "1" or null sets it false.
                        if (null != merchantLoginResponseDTO.getUserNo()) {
                            if (merchantLoginResponseDTO.getUserNo().equals("2")) {
                                BuildConfig.ISPUBLIC = true;
                                BuildConfig.PUBLICPERSON = merchantLoginResponseDTO.getCorporationName();
                                BuildConfig.PUBLICNAME = merchantLoginResponseDTO.getAccountName();
                            } else {
                                BuildConfig.ISPUBLIC = false;
                            }
                        } else {
                            BuildConfig.ISPUBLIC = false;
                        }

                        notice = merchantLoginResponseDTO.getCpmNotice();
                        url = merchantLoginResponseDTO.getUrl();

                        // Return code 0 means success. saveLoginPreference must run before
                        // toHomeActivity finishes this screen, because it reads the checkbox and
                        // the password field.
                        if (merchantLoginResponseDTO.getRetCode() == 0) {

                            //保存 商户名
                            BuildConfig.setSharedPreferences("agent_name",
                                    merchantLoginResponseDTO.getAgentNumber());

                            //保存登录数据
                            saveLoginPreference();
                            toHomeActivity();

                        } else {
                            AppToast.showLongText(mContext, merchantLoginResponseDTO.getRetMessage());
                        }
                    }
                }

            }
        }
    }

    /**
     * Passes the notice image URL, target URL and notice text from the last response. It then
     * finishes this screen, so Back from home does not return here, and applies the slide
     * animation.
     */
    private void toHomeActivity() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("imgUrl", url);
        intent.putExtra("targetUrl", merchantLoginResponseDTO.getNoticeUrl());
        intent.putExtra("notice", notice);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void toRegisterActivity() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        // An empty bundle is attached, so the register screen gets no extras.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close this screen: it calls AppToast.exitSys, skips the default handling
        // and reports the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppToast.exitSys((Activity) mContext);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
