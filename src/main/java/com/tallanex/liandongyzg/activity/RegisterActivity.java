/*
 * Runs the merchant sign-up screen: the user enters a phone number, requests an SMS code, then
 * fills in a password and an invitation code and submits. The click handlers check the input on
 * the UI thread. requestVerified or requestRegister then send a JSON body under the "requestData"
 * key through a new inner NetContent task, tagged with a request type. NetContent.handleResult
 * switches on that type: a successful code request starts the countdown on the code button, and a
 * successful registration stores the phone number and opens LoginActivity. The register button is
 * made unclickable while a registration is in flight and clickable again on each failure outcome
 * handleResult sees, while mHandler shows and hides the progress dialog and toasts for the
 * messages sent to it.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.SimpleArrayAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.liandongyzg.jsondto.IndustryInfo;
import com.tallanex.liandongyzg.jsondto.MerchantRegisterRequestDTO;
import com.tallanex.liandongyzg.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectIndustryDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.PwdCheckUtil;
import com.tallanex.liandongyzg.utils.TimeCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity{
    @BindView(R.id.usernameEdit)
    EditText mUsernameEdit;
    @BindView(R.id.verifiedEdit)
    EditText mVerifiedEdit;
    @BindView(R.id.image_verifiedEdit)
    EditText image_verifiedEdit;
    @BindView(R.id.image_verifiedBtn)
    ImageView image_verifiedBtn;
    @BindView(R.id.passwordOneEdit)
    EditText mPasswordOneEdit;
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    @BindView(R.id.tv_agree)
    TextView mtv_agree;
    @BindView(R.id.tv_arguement)
    TextView mtv_arguement;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.registerBtn)
    Button registerButton;
    @BindView(R.id.register_code)
    EditText register_code;
    @BindView(R.id.security_layout)
    RelativeLayout security_layout;
    @BindView(R.id.security_layout2)
    LinearLayout security_layout2;
    @BindView(R.id.security_layout3)
    RelativeLayout security_layout3;
    @BindView(R.id.security_layout4)
    RelativeLayout security_layout4;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Context for toasts, dialogs and JSON parsing; the inner task and the handler use it because
     * they run inside this activity.
     */
    private Context mContext = this;
    /**
     * Created on the first successful code request and then reused, so later requests restart the
     * same countdown on mVerifiedBtn.
     */
    private TimeCount mTime;
    /**
     * Opened in onCreate; saveUserPreference writes through it, so it must not run before
     * onCreate.
     */
    private SharedPreferences userPrefs;

    private static final String TAG = "RegisterActivity";

    /**
     * Snapshot of the form fields, refreshed on each click; requestVerified and requestRegister
     * read these fields rather than the views.
     */
    private String mUsernameStr = "";
    private String mVerifiedStr = "";
    private String imageVerifiedStr = "";
    private String strType;
    private String mccCd;                   //注册选择的行业编码
    private String refereeAgentNo;          //注册代理商邀请码
    private String mPwdOneStr = "";

    /**
     * Request types passed to NetContent as mType; handleResult uses them to choose how to parse
     * the response.
     */
    private static final int VERIFIED_CODE = 1;       //获取验证码
    private static final int REGISTER_CODE = 2;       //下一步请求
    private static final int SELECT_CODE = 3;       //筛选行业

    private int height;
    /**
     * Industry lists, filled only by the SELECT_CODE branch of NetContent.handleResult.
     */
    private List<IndustryInfo> mDto;
    private List<IndustryInfo> mList;
    private IndustryInfo info;
    private List<String> data1;
    private List<String> data2;
    private List<String> convenient;
    private List<String> dailyUse;
    private List<String> furniture;
    private List<String> entertainment;
    private List<String> jewelry;
    private List<String> car;
    private SimpleArrayAdapter arrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested
        // after the content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_activity);
        // Binds the annotated fields and click methods; it has to follow setContentView so the
        // views can be found by id.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        userPrefs = getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
        Spannable word = new SpannableString("请设置密码(密码有6-18位数字和字母组成)");
        // Indices 0 to 5 cover the five characters before the bracket, drawn at 30 px; the
        // bracketed rule from index 5 to the end is drawn smaller at 24 px.
        word.setSpan(new AbsoluteSizeSpan(30), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan(24), 5, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPasswordOneEdit.setHint(word);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void saveUserPreference(){
        // commit writes synchronously, so the phone number is stored before toLoginActivity runs.
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString(BuildConfig.AGENT_NUNBER, mUsernameStr);
        editor.commit();
    }

    @OnClick(R.id.tv_agree)
    public void pinClick() {
        if (!mCheckBox.isChecked()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_arguement)
    public void arguement(){
        Intent intent =new Intent(this, AssistActivity.class);
        intent.putExtra("display", 16);
        startActivity(intent);
    }

    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View view) {
        mUsernameStr = mUsernameEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else {
            if(!mVerifiedEdit.getText().toString().equals("")){
                mVerifiedEdit.setText("");
            }
            requestVerified(VERIFIED_CODE);
        }
    }

    @OnClick(R.id.registerBtn)
    public void onRegisterClicked(View view) {
        mUsernameStr = mUsernameEdit.getText().toString();
        mVerifiedStr = mVerifiedEdit.getText().toString();
        mPwdOneStr = mPasswordOneEdit.getText().toString();
        refereeAgentNo = register_code.getText().toString();
        imageVerifiedStr = image_verifiedEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else if ("".equals(mVerifiedStr)){
            AppToast.showLongText(mContext, getString(R.string.verified_code));
        } else if ("".equals(mPwdOneStr)){
            AppToast.showLongText(mContext, getString(R.string.password_one));
        } else if ("".equals(register_code.getText().toString())){
            AppToast.showLongText(mContext, "请输入邀请码");
        } else if (!mCheckBox.isChecked()){
            AppToast.showLongText(mContext, getString(R.string.reader));
        } else {
            if (PwdCheckUtil.isContainAll(mPwdOneStr)){
                if (mPwdOneStr.length() < 6 || mPwdOneStr.length() > 18) {
                    AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
                } else {
                    // Blocks repeat submits while the request runs; handleResult makes the button
                    // clickable again on every failure outcome it handles.
                    registerButton.setClickable(false);
                    requestRegister(REGISTER_CODE);
                }
            } else {
                AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
            }
        }
    }



    /**
     * 请求网络获取短信验证码
     */
    private void requestVerified(int type) {
        CaptchaValidationRequestDTO cvrq = new CaptchaValidationRequestDTO();
        cvrq.setMobilePhone(mUsernameStr);
        cvrq.setMark(0);   //注册获取验证码传0
        String reqString = MyGson.toJson(cvrq);
        AppLog.i("获取验证码请求：", reqString);
        Map<String, String> api = new HashMap<String, String>();
        api.put("requestData", reqString);
        // The type travels with the task so handleResult knows this response is a code response;
        // the path is relative to ActionOfUrl.JsonAction.POST_URL.
        NetContent content = new NetContent(mHandler, type, api);
        content.execute("pmsMessageAction/captchaValidation.action");
    }

    /**
     * 请求注册
     */
    private void requestRegister(int type) {
        // Sends the values captured in onRegisterClicked, so it is only correct when called after
        // that method has refreshed the fields.
        MerchantRegisterRequestDTO mrqp = new MerchantRegisterRequestDTO();
        mrqp.setMobilePhone(mUsernameStr);
        mrqp.setPassword(mPwdOneStr);
        mrqp.setMccCd(mccCd);
        mrqp.setMessageAuthenticationCode(mVerifiedStr);
        mrqp.setRefereeAgentNo(refereeAgentNo);
        String reqString = MyGson.toJson(mrqp);
        Map<String, String> api = new HashMap<String, String>();
        api.put("requestData", reqString);
        NetContent content = new NetContent(mHandler, type, api);
        content.execute("pmsMerchantInfoAction/merchantRegister.action");
    }

    private void toLoginActivity(){
        Intent intent = new Intent(mContext, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test", "test");
        intent.putExtras(bundle);
        startActivity(intent);
        // finish drops the register screen from the back stack; overridePendingTransition comes
        // after startActivity so the slide animation applies to this switch.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * One instance per request: the constructor takes the handler, the request type and the form
     * map, and execute takes the endpoint path as its only argument.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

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
        protected String handleNetworkProcess(String... urlString)
                throws Exception {
            // The body is kept in a field because handleResult takes no arguments; the returned
            // "0" or "1" only tells the base class whether a body arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urlString[0], mParams);
            return (result == null) ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // A null or empty body runs none of the branches; it only re-enables the register button.
            if (result != null && !"".equals(result)) {
                switch (mType){
                    case VERIFIED_CODE:   //验证码
                        AppLog.i(TAG, "获取验证码返回：" + result);
                        // A null DTO ends this branch with no message.
                        CaptchaValidationResponseDTO captchaRsp = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (captchaRsp != null) {
                            int retCode = captchaRsp.getRetCode();
                            if (retCode == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                // Lazy creation keeps a single TimeCount bound to the code button
                                // across repeated successful requests.
                                if (mTime == null) {
                                    mTime = new TimeCount(mVerifiedBtn);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, captchaRsp.getRetMessage());
                            }
                        }
                        break;
                    case REGISTER_CODE:   //注册下一步
                        AppLog.i(TAG, "注册返回：" + result);
                        MerchantRegisterResponseDTO registerDTO = MyGson.fromJson(mContext, result, MerchantRegisterResponseDTO.class);
                        if (registerDTO != null) {
                            int retCode = registerDTO.getRetCode();
                            if (retCode == 0) {
                                // The phone number is saved before navigation so the login screen
                                // can read it from the same preferences.
                                saveUserPreference();
                                toLoginActivity();
                            } else {
                                registerButton.setClickable(true);
                                AppToast.showLongText(mContext, registerDTO.getRetMessage());
                            }
                        } else {
                            // With no parsed DTO there is no message to show; the button is still
                            // made clickable again so the user can retry.
                            registerButton.setClickable(true);
                        }
                        break;
                    case SELECT_CODE:   //筛选行业
                        SelectIndustryDTO dto = MyGson.fromJson(mContext, result, SelectIndustryDTO.class);
                        if (dto != null) {
                            int retCode = dto.getRetCode();
                            // All lists are replaced before retCode is checked, so items from an
                            // earlier response never mix with this one, even when retCode is not
                            // 0.
                            info = new IndustryInfo();
                            mList = new ArrayList<>();
                            mDto = new ArrayList<>();
                            data1 = new ArrayList<>();
                            data2 = new ArrayList<>();
                            convenient = new ArrayList<>();
                            dailyUse = new ArrayList<>();
                            furniture = new ArrayList<>();
                            entertainment = new ArrayList<>();
                            jewelry = new ArrayList<>();
                            car = new ArrayList<>();
                            if (retCode == 0) {
                                mList = dto.getList();
                                mDto = dto.getDto();
                                if (mList != null){
                                    for (int i = 0; i < mList.size(); i ++){
                                        data1.add(mList.get(i).getDescription());
                                    }
                                    // Adding at index size puts the placeholder last; with 3
                                    // industries they take indices 0 to 2 and the placeholder
                                    // takes 3.
                                    data1.add(mList.size(), "--请选择行业--");
                                    arrAdapter = new SimpleArrayAdapter<String>(mContext, data1);
                                    arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                }
                                if (mDto != null){
                                    String type ;
                                    for (int i = 0; i < mDto.size(); i ++){
                                        data2.add(mDto.get(i).getDescription());
                                        type = mDto.get(i).getType();
                                        // Types G1 to G6 each go into their own list; any other
                                        // type is kept only in data2.
                                        if ("G1".equals(type)){
                                            convenient.add(mDto.get(i).getDescription());

                                        } else if ("G2".equals(type)){
                                            dailyUse.add(mDto.get(i).getDescription());
                                        } else if ("G3".equals(type)){
                                            furniture.add(mDto.get(i).getDescription());
                                        } else if ("G4".equals(type)){
                                            entertainment.add(mDto.get(i).getDescription());
                                        } else if ("G5".equals(type)){
                                            jewelry.add(mDto.get(i).getDescription());
                                        } else if ("G6".equals(type)){
                                            car.add(mDto.get(i).getDescription());
                                        }
                                    }
                                    data2.add(mDto.size(), "--明细--");
                                    // This replaces the adapter built from data1, so when both
                                    // lists arrive arrAdapter ends up holding data2.
                                    arrAdapter = new SimpleArrayAdapter<>(mContext, data2);
                                    arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                }
                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;
                }
            } else if (mType == REGISTER_CODE) {
                registerButton.setClickable(true);
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler is bound
     * to the main looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message codes are resource ids; any other code is ignored.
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
                    if(mContext != null){
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        };
    };
}
