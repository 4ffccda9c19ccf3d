/*
 * Checks the server for a newer app version and then drives startup toward the home or login
 * screen. versionRequest posts a request through the inner NetContent task with type 0; its
 * handleResult parses the reply and calls update, which compares the server version with the local
 * one and may show an update dialog. When no dialog is shown, or the user postpones the update, a
 * loading page continues into loginOrGoHome, which may first show an ad image, then either posts a
 * login request (type LOGIN_CODE) or opens LoginActivity. The login reply fills InitApplication
 * and BuildConfig static fields and opens HomeActivity; both navigation methods finish the current
 * Activity.
 */
package com.tallanex.liandongyzg.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.HomeActivity;
import com.tallanex.liandongyzg.activity.LoginActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MerchantLoginRequestDTO;
import com.tallanex.liandongyzg.jsondto.MerchantLoginResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.PmsStartUpAdResponse;
import com.tallanex.liandongyzg.jsondto.PmsVersionUpgradeRequest;
import com.tallanex.liandongyzg.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.DownloadInstall;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.widget.AdPopUpDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 检测版本更新
 */
public class UpdateApk {
    private static final String TAG = "UpdateApk";
    /**
     * Set when the caller is the startup page; it decides whether a declined or absent update
     * continues into login or just shows the "already latest" toast.
     */
    boolean isLoadingPage = false;
    /**
     * These three values are passed as NetContent's type and select how handleResult parses the
     * reply; they must stay distinct.
     */
    private static final int UPDATE_INFO = 0;
    private static final int LOGIN_CODE = 0x1;
    private static final int AD_CODE = 0x2;

    /**
     * Used only for the login request; versionRequest takes its own Handler argument instead.
     */
    private Handler mHandler;

    /**
     * Filled from an ad response in handleResult; when non-empty, loginOrGoHome shows it in a
     * popup before moving on.
     */
    private String picUrl;

    private Activity mContext;

