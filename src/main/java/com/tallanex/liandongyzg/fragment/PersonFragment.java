/*
 * The personal-center screen: it inflates its layout, binds views and click handlers through
 * ButterKnife, and each time it becomes visible it posts a profile query. NetContent.handleResult
 * then fills the header labels and stores the authentication and card states, both in fields and
 * in BuildConfig.AUTHENTICATION_STATE. The click handlers realAuth and changeBank read those
 * values to choose which activity to open, so their behaviour depends on a query having already
 * completed; before that, the state fields are empty strings. mHandler shows and hides the
 * progress dialog and toasts. Logout goes through a bottom popup that clears saved login data and
 * static flags, then returns to LoginActivity.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.AboutOursActivity;
import com.tallanex.liandongyzg.activity.AgreementActivity;
import com.tallanex.liandongyzg.activity.AssistActivity;
import com.tallanex.liandongyzg.activity.AuthenticationAfterActivity;
import com.tallanex.liandongyzg.activity.AuthenticationBeforeActivity;
import com.tallanex.liandongyzg.activity.CardAuthenticatingActivity;
import com.tallanex.liandongyzg.activity.CardInfoActivity;
import com.tallanex.liandongyzg.activity.ForgetPasswordActivity;
import com.tallanex.liandongyzg.activity.LoginActivity;
import com.tallanex.liandongyzg.activity.PublicAuthenticatingActivity;
import com.tallanex.liandongyzg.activity.PublicAuthenticatingResultActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.PersonDTO;
import com.tallanex.liandongyzg.jsondto.ProfitDrawInfoDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.SelectPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class PersonFragment extends BaseFragment{

    private View PersonView;
    private InitApplication initApp;
    private SelectPopupWindow mQuitWindow;
    private Unbinder mUnbinder;
    String strSer;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;
    @BindView(R.id.ll_change_bank)
    RelativeLayout ll_change_bank;
    @BindView(R.id.zhanghao_img)
    ImageView zhanghao_img;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;

    private String companyName = "";
    /**
     * Contract type from the last profile query; changeBank opens CardInfoActivity only when it
     * equals "1".
     */
    private String cardAuthenticatingState = "";
    private String personReason = "";
    private String cardReason = "";
    private PersonDTO personDTO;
    /**
     * Request type that routes a response to the profile branch of handleResult; it is 1, distinct
     * from the 0 that requestCrash uses.
     */
    public static final int PERSON = 0x00000001;
    private AlertDialog.Builder builder;
    /**
     * Shared by both listeners in showCallDialog; it is assigned before show(), so it is set by
     * the time either button can be tapped.
     */
    private Dialog dialog;
    private TextView customer_phone;
    private String recphone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        PersonView = inflater.inflate(R.layout.fragment_person, container, false);
        initApp = InitApplication.getInstance();
        // Binding must come before the next line, which already uses the bound kefu_phone; the
        // returned Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this, PersonView);
        kefu_phone.setText(BuildConfig.AGENT_TELEPHONE);
        return PersonView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a custom dialog from layout_call_dialog showing the agent telephone number; cancel
     * only dismisses it, while confirm opens the dialer and then dismisses it.
     */
    public void showCallDialog() {
        builder = new AlertDialog.Builder(getActivity(), R.style.dialog_new);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call_dialog, null);
        TextView cancel_text = view.findViewById(R.id.cancel_text);
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView submit_text = view.findViewById(R.id.sure_text);
        customer_phone = view.findViewById(R.id.customer_phone);
        customer_phone.setText(BuildConfig.AGENT_TELEPHONE);
        submit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only pre-fills the dialer, so the user still places the call and no
                // call permission is needed.
                Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BuildConfig.AGENT_TELEPHONE));
                startActivity(intent_phone);
                dialog.dismiss();
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            requestInfo(PERSON);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    /**
     * Sends the agent number wrapped as JSON under the single form key requestData, with type 0,
     * so the reply lands in case 0 of handleResult, which only toasts on a non-zero return code.
     */
    public void requestCrash() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("agentNumber", InitApplication.userNumber);
        String strJson = MyGson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", strJson);
        new NetContent(mHandler, 0, params).execute("pmsAgentInfoAction/drawingsShow.action");
    }

    /**
     * 请求个人信息
     */
    private void requestInfo(int type) {
        Map<String,String> param;
        // Only PERSON is handled; any other type sends nothing.
        if (type == PERSON){
            param = new HashMap<String, String>();
            param.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
            String strJson = MyGson.toJson(param);
            // The JSON is serialized before requestData is added, so it holds only mobilePhone,
            // while the posted map carries both keys.
            param.put("requestData", strJson);
            new NetContent(mHandler, type, param).execute("ViewKyMerchantinfoAction/merchantQuery.action");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and detaches the click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        mUnbinder.unbind();
    }


    /**
     * 修改密码
     */
    @OnClick(R.id.ll_change_password)
    public void changePassword() {
        // Type "1" is passed to ForgetPasswordActivity; toPersonalInformation below sends the same
        // intent.
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    /**
     * 客服热线
     */
    @OnClick(R.id.ll_service_line)
    public void tokefu() {
        Intent intent = new Intent(getActivity(), AssistActivity.class);
        // The extra display is set to 19 for AssistActivity.
        intent.putExtra("display", 19);
        startActivity(intent);
    }


    /**
     * 修改个人信息
     */
    @OnClick(R.id.ll_personal_information)
    public void toPersonalInformation() {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    /**
     * 实名认证
     */
    @OnClick(R.id.ll_real_auth)
    public void realAuth() {
        // Decision table: null is treated like "0" (start authentication: the public flow when
        // ISPUBLIC, otherwise AuthenticationBeforeActivity). "1" opens the result screen when
        // authenticatingState is "2", otherwise AuthenticationAfterActivity. "2" only toasts that
        // review is pending. "3" reopens the public flow with personReason. Any other value does
        // nothing.
        if (BuildConfig.AUTHENTICATION_STATE != null){
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    final Intent it = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                    startActivity(it);
                } else {
                    final Intent it = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                    startActivity(it);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")){
                //已认证
                if (authenticatingState != null && authenticatingState.equals("2")) {
                    final Intent it1 = new Intent(getActivity(), PublicAuthenticatingResultActivity.class);
                    startActivity(it1);
                } else {
                    final Intent it = new Intent(getActivity(), AuthenticationAfterActivity.class);
                    startActivity(it);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")){
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")){//进入个人实名认证驳回
                final Intent it = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                it.putExtra("string",personReason);
                startActivity(it);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                final Intent it = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                startActivity(it);
            } else {
                final Intent it = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                startActivity(it);
            }
        }
    }


    /**
     * 修改结算卡
     */
    @OnClick(R.id.ll_change_bank)
    public void changeBank() {
        // Unlike realAuth, a null authentication state does nothing here. For example, state "1"
        // with contract type "1" opens CardInfoActivity with type "1", and any other contract
        // type, including null, opens CardAuthenticatingActivity. States "0", "2" and "3" behave
        // as in realAuth.
        if (BuildConfig.AUTHENTICATION_STATE != null){
            if (BuildConfig.AUTHENTICATION_STATE.equals("1")){
                //已认证可以进入银行卡认证
                if (cardAuthenticatingState != null) {
                    if (cardAuthenticatingState.equals("1")) {
                        final Intent it = new Intent(
                                getActivity(), CardInfoActivity.class);
                        it.putExtra("type", "1");
                        startActivity(it);
                    } else {
                        final Intent it = new Intent(
                                getActivity(), CardAuthenticatingActivity.class);
                        startActivity(it);
                    }
                } else {
                    final Intent it = new Intent(
                            getActivity(), CardAuthenticatingActivity.class);
                    startActivity(it);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("0")){//进入个人实名认证
                if (BuildConfig.ISPUBLIC) {
                    final Intent it = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                    startActivity(it);
                } else {
                    final Intent it = new Intent(getActivity(), AuthenticationBeforeActivity.class);
                    startActivity(it);
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")){//进入个人实名认证驳回
                final Intent it = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                it.putExtra("string",personReason);
                startActivity(it);
            }
        }
    }


    /**
     * 给个建议
     */
    @OnClick(R.id.give_advice)
    public void giveAdvice() {
        final Intent it = new Intent(getActivity(), AgreementActivity.class);
        startActivity(it);
    }


    /**
     * 关于我们
     */
    @OnClick(R.id.ll_about_us)
    public void aboutUs() {
        Intent intent = new Intent(getActivity(), AboutOursActivity.class);
        startActivity(intent);
    }


    /**
     * 退出登录
     *
     * @param v
     */
    @OnClick(R.id.quit)
    public void exitButton(View v) {
        // The popup is created once and reused on later taps.
        if (null == mQuitWindow) {
            mQuitWindow = new SelectPopupWindow(getActivity(), itemsOnClick);
        }
        // Shown at the bottom centre of the window that holds v, with no offset.
        mQuitWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Receives progress and toast messages from NetContent. The getActivity() checks skip the UI
     * call once the fragment is detached; for ui_show_text, arg1 carries the text passed to the
     * toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };
    /**
     * Set from personDTO.getType() on a successful profile query; realAuth compares it with "2".
     */
    private String authenticatingState = "";


    /**
     * 退出登录
     *
     * @param type
     */
    private void requestExit(int type) {
        // No form parameters are sent; type 2 matches no case in handleResult, so the reply is
        // ignored.
        new NetContent(mHandler, type, null).execute("sessionDealAction/clearSession.action");
    }


    /**
     * 退出点击
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The popup is dismissed first so it does not stay over the window while the tapped item
        // is handled.
        public void onClick(View v) {
            if (mQuitWindow != null) {
                mQuitWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.quitBtn:
                    // Clearing the stored name and the auto-login flag makes the next start stop
                    // at the login screen.
                    BuildConfig.setSharedPreferences("agent_name", "");
                    BuildConfig.setBooleanPreferences("is_auto_login", false);
                    requestExit(2);
                    // These statics live on other fragments and would otherwise keep the previous
                    // session's values for the next login in the same process.
                    NewHomeFragment.isEyeOpen = false;
                    NewHomeFragment.isFirst2 = true;
                    NewHomeFragment.choice_time = "0";
                    BusinessSchoolFragment.noticeType = "1";
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host activity keeps Back from returning to the logged-in
                    // screens.
                    getActivity().finish();
                    break;
            }
        }
    };


    /**
     * An inner class, so handleResult can write this fragment's fields and views. mType selects
     * the response branch, and mParams is the form body, which may be null.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 0x0001;

        public NetContent(Handler handler,int type,Map<String,String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(); the path and mParams are sent to
            // the single POST_URL.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when a response body came back and "1" when it is null.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty body is ignored for every type.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 0:
                        ProfitDrawInfoDTO profitDrawInfoDTO = MyGson.fromJson(getActivity(), result, ProfitDrawInfoDTO.class);
                        // A non-zero return code shows the server message; success has no visible
                        // effect.
                        if (profitDrawInfoDTO != null && profitDrawInfoDTO.getRetCode() != 0) {
                            AppToast.showLongText(getActivity(), profitDrawInfoDTO.getRetMessage());
                        }
                        break;
                    case PERSON://查询资料
                        // Skips the response if the fragment is detached or its views are unbound,
                        // because the code below writes to them.
                        if (getActivity() == null || tv_zhanghao == null) {
                            break;
                        }
                        personDTO = MyGson.fromJson(getActivity(), result, PersonDTO.class);
                        if (personDTO != null) {
                            int code = personDTO.getRetCode();
                            if (code != 0) {
                                AppToast.showLongText(getActivity(), personDTO.getRetMessage());
                            } else {
                                authenticatingState = personDTO.getType();

                                companyName = personDTO.getShortName();

                                cardAuthenticatingState = personDTO.getContracttype();
                                // For example, agentLevel "1" shows the short name with the badge,
                                // while "2" shows 未实名, hides the badge and stores "2", which makes
                                // realAuth toast. A null level stores "0" and leaves the header
                                // label as it was.
                                if (personDTO.getAgentLevel() != null){
                                    if (personDTO.getAgentLevel().equals("1")){
                                        tv_zhanghao.setText(personDTO.getShortName());
                                        zhanghao_img.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_zhanghao.setText("未实名");
                                        zhanghao_img.setVisibility(View.GONE);
                                    }
                                    BuildConfig.AUTHENTICATION_STATE = personDTO.getAgentLevel();
                                } else {
                                    BuildConfig.AUTHENTICATION_STATE = "0";
                                }
                                // The invite-code line is shown only for a non-empty agent number.
                                if (personDTO.getAgentNumber() != null && !personDTO.getAgentNumber().equals("")){
                                    tv_team_name.setVisibility(View.VISIBLE);
                                    tv_team_name.setText("邀请码："+personDTO.getAgentNumber());
                                } else {
                                    tv_team_name.setVisibility(View.GONE);
                                }
                                recphone = personDTO.getRefereeAgentPhone();
                                // REASON is kept in a static field on BuildConfig.
                                BuildConfig.REASON = personDTO.getAgenttext();
                                cardReason = personDTO.getContracttext();
                            }
                        }
                        break;
                }
            }
        }
    }

}