    public UpdateApk(Activity context, boolean flag, Handler handler) {
        this.isLoadingPage = flag;
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * 请求服务器版本信息
     */
    public void versionRequest (Handler handler) {
        // The request carries fixed app type "1" and version type "200002", serialized to JSON and
        // sent as the single "requestData" form field.
        PmsVersionUpgradeRequest request = new PmsVersionUpgradeRequest();
        request.setAppType("1");
        request.setVersionType("200002");
        String requestData = MyGson.toJson(request);

        Map<String,String> params = new HashMap<>();
        params.put("requestData",requestData);
        // The literal 0 equals UPDATE_INFO, so the reply is handled by the version-check branch of
        // handleResult.
        new NetContent(handler,0,params).execute("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action");
    }

    /**
     * 更新下载
     * @param response
     * @return 是否弹出了更新对话框
     */
    private boolean update(PmsVersionUpgradeResponse response) {
        // Returns true only when a dialog was shown; the caller then leaves further navigation to
        // the dialog's buttons.
        String downUrl = response.getDownloadUrl();// 下载地址
        String verCodeA = response.getVersionId();
        // A null or empty server version stays 0, which is not greater than any positive local
        // code, so no dialog appears; a non-numeric value makes parseInt throw, which the caller
        // catches and treats as no update.
        int verCode = 0;
        if(verCodeA!=null&&!"".equals(verCodeA)) {
            verCode=Integer.parseInt(verCodeA);// 服务器端apk版本号
        }
        String verxt=
                response.getUpdateFlag();// 0显示稍后更新  1强制更新
        String updateMessage=
                response.getUpdatInfo();// 更新提示信息

        int versionCode = new ConfigManager(mContext).getVersionCode();
        String versionName = ConfigManager.getVersionName();// 本地apk版本名称
        // For example a server version "15" against local code 14 shows the dialog; "14" or lower
        // returns false.
        if (verCode > versionCode ) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setIcon(R.mipmap.yunzhanggui);
            dialog.setTitle("更新");
            // Not cancelable, so the user must pick a button; with a flag other than "0" or "1"
            // only the update button is offered.
            dialog.setCancelable(false);
            StringBuffer sb = new StringBuffer();
            // The message pairs the local version name with the server's raw version id, followed
            // by the server's update text.
            sb.append("版本" + versionName + "升级为" + verCodeA + "\n"+updateMessage);
            dialog.setMessage(sb.toString());
            dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                    new DownloadInstall(mContext).execute(downUrl);
                }
            });
            // Flag "0" offers a postpone button that resumes the normal startup path, as if no
            // update existed.
            if(verxt.equals("0")){
                dialog.setNegativeButton("稍候再说", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        if (isLoadingPage) {
                            loginOrGoHome();
                        } else {
                            AppToast.showLongText(mContext, "您已经是最新版本！");
                        }

                    }
                });
            }else if(verxt.equals("1")) {
                // Flag "1" replaces the postpone button with one that exits the app, forcing the
                // update.
                dialog.setNegativeButton("退出", new DialogInterface.OnClickListener() {  //强制升级退出app
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        AppToast.quitApp(mContext);
                    }
                });
            }


            dialog.create().show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called after the version check; shows the ad popup first when picUrl is set, otherwise goes
     * straight to the login decision.
     */
    public void loginOrGoHome () {
        if (!TextUtils.isEmpty(picUrl)) {

            final AdPopUpDialog adDialog = new AdPopUpDialog(mContext,
                    R.style.adpopdialog, true);
            adDialog.setUrl(picUrl);

            adDialog.show();

            adDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {

                @Override
                public void quickClick() {
                    // Dismissing the ad via quickClick runs the same login decision as the branch
                    // without an ad; closeClick only dismisses the dialog and enterClick does
                    // nothing.
                    if (isAutoLogin()) {
                        String agentNuber = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
                        String mPassword = null;
                        try {
                            mPassword = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String password = MyMd5.getMD5Code(mPassword);
                        requestLogin(agentNuber, password);
                    }else {
                        toLoginActivity();
                    }
                }

                @Override
                public void enterClick() {

                }

                @Override
                public void closeClick() {
                    adDialog.dismiss();
                }
            });
        }else {
            // Auto-login decodes the stored password, hashes it with MyMd5 and posts it with the
            // stored agent number; otherwise the login screen opens.
            if (isAutoLogin()) {

                String agentNuber = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
                String mPassword = null;
                try {
                    mPassword = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String password = MyMd5.getMD5Code(mPassword);
                requestLogin(agentNuber, password);

            } else {
                toLoginActivity();
            }
        }
    }

    /**
     * Always returns false, so both callers take the toLoginActivity branch.
     */
    private boolean isAutoLogin() {
        return false;
    }

    /**
     * Inner class, so it reaches the outer instance's context and picUrl and calls update and
     * loginOrGoHome directly.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent(Handler handler, int type,Map<String,String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            String response = null;
            // params[0] is the action path passed to execute, posted with the form fields given to
            // the constructor.
            response = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // The raw reply is kept in this field because handleResult reads it from here; the
            // returned "0" or "1" only reports whether any reply arrived.
            result=response;
            if (response != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply skips every branch, so no navigation happens at all.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case UPDATE_INFO: {
                        PmsVersionUpgradeResponse response = MyGson.fromJson(mContext,
                                result, PmsVersionUpgradeResponse.class);
                        if (response != null) {
                            //0代表成功
                            if (response.getRetCode() == 0) {
                                // This local boolean shadows the response-string field and records
                                // whether update showed a dialog.
                                boolean result = false;
                                try {
                                    result = update(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (!result) {
                                    if (isLoadingPage) {
                                        loginOrGoHome();
                                    } else {
                                        AppToast.showLongText(mContext, "您已经是最新版本！");
                                    }
                                }
                            } else if (isLoadingPage) {
                                // A non-zero return code skips the update check; on the loading
                                // page startup simply continues, elsewhere nothing is shown.
                                loginOrGoHome();
                            }
                        }
                        break;
                    }
                    case AD_CODE: {
                        PmsStartUpAdResponse response = MyGson.fromJson(mContext, result,
                                PmsStartUpAdResponse.class);
                        if (response != null) {
                            // Only stores the URL; it takes effect the next time loginOrGoHome
                            // runs.
                            picUrl = response.getPicUrl();
                        }
                        break;
                    }
                    case LOGIN_CODE: {
                        MerchantLoginResponseDTO loginData = MyGson.fromJson(mContext, result, MerchantLoginResponseDTO.class);
                        if (loginData != null) {
                            // These application fields are written before the return code is
                            // checked, so they take the reply's values whether or not login
                            // succeeded.
                            InitApplication.userNumber = loginData.getAgentNumber();
                            InitApplication.cardUrl = loginData.getNoteOnTheCard();
                            InitApplication.isCollege = loginData.getCollege();
                            InitApplication.isCard = loginData.getCard();
                            InitApplication.homePicUrl = loginData.getHomePageNotice();

                            InitApplication.crashMoney = loginData.getAccountBalance();
                            // Return code 0 means success: session values are copied into
                            // BuildConfig statics before HomeActivity opens, so that screen can
                            // read them.
                            if (loginData.getRetCode() == 0) {
                                BuildConfig.AGENT_TYPE = loginData.getAgentType();
                                BuildConfig.BACK_MASSAGE = loginData.getBackReason();
                                BuildConfig.USER_NAME = loginData.getShortName();
                                BuildConfig.SHORT_NAME = loginData.getShortName();
                                BuildConfig.CREATE_NAME = loginData.getCreationName();
                                BuildConfig.AGENT_NUNBER = loginData.getAgentNumber();
                                BuildConfig.MERC_ID = loginData.getMercId();
                                BuildConfig.RCR_ID = loginData.getCrpId();
                                BuildConfig.BANK_NAME = loginData.getBankNo();
                                BuildConfig.AGENT_TELEPHONE = loginData.getTelePhone();
                                BuildConfig.homeMiddleFunction = loginData.getPmsList2();
                                BuildConfig.homeTopFunction = loginData.getPmsList1();
                                BuildConfig.SHAREURL = loginData.getRXshareAddress();
                                toHomeActivity(loginData);
                            } else {
                                // On failure the server's message is shown and the user is sent to
                                // the login screen.
                                AppToast.showLongText(mContext, loginData.getRetMessage());
                                toLoginActivity();
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Passes notice, IDs, VIP number, ad URL and the two lists as extras; the lists are cast to
     * Serializable, so their runtime types must implement it.
     */
    private void toHomeActivity(MerchantLoginResponseDTO loginData) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice", loginData.getCpmNotice());
        bundle.putString("merc_id", loginData.getMercId());
        bundle.putString("agent_number", loginData.getAgentNumber());
        bundle.putString("vipNumber", loginData.getVipNumber());
        bundle.putString("adpicurl", loginData.getUrl());
        intent.putExtras(bundle);
        intent.putExtra("list",(Serializable)loginData.getList());
        intent.putExtra("pageNotice",(Serializable)loginData.getHomePageNotice());
        mContext.startActivity(intent);
        // Finishing the current Activity keeps Back from returning to it; the transition override
        // must follow startActivity or finish to apply the slide animation.
        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); // 有动画
    }

    /**
     * Opens the login screen with an empty bundle and finishes the current Activity, using the
     * same slide animation as the home path.
     */
    public void toLoginActivity () {
        Intent intentLogin = new Intent(mContext, LoginActivity.class);
        Bundle bundle = new Bundle();
        intentLogin.putExtras(bundle);
        mContext.startActivity(intentLogin);
        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); // 有动画
    }

    /**
     * Builds the login request from the credentials plus device model, OS release, app name with a
     * fixed suffix, and local version name and code.
     */
    private void requestLogin(String agentNumber, String password) {

        MerchantLoginRequestDTO mRequestJson = new MerchantLoginRequestDTO();
        mRequestJson.setCreationName(agentNumber);
        mRequestJson.setPassword(password);
        mRequestJson.setPhoneModel(android.os.Build.MODEL);
        mRequestJson.setSysVersionNumber(android.os.Build.VERSION.RELEASE);
        mRequestJson.setAppName(mContext.getResources().getString(R.string.app_name) + "---20190809");
        mRequestJson.setCityCode("");
        ConfigManager configManager = new ConfigManager(mContext);
        String version = ConfigManager.getVersionName();
        int versionCode = configManager.getVersionCode();
        mRequestJson.setAppVersion(version);
        mRequestJson.setAppBuild(versionCode + "");
        // The agent-number field is sent as the fixed value "200002", while the real agent number
        // travels in the creation-name field.
        mRequestJson.setAgentNumber("200002");
        String requestData = MyGson.toJson(mRequestJson);
        Map<String,String> params = new HashMap<>();
        params.put("requestData",requestData);
        // Uses the handler given to the constructor and LOGIN_CODE so handleResult takes the login
        // branch.
        new NetContent(mHandler, LOGIN_CODE,params).execute("pmsMerchantInfoAction/merchantLogin.action");
    }
}
