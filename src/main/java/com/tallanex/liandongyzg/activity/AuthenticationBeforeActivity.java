/*
 * Runs a real-name verification screen that collects an ID card front photo, an ID card back photo
 * and a bank card photo, plus name, ID number, bank card, bank, city and agreement. The `type`
 * field chooses which slot a picked or captured image fills. Each image is stored in `mList` and
 * sent on a background thread to a remote OCR endpoint, and results come back as Handler messages
 * that fill fields and previews and set the `isFrontTrue`/`isBackTrue` flags. Submitting checks
 * the form, uploads the three images as one multipart post, then posts the returned image URLs
 * with the entered details. On success the details are saved to preferences and the next screen
 * opens.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.ALiBankCardResultDTO;
import com.tallanex.liandongyzg.jsondto.AliyunResultDTO;
import com.tallanex.liandongyzg.jsondto.AuthenticationBeforeInfoDTO;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.NewUploadDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.HttpMultipartPost;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.net.SelectAreaInterface;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BitmapUtil;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.HttpUtils;
import com.tallanex.liandongyzg.utils.ImageUtil;
import com.tallanex.liandongyzg.utils.StringTools;
import com.tallanex.liandongyzg.utils.TimeCount;
import com.tallanex.liandongyzg.widget.AreaDialog;
import com.tallanex.liandongyzg.widget.SelectPopWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Implements SelectAreaInterface so the AreaDialog opened by goBankCity can report the chosen
 * province and city back through the four listener callbacks near the end of the class.
 */
public class AuthenticationBeforeActivity extends BaseActivity implements SelectAreaInterface {

    /**
     * Refers to this activity, so the inner task, handler and listener classes can show toasts and
     * dialogs against it without naming the outer instance.
     */
    private Context mContext = AuthenticationBeforeActivity.this;
    @BindView(R.id.tv_cardnum)
    EditText tv_cardnum;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_area_province)
    TextView tv_area_province;
    /**
     * Stays empty until the bank list returns with result code 200, and is sent unchanged as
     * "bankCode" by requestSend.
     */
    private String bankCode = "";
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.bt_complete)
    Button bt_complete;
    @BindView(R.id.rl_bank_select)
    RelativeLayout rl_bank_select;
    @BindView(R.id.bank_image)
    ImageView photo_image;
    @BindView(R.id.rl_bank_city)
    RelativeLayout rl_bank_city;
    @BindView(R.id.tv_phone_num)
    EditText mUsernameEdit;
    @BindView(R.id.photo_image2)
    ImageView photo_image2;
    @BindView(R.id.photo_image3)
    ImageView photo_image3;
    @BindView(R.id.tv_scanname)
    EditText tv_scanname;
    @BindView(R.id.tv_scannumber)
    EditText tv_scannumber;

    @BindView(R.id.takePhotoTwo)
    ImageView takePhotoTwo;
    @BindView(R.id.takePhotoThree)
    ImageView takePhotoThree;

    /**
     * Built on the first showPhotoWindow call and reused afterwards; its item clicks go to
     * itemsOnClick.
     */
    private SelectPopWindow mPopWindow;

    /**
     * Numeric ids from the area dialog, kept as strings; requestSend sends the display names under
     * the id keys, not these values.
     */
    private String provinceId, cityId;//传递的省市区

    private AreaDialog dialog;
    private String cityName, provinceName;//区域显示的省市区
    /**
     * Path of the most recently picked or captured image. Both OCR methods read the file from
     * here, and mHandler2 rebuilds previews from it, so a new pick replaces what later previews
     * show.
     */
    private String mPhotoUri;
    private String mUsernameStr = "";
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    @BindView(R.id.verifiedEdit)
    EditText mVerifiedEdit;

    /**
     * Filled from the text fields by checkSubmit or checkAuth and read later by requestSend and by
     * the success branch of NetContent.
     */
    private String scanName;  //姓名
    private String scanId;  //身份证号
    /**
     * Set from the multipart upload response just before requestSend puts them into the
     * submission.
     */
    private String backUrl;
    private String positiveUrl;

    /**
     * Also the index into `mList` (0 front, 1 back, 2 bank card). Every photo click handler sets
     * it before the popup opens, and later image results are filed under whatever value it holds
     * when they arrive.
     */
    private int type;//0:身份证正面    1:身份证反面  2:银行卡

    /**
     * Request codes that onRequestPermissionsResult uses to tell the camera request apart from the
     * storage request.
     */
    private final int REQUEST_CAMERA = 0;
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    InitApplication initApp;
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Cleared when the server already holds a name or ID number. After that, a successful
     * front-side OCR no longer overwrites the locked fields.
     */
    private boolean isNeed = true;
    /**
     * Written by the OCR worker threads and read by checkSubmit. The front and back flags must
     * both be true before submission goes on.
     */
    private boolean isFrontTrue = false;
    private boolean isBackTrue = false;
    private boolean isBankTrue = false;
    /**
     * Equals NetContent.VERIFIED (3), so a task started by requestVerified with this value is
     * parsed as a captcha response.
     */
    private final static int VERIFIED_CODE = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_next);
        ButterKnife.bind(this);
        // Registers this screen with the app-wide activity lists, which lets other code close it
        // together with the rest.
        CloseActivity.add(this);
        initApp = InitApplication.getInstance();
        initApp.addActivity(this);
        Log.v("permission", Build.VERSION.SDK_INT + "");
        // Runtime permissions exist only from API 23, so the camera request is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //版本大于等于23时才申请相机权限
            requestPermission();
        }
        // init also requests storage permissions, so on a fresh install the camera and storage
        // requests may be raised one after another.
        init();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.argument)
    public void arguement() {
        Intent intent = new Intent(this, AssistActivity.class);
        intent.putExtra("display", 18);
        startActivity(intent);
    }

    /**
     * Lets a tap on the agreement label flip the checkbox; checkSubmit refuses to continue while
     * it is unchecked.
     */
    @OnClick(R.id.verify)
    public void pinClick() {
        if (mCheckBox.isChecked() == false) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    /**
     * Rebuilt on every checkDangerousPermissions call and holds only the permissions still to
     * request.
     */
    private List<String> permissionList;

    private ArrayList<Map<String, String>> mList = new ArrayList<>();

    private GsonBuilder gsonBuilder;
    private Gson gson;
    public void init() {
        // Three null slots are needed so `mList.set(type, …)` works for indexes 0 to 2 without an
        // IndexOutOfBoundsException. A slot still null means that photo has not been supplied, and
        // upLoadPic stops there.
        mList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < 3; i++) {
            mList.add(null);
        }
        // This Gson instance is the one the OCR threads use to parse the service responses into
        // result DTOs.
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        checkDangerousPermissions(this, this.PERMISSIONS_STORAGE);
    }

    /**
     * Gathers every permission in the array that is not granted or that the platform wants a
     * rationale for, then asks for all of them in one dialog under REQUEST_EXTERNAL_STORAGE. If
     * none qualify, nothing is requested.
     */
    public void checkDangerousPermissions(Activity activity, String[] permissions) {
        permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Because of the rationale check, a permission that was denied earlier is asked for
            // again even if the grant check alone would not trigger it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionList.add(permission);
            }
        }

        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Asks for the camera only while it is not yet granted. The answer comes back to
     * onRequestPermissionsResult with REQUEST_CAMERA.
     */
    private void requestPermission() {
        int check = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (check != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    /**
     * Both branches send the same request for the camera with REQUEST_CAMERA.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }

    }


    /**
     * Only the camera result is handled here. When the camera is granted, myPermission follows up
     * with storage, so the two prompts run in sequence. Storage results and any other codes go to
     * the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            boolean b = false;
            // Treated as granted only when exactly one result came back and it is
            // PERMISSION_GRANTED. An empty array, such as from an interrupted request, counts as a
            // denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                b = true;
            }
            if (b) {
                myPermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Checks only write access, but requests both storage permissions together when it is missing.
     */
    public void myPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Creates a fresh dialog on each tap; the selection is delivered through the
     * SelectAreaInterface callbacks, which update tv_area_province.
     */
    @OnClick(R.id.rl_bank_city)
    public void goBankCity(View view) {
        dialog = new AreaDialog(this, R.style.mydialog, this);
        dialog.show();
    }

    /**
     * Submission takes two network steps in order. upLoadPic sends the images first, and only its
     * successful result calls requestSend with the returned URLs.
     */
    @OnClick(R.id.bt_complete)
    public void complete() {
        if (checkSubmit()) {
            upLoadPic();
        }
    }

    /**
     * The chosen bank is picked up in onActivityResult by result code 200, not by this request
     * code.
     */
    @OnClick(R.id.rl_bank_select)
    public void bankSelect() {
        startActivityForResult(new Intent(this, CardNameListActivity.class), 200);
    }

    /**
     * The popup is anchored to the bottom centre of the window. Its choice starts request code 1
     * (gallery) or 2 (camera), and the image is filed under the `type` value set beforehand.
     */
    public void showPhotoWindow(View view) {
        if (mPopWindow == null) {
            mPopWindow = new SelectPopWindow((Activity) mContext, itemsOnClick);
        }
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }

    /**
     * Dismisses the popup before acting, so it does not stay on screen over the gallery or camera
     * activity.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
            // Any view id other than the two menu items only dismisses the popup.
            int i = v.getId();
            if (i == R.id.select_pic) {
                Intent picIntent = new Intent(Intent.ACTION_GET_CONTENT);
                picIntent.setType("image/*");
                startActivityForResult(picIntent, 1);
            } else if (i == R.id.take_pic) {
                Intent cameraIntent = new Intent(mContext,
                        CameraActivity.class);
                startActivityForResult(cameraIntent, 2);
            }
        }
    };

    /**
     * Builds the final submission once the upload has supplied `positiveUrl` and `backUrl`. The
     * license, ID card, account and bank card URL keys and several others are sent as empty
     * strings.
     */
    private void requestSend() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("agentName", scanName);
        map.put("corporationIdenNumber", scanId);
        map.put("licenseUrl", "");
        map.put("positiveUrl", positiveUrl);
        map.put("backUrl", backUrl);
        map.put("idcardUrl", "");
        map.put("type", "1");
        // Agent number and phone are read from shared preferences under fixed keys, not from the
        // phone field on this screen.
        map.put("corporationPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("headquartersName", tv_bank.getText().toString());
        map.put("bankCardNumber", tv_cardnum.getText().toString().trim());
        // The display names, for example "广东" and "深圳", go under the id keys rather than the
        // numeric provinceId and cityId.
        map.put("cityId", cityName);
        map.put("provinceId", provinceName);
        map.put("county", "");
        map.put("bankCode", bankCode);
        map.put("accounturl", "");
        map.put("corporationName", "");
        map.put("bankCardUrl", "");
        // The whole map is serialised to one JSON string and sent as the single form parameter
        // "requestData", the same wrapping used by requestVerified and upLoadPic.
        String jsonInfo = MyGson.toJson(map);
        Map<String, String> submitParams = new HashMap<String, String>();
        submitParams.put("requestData", jsonInfo);
        // UPDATE_INFO makes NetContent.handleResult parse a BaseDTO and, on retCode 0, save the
        // details and move to AuthenticationAfterActivity.
        new NetContent(uiHandler, NetContent.UPDATE_INFO, submitParams).execute("pmsMerchantInfoAction/"
                + "saveRealNameAuthenticationInformation.action");
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast. They cover
     * front OCR, back OCR, name, ID number presence and format, card number presence and format,
     * bank, city and agreement. It also stores the trimmed name and ID number into scanName and
     * scanId, which later steps read. The bank card photo is not checked here; upLoadPic checks
     * it.
     */
    private boolean checkSubmit() {

        String applyno = tv_cardnum.getText().toString().trim();//银行卡号
        String totalcost = tv_bank.getText().toString().trim();//开户行
        String msg = tv_area_province.getText().toString().trim();//开户城市
        scanName = tv_scanname.getText().toString().trim();//身份证名字
        scanId = tv_scannumber.getText().toString().trim();//身份证号码
        mVerifiedEdit.getText().toString().trim();//验证码

        // The OCR flags come first, so typed values alone cannot pass; both ID sides must have
        // been recognised.
        if (!isFrontTrue) {
            AppToast.showShortText(this, "请拍摄有效身份证正面！");
            return false;
        }
        if (!isBackTrue) {
            AppToast.showShortText(this, "请拍摄有效身份证反面！");
            return false;
        }

        if (scanName == null || scanName.equals("")) {
            AppToast.showShortText(this, "身份证姓名不能为空！");
            return false;
        }

        if (scanId.equals("")) {
            AppToast.showShortText(this, "身份证号码不能为空！");
            return false;
        }

        if (!FormatTools.checkIdCard(scanId)) {
            AppToast.showLongText(this, getString(R.string.check_id_card));
            return false;
        }

        if (applyno.equals("")) {
            AppToast.showShortText(this, "请拍摄或输入银行卡号");
            return false;
        }
        // The number goes through StringTools.subString before the format check, while requestSend
        // later sends the trimmed field text.
        if (!FormatTools.checkBankCard(StringTools.subString(applyno))) {
            AppToast.showLongText(this, getString(R.string.error_cardnum));
            return false;
        }

        if (totalcost.equals("")) {
            AppToast.showShortText(this, "请选择开户银行");
            return false;
        }

        if (msg.equals("")) {
            AppToast.showShortText(this, "请选择开户城市");
            return false;
        }

        // The agreement checkbox is the last gate; the verify label above toggles it too.
        if (!mCheckBox.isChecked()) {
            AppToast.showLongText(mContext, getString(R.string.reader));
            return false;

        }

        return true;
    }

    /**
     * Validates only name and ID number, then starts another instance of this same activity with
     * the values under "idname" and "idnum".
     */
    @OnClick(R.id.next)
    public void next() {

        if (checkAuth()) {
            Intent intent = new Intent(this, AuthenticationBeforeActivity.class);
            intent.putExtra("idname", scanName);
            intent.putExtra("idnum", scanId);
            startActivity(intent);
        }
    }

    /**
     * Same name and ID checks as the start of checkSubmit, without the photo, bank or agreement
     * checks, and with the same side effect on scanName and scanId.
     */
    private boolean checkAuth() {

        scanName = tv_scanname.getText().toString().trim();//身份证名字
        scanId = tv_scannumber.getText().toString().trim();//身份证号码

        if (scanName == null || scanName.equals("")) {
            AppToast.showShortText(this, "身份证姓名不能为空！");
            return false;
        }

        if (scanId.equals("")) {
            AppToast.showShortText(this, "身份证号码不能为空！");
            return false;
        }

        if (!FormatTools.checkIdCard(scanId)) {
            AppToast.showLongText(this, getString(R.string.check_id_card));
            return false;
        }

        return true;
    }

    /**
     * mUsernameStr must be set here before requestVerified, which reads it instead of taking the
     * phone as a parameter.
     */
    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View v) {
        mUsernameStr = mUsernameEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else {
            // Clears any previously entered code, so an old code is not submitted with the new
            // one.
            if (!mVerifiedEdit.getText().toString().equals("")) {
                mVerifiedEdit.setText("");
            }
            requestVerified(VERIFIED_CODE);
        }
    }


    /**
     * Each photo slot has two tappable views: this one and bank_image both map to the bank card
     * slot (2).
     */
    @OnClick(R.id.takePhotoThree)
    public void getCardNumber(View v) {
        type = 2;
        showPhotoWindow(v);
    }

    /**
     * Shares slot 0 (ID front) with photo_image2.
     */
    @OnClick(R.id.takePhotoTwo)
    public void getIdCardInfo2(View v) {
        type = 0;
        showPhotoWindow(v);
    }

    /**
     * Tapping the bank card preview itself also reopens the picker for slot 2.
     */
    @OnClick(R.id.bank_image)
    public void getbankCard(View v) { // 银行卡
        type = 2;
        showPhotoWindow(v);
    }

    /**
     * Tapping the front preview reopens the picker for slot 0.
     */
    @OnClick(R.id.photo_image2)
    public void getIdCardInfo3(View v) { // 身份证正面
        type = 0;
        showPhotoWindow(v);
    }

    /**
     * Tapping the back preview reopens the picker for slot 1; tv_photo maps to the same slot.
     */
    @OnClick(R.id.photo_image3)
    public void getIdCardInfo(View v) {
        type = 1;
        showPhotoWindow(v);
    }

    /**
     * Second entry point for slot 1 (ID back), alongside photo_image3.
     */
    @OnClick(R.id.tv_photo)
    public void setPhoto(View v) { // 身份证反面
        type = 1;
        showPhotoWindow(v);
    }

    /**
     * Ids are stored as strings but are not part of the submission, which uses the names.
     */
    @Override
    public void provinceValueListener(int provinceId) {
        this.provinceId = provinceId + "";
    }

    @Override
    public void cityValueListener(int cityId) {
        this.cityId = cityId + "";
    }

    /**
     * The label shows provinceName followed by cityName, and each callback refreshes it with
     * whatever the other half currently holds.
     */
    @Override
    public void provinceTextValueListener(String provinceName) {
        this.provinceName = provinceName;
        tv_area_province.setText(this.provinceName + cityName);
    }

    @Override
    public void cityTextValueListener(String cityName) {
        this.cityName = cityName;
        tv_area_province.setText(this.provinceName + cityName);
    }

    /**
     * Posts a form to ActionOfUrl.JsonAction.POST_URL with the action path given to execute. It
     * keeps the raw response in `result`, and `mType` chooses how handleResult parses it: 1 for
     * existing account info, 2 for the submission, 3 for the captcha request.
     */
    private class NetContent extends NetAsyncTask {

        /**
         * These values double as the `type` arguments passed in by requestSend and
         * requestVerified.
         */
        public static final int UPDATE_INFO = 2;
        public static final int VERIFIED = 3;

        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        /**
         * The handler receives the base task's show and dismiss dialog messages, handled in
         * uiHandler.
         */
        public NetContent(Handler uiHandler, int type, Map<String, String> params) {
            super(uiHandler);
            this.mType = type;
            this.mParams = params;
            setDialogId(1);
        }

        /**
         * params[0] is the action path passed to execute, and mParams is the form body with the
         * "requestData" entry.
         */
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            // The "0"/"1" status only reflects whether a body came back; handleResult checks
            // `result` again itself.
            if (result != null) {

                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        /**
         * A null or empty response returns quietly with no toast.
         */
        @Override
        protected void handleResult() {

            // Stops before any JSON parsing, so MyGson never receives an empty string.
            if (null == result || "".equals(result)) {
                return;
            }

            switch (mType) {
                case NetContent.UPDATE_INFO:
                    BaseDTO updateInfoBack = MyGson.fromJson(mContext, result, BaseDTO.class);

                    if (updateInfoBack != null) {

                        // retCode 0 means the server accepted the data; any other code shows the
                        // server's message and leaves the user on this screen.
                        if (updateInfoBack.getRetCode() == 0) {

                            // Saves the auth flag, name, ID number and card number both to the
                            // static fields and to preferences before the screen switches and this
                            // activity finishes.
                            BuildConfig.setBooleanPreferences("authstatus", true);
                            BuildConfig.SHORT_NAME = scanName;
                            BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, scanName);
                            BuildConfig.RCR_ID = scanId;
                            BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, scanId);
                            BuildConfig.BANK_NAME = tv_cardnum.getText().toString().trim();
                            BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardnum.getText().toString().trim());
                            BuildConfig.AUTHENTICATION_STATE = "1";
                            Intent intent = new Intent(AuthenticationBeforeActivity.this, AuthenticationAfterActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            AppToast.showLongText(mContext, updateInfoBack.getRetMessage());
                        }
                    }
                    break;
                case NetContent.VERIFIED:
                    CaptchaValidationResponseDTO verifiedBack = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                    if (verifiedBack != null) {
                        if (verifiedBack.getRetCode() == 0) {
                            AppToast.showLongText(mContext, getString(R.string.verified_success));
                            // The countdown is created once and bound to the send button; each
                            // successful request restarts it, and nothing starts it when the
                            // request fails.
                            if (mTime == null) {
                                mTime = new TimeCount(mVerifiedBtn);
                            }
                            mTime.start();

                        } else {
                            AppToast.showLongText(mContext, verifiedBack.getRetMessage());
                        }
                    }
                    break;
                // Prefills and locks the name and ID fields when the server already has them, and
                // hides both photo buttons. isNeed becomes false so a later front-side OCR does
                // not overwrite them.
                case 1:
                    AuthenticationBeforeInfoDTO initBack = MyGson.fromJson(mContext, result, AuthenticationBeforeInfoDTO.class);
                    if (initBack != null) {
                        if (initBack.getRetCode() == 0) {
                            if (initBack.getPmsAgentInfo().getCorporationName() != null) {
                                tv_scanname.setText(initBack.getPmsAgentInfo().getCorporationName());//姓名
                                tv_scanname.setFocusable(false);
                                tv_scanname.setEnabled(false);
                                takePhotoThree.setVisibility(View.GONE);
                                takePhotoTwo.setVisibility(View.GONE);
                                // Either value alone is enough to hide the photo buttons and stop
                                // OCR from refilling the fields.
                                isNeed = false;
                            }
                            if (initBack.getPmsAgentInfo().getCorporationIdenNumber() != null) {
                                tv_scannumber.setText(initBack.getPmsAgentInfo().getCorporationIdenNumber());//身份证号
                                tv_scannumber.setFocusable(false);
                                tv_scannumber.setEnabled(false);
                                takePhotoThree.setVisibility(View.GONE);
                                takePhotoTwo.setVisibility(View.GONE);
                                isNeed = false;
                            }
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Returns true only when the camera permission is currently granted.
     */
    private Boolean getCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Preview bitmap shared by the camera result path and mHandler2. It is only written and
     * displayed on the main thread.
     */
    private Bitmap bitmap;
    /**
     * Returns true only when write access to external storage is granted.
     */
    private Boolean getSDWritePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns a gallery Uri into a file path for API 19 and above, where pickers may return document
     * Uris. Document Uris from other providers leave the path null, and nothing further happens.
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids look like "image:1234"; the part after the colon is the row id in
            // MediaStore.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For "image:1234" the selection becomes "_id=1234", which is queried against the
                // external images table.
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // "raw:" ids carry the path directly, so "raw:/storage/emulated/0/Download/a.jpg"
                // becomes "/storage/emulated/0/Download/a.jpg" after dropping the four prefix
                // characters.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        // Any other download id must be numeric to be appended to the public
                        // downloads Uri; a non-numeric id raises NumberFormatException, which
                        // shows a retry toast.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // A null or empty path ends the pick silently here, without a toast.
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath);
        }
    }

    /**
     * Used below API 19, where gallery Uris are plain content Uris that can be queried directly.
     * displayImage shows a retry toast if the query yields no path.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows. The cursor is closed either way.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // Only the first row is read, so a selection matching several rows yields the first
            // one's path.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Files the chosen image under the current `type` slot, then starts the matching OCR. Files of
     * 5 MB or more are first written as a downscaled copy to the external storage root, named by
     * the current time in milliseconds. The upload uses the copy, while OCR reads mPhotoUri, which
     * keeps the original path.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            File image = new File(imagePath);
            if (image.exists()) {
                Map<String, String> map = new HashMap<String, String>();
                try {
                    double fileSize = BitmapUtil.getFileSize(image);
                    float file = (float) (fileSize / (1024 * 1024.0));
                    // The size is converted from bytes to megabytes, so 5f means 5 × 1024 × 1024
                    // bytes.
                    if (file >= 5f) {
                        // 大于5M时按比例压缩后上传
                        int j = (int) ((file / 5f) + 1);
                        map.put("path", BitmapUtil.samplingRateCompress(imagePath, new File(Environment
                                .getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"), j));
                    } else {
                        map.put("path", imagePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // The part name tells the server which side each file is; the bank card slot uses
                // "bankCardUrl.jpg".
                if (type == 0) {
                    map.put("name", "positive.jpg");
                } else if (type == 1) {
                    map.put("name", "back.jpg");
                } else if (type == 2) {
                    map.put("name", "bankCardUrl.jpg");
                }
                // Replaces any earlier image for the same slot, so only the latest pick per slot
                // is uploaded.
                mList.set(type, map);
            } else {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
            }
            // Runs even when the file was missing, so mPhotoUri still points at the missing path.
            mPhotoUri = imagePath;
            // The thumbnail only serves as a check that the file decodes as an image; OCR starts
            // only when decoding succeeds.
            Bitmap bitmap = ImageUtil.getLocalThumbImg(imagePath, 180f, 180f, "jpg");
            if (bitmap != null) {
                switch (type) {
                    case 0:
                        getPersonInfo(type);
                        break;
                    case 1:
                        getPersonInfo(type);
                        break;
                    case 2:
                        getBankCardNumberOCR();
                        break;
                }

            }
        } else {
            Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles gallery and camera images under result code RESULT_OK, a scanned card number under
     * result code 100, and the bank list under result code 200. These last two are matched on the
     * result code whatever the request code was. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or bank list leaves every field and slot as it was.
        if (resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_OK) {
                // With no Intent there is no Uri or path to read, so the user is asked to retry or
                // check storage permission.
                if (data == null) {
                    Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                    return;
                }
                switch (requestCode) {

                    // Gallery picks go through Uri-to-path resolution, which differs by API level.
                    case 1:
                        //相册
                        //判断手机系统版本号
                        if (Build.VERSION.SDK_INT >= 19) {
                            //4.4及以上系统使用这个方法
                            handleImageOnKitKat(data);
                        } else {
                            //4.4以下系统使用这个方法
                            handleImageBeforeKitKat(data);
                        }
                        break;

                    // The camera screen returns a file path in the "path" extra. The image is
                    // filed as is, without the size-based compression used for gallery picks.
                    case 2:
                        //相机
                        mPhotoUri = data.getStringExtra("path");
                        if (mPhotoUri != null) {
                            File file = new File(mPhotoUri);
                            if (file.exists()) {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("path", mPhotoUri);

                                switch (type) {
                                    case 0:
                                        map.put("name", "positive.jpg");//有效身份证正面
                                        break;
                                    case 1:
                                        map.put("name", "back.jpg");//有效身份证反面
                                        break;
                                    case 2:
                                        map.put("name", "bankCardUrl.jpg");//银行卡
                                        break;
                                }
                                mList.set(type, map);
                            } else {
                                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                            }
                            // Unlike the gallery path, OCR below starts whether or not this
                            // thumbnail decodes.
                            bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320f, 640f, "jpg");
                            switch (type) {

                                case 0:
                                    getPersonInfo(type);
                                    break;
                                case 1:
                                    getPersonInfo(type);
                                    break;
                                case 2:
                                    getBankCardNumberOCR();
                                    break;
                            }
                        } else {
                            Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                //银行卡号
            } else if (resultCode == 100) {
                // A char array under "StringR" is turned into a string with spaces removed, so
                // "6222 0200 1234" becomes "622202001234" in the card field.
                String cardnumber;
                if (data != null) {
                    cardnumber = String.valueOf(data.getCharArrayExtra("StringR"))
                            .trim().replaceAll(" ", "");//去掉空格
                    tv_cardnum.setText(cardnumber.trim());
                }
            } else if (resultCode == 200) {
                // Stores both the bank name shown to the user and the bankCode sent by
                // requestSend.
                if (data != null) {
                    String name = data.getStringExtra("cardName");
                    bankCode = data.getStringExtra("bankCode");
                    tv_bank.setText(name);
                }
            }
        }
    }

    /**
     * The `type` argument is the NetContent mode, not the photo slot. The phone comes from
     * mUsernameStr, and the mark is always 1.
     */
    private void requestVerified(int type) {
        CaptchaValidationRequestDTO reqDto = new CaptchaValidationRequestDTO();
        reqDto.setMobilePhone(mUsernameStr);
        // Mark 1 is sent unchanged for every captcha request from this screen.
        reqDto.setMark(1);
        String jsonInfo = MyGson.toJson(reqDto);
        AppLog.i("获取验证码请求：", jsonInfo);
        Map<String, String> submitParams = new HashMap<String, String>();
        submitParams.put("requestData", jsonInfo);
        // The response goes to the VERIFIED branch of NetContent.handleResult when called with
        // VERIFIED_CODE.
        new NetContent(uiHandler, type, submitParams).execute(
                "pmsMessageAction/captchaValidation.action");
    }

    // region 更新后接口返回操作逻辑
    private Handler uiHandler = new Handler() {
        // The ui_show_dialog, ui_dismiss_dialog and ui_show_text messages drive the progress
        // dialog and toasts for NetContent; ui_show_text carries a string resource id in arg1.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };
    //endregion

    //region上传照片
    private void upLoadPic() {
        // Checks slots in order front, back, bank card, and stops at the first empty one with its
        // own toast, so no partial upload is ever sent.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                switch (i) {
                    case 0:
                        AppToast.showLongText(mContext, "请拍摄身份证正面照");
                        break;
                    case 1:
                        AppToast.showLongText(mContext, "请拍摄身份证反面照");
                        break;
                    case 2:
                        AppToast.showLongText(mContext, "请拍摄银行卡正面照");
                        break;
                }
                return;
            }
        }
        // The upload goes to the "pic/FileEnterpriseAuthImgUpload" action on the same base URL as
        // the form posts.
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "pic/FileEnterpriseAuthImgUpload");
        Map<String, String> m = new HashMap<String, String>();
        // The phone for the upload comes from BuildConfig.CREATE_NAME when it is set, and
        // otherwise from preferences under AGENT_NUNBER.
        if (!TextUtils.isEmpty(BuildConfig.CREATE_NAME)) {
            m.put("mobilePhone", BuildConfig.CREATE_NAME);
        }else {
            m.put("mobilePhone", BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
        }
        String jsonInfo = MyGson.toJson(m);
        Map<String, String> submitParams = new HashMap<String, String>();
        submitParams.put("requestData", jsonInfo);
        // The list passed to the multipart task holds the three file maps in slot order, followed
        // by the "requestData" parameter map as the last entry.
        List<Map<String, String>> fileParams = new ArrayList<>();
        fileParams.addAll(mList);
        fileParams.add(fileParams.size(), submitParams);
        new HttpMultipart(mContext, fileParams, url, "file", mHandler2).execute();
    }

    // 更新后接口返回操作逻辑
    private Handler mHandler2 = new Handler() {
        // Receives the same dialog and toast messages from HttpMultipart, plus OCR success codes
        // from the worker threads: 100 for the ID front, 200 for the bank card and 500 for the ID
        // back. It runs on the main thread because it was created there, so the views can be
        // updated safely.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
                // Front OCR succeeded. The worker thread assigned `data` before sending this
                // message, so it is already available here.
                case 100://阿里云身份证正面接口
                    bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320f, 640f, "jpg");
                    photo_image2.setBackgroundResource(0);
                    photo_image2.setImageBitmap(bitmap);
                    tv_scanname.setEnabled(true);
                    tv_scannumber.setEnabled(true);
                    // The OCR values are kept even when isNeed is false and the fields are not
                    // changed.
                    OCRNameString = data.getName();
                    OCRIDString = data.getNum();
                    // Fields locked by server-provided data are left untouched.
                    if (isNeed) {
                        tv_scanname.setText(data.getName());
                        tv_scannumber.setText(data.getNum());
                    }
                    break;
                // Shows the bank card preview and fills the number from data2, which the worker
                // assigned before sending 200.
                case 200://阿里云银行卡接口
                    Bitmap bankPhoto = ImageUtil.getLocalThumbImg(mPhotoUri, 320f, 640f, "jpg");
                    photo_image.setBackgroundResource(0);
                    photo_image.setImageBitmap(bankPhoto);
                    tv_cardnum.setText(data2.getCard_num());
                    break;
                // The back side sets only the preview, because its OCR response is not parsed.
                case 500:
                    //身份证反面
                    bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320f, 640f, "jpg");
                    photo_image3.setImageBitmap(bitmap);
                    photo_image3.setBackgroundResource(0);
                    break;
            }
        }
    };

    /**
     * Multipart upload of the three images. The server response supplies the positive and back
     * image URLs that requestSend needs.
     */
    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> fileParams, String url, String postFix, Handler handler) {
            super(context, fileParams, url, postFix, handler);
        }

        /**
         * An empty response shows the upload-failed toast and stops the submission before
         * requestSend.
         */
        @Override
        protected void handleResult(String result) {
            if (null == result || "".equals(result)) {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                return;
            }
            NewUploadDTO pictureBack = MyGson.fromJson(mContext, result, NewUploadDTO.class);
            if (pictureBack != null) {
                // Only on retCode 0 are the URLs stored and the form post started; other codes are
                // logged with their message and shown to the user.
                if (pictureBack.getRetCode() == 0) {
                    backUrl = pictureBack.getBack();
                    positiveUrl = pictureBack.getPositive();
                    requestSend();//信息录入验证
                } else {
                    AppLog.umeng(mContext, "认证图片上传失败" + pictureBack.getRetMessage());
                    AppToast.showLongText(mContext, pictureBack.getRetMessage());
                }
            }

        }
    }
    //endregion


    //region 阿里云OCR
    private String OCRNameString, OCRIDString;
    private ALiBankCardResultDTO data2;
    private AliyunResultDTO data;

    /**
     * Sends the image at mPhotoUri to the ID card OCR endpoint. The file is read and
     * Base64-encoded on the calling thread, and the HTTP call runs on a new thread. Results come
     * back as message 100 or 500 to mHandler2, and failures as 300 to `handler`. On failure the
     * handler chooses which slot to reset from the field `type` at handling time, not from this
     * parameter.
     */
    public void getPersonInfo(final int type) {
        final String config_path = mPhotoUri;
        //是否采用老办法
        final Boolean is_old_format = false;
        // A type other than 0 or 1 leaves the config empty ("{}"), which is still sent since it is
        // not zero-length.
        String config_str = "";
        JSONObject config = new JSONObject();
        try {
            if (type == 0) {
                config.put("side", "face");
            } else if (type == 1) {
                config.put("side", "back");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config_str = config.toString();
        String path = "/rest/160601/ocr/ocr_idcard.json";
        //阿里云绑定的域名
        String host = ActionOfUrl.JsonAction.OCR_HOST;
        String appcode = "YOUR_APPCODE";

        Map<String, String> headers = new HashMap<String, String>();
        // The service expects "APPCODE " followed by the code in the Authorization header.
        headers.put("Authorization", "APPCODE " + appcode);
        Map<String, String> querys = new HashMap<String, String>();
        byte[] buffer;
        FileInputStream fis;
        // The whole file is loaded into memory; the buffer size comes from file.length() cast to
        // int. Any IOException ends the call with no toast and no change to the flags.
        try {
            File file = new File(config_path);
            buffer = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The image is sent as Base64 text inside the JSON body.
        final String imgBase64 = new String(Base64.encodeBase64(buffer));
        final String config_str1 = config_str;
        //请求线程
        new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject obj = new JSONObject();
                try {
                    // With is_old_format fixed at false, only the else branch runs. It produces a
                    // body such as {"image":"<base64>","configure":"{\"side\":\"face\"}"}, where
                    // configure is a JSON string rather than a nested object.
                    if (is_old_format) {
                        JSONObject inputs = new JSONObject();
                        inputs.put("image", getParam(50, imgBase64));
                        if (config_str1.length() > 0) {
                            inputs.put("configure", getParam(50, config_str1));
                        }
                        JSONArray array = new JSONArray();
                        array.add(inputs);
                        obj.put("inputs", array);
                    } else {
                        obj.put("image", imgBase64);

                        if (config_str1.length() > 0) {
                            obj.put("configure", config_str1);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String body = obj.toString();
                try {
                    HttpResponse response = HttpUtils.doPost(host, path, "POST", headers, querys, body);
                    int stat = response.getStatusLine().getStatusCode();
                    // Any non-200 status counts as a failed recognition: message 300 resets the
                    // preview, and the matching side flag is cleared.
                    if (stat != 200) {
                        handler.sendEmptyMessage(300);
                        System.out.println("Http code: " + stat);
                        System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
                        System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
                        if (type == 0) {
                            isFrontTrue = false;
                        } else if (type == 1) {
                            isBackTrue = false;
                        }
                        return;
                    }
                    // fastjson reads the body, and Gson then maps the same text onto the result
                    // DTO.
                    JSONObject res = JSON.parseObject(EntityUtils.toString(response.getEntity()));
                    if (is_old_format) {
                        JSONObject output = res.getJSONArray("outputs").getJSONObject(0);
                        JSONObject outputValue = output.getJSONObject("outputValue");
                        JSONObject dataValue = JSON.parseObject(outputValue.getString("dataValue"));
                        System.out.println(dataValue.toJSONString());
                    } else {
                        System.out.println(res.toJSONString());
                        // Only the front side is parsed; a non-null DTO sets isFrontTrue and sends
                        // 100 for mHandler2 to fill the fields.
                        if (type == 0) {
                            data = gson.fromJson(res.toJSONString(), AliyunResultDTO.class);
                            if (data != null) {
                                isFrontTrue = true;
                                mHandler2.sendEmptyMessage(100);
                            } else {
                                OCRNameString = "";
                                OCRIDString = "";
                                isFrontTrue = false;
                            }
                        } else if (type == 1) {
                            // A 200 response for the back side is taken as success without
                            // inspecting its content.
                            isBackTrue = true;
                            mHandler2.sendEmptyMessage(500);
                        }
                    }
                } catch (Exception e) {
                    // Network or parsing errors clear the flag for this side and trigger the same
                    // 300 reset as a bad status.
                    e.printStackTrace();
                    if (type == 0) {
                        isFrontTrue = false;
                    } else if (type == 1) {
                        isBackTrue = false;
                    }
                    handler.sendEmptyMessage(300);
                }
            }
        }.start();
    }

    // 构造 dataType/dataValue 形式的参数对象
    public static JSONObject getParam(int dataType, String dataValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", dataType);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    //region   阿里云银行卡识别
    public void getBankCardNumberOCR() {
        final String config_path = mPhotoUri;
        //是否采用老版本 ，否
        final Boolean is_old_format = false;
        String config_str = "";
        JSONObject config = new JSONObject();
        try {
            // card_type is sent as the string "true" inside the configure JSON.
            config.put("card_type", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config_str = config.toString();
        String path = "/rest/160601/ocr/ocr_bank_card.json";//银行卡联网地址
        String host = ActionOfUrl.JsonAction.OCR_HOST;
        String appcode = "YOUR_APPCODE";
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "APPCODE " + appcode);
        Map<String, String> querys = new HashMap<String, String>();
        byte[] buffer;
        FileInputStream fis;
        try {
            File file = new File(config_path);
            buffer = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        final String imgBase64 = new String(Base64.encodeBase64(buffer));
        final String config_str1 = config_str;

        // The request runs off the main thread; results only reach the views through mHandler2 and
        // handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject obj = new JSONObject();
                try {

                    if (is_old_format) {
                        JSONObject inputs = new JSONObject();
                        inputs.put("image", getParam(50, imgBase64));
                        if (config_str1.length() > 0) {
                            inputs.put("configure", getParam(50, config_str1));
                        }
                        JSONArray array = new JSONArray();
                        array.add(inputs);
                        obj.put("inputs", array);
                    } else {
                        obj.put("image", imgBase64);
                        if (config_str1.length() > 0) {
                            obj.put("configure", config_str1);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String body = obj.toString();
                try {
                    HttpResponse response = HttpUtils.doPost(host, path, "POST", headers, querys, body);
                    int stat = response.getStatusLine().getStatusCode();
                    // A non-200 status clears isBankTrue and sends 400, which restores the bank
                    // card placeholder.
                    if (stat != 200) {
                        handler.sendEmptyMessage(400);
                        System.out.println("Http code: " + stat);
                        System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
                        System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
                        isBankTrue = false;
                        return;
                    }
                    JSONObject res = JSON.parseObject(EntityUtils.toString(response.getEntity()));
                    if (is_old_format) {
                        JSONObject output = res.getJSONArray("outputs").getJSONObject(0);
                        JSONObject outputValue = output.getJSONObject("outputValue");
                        JSONObject dataValue = JSON.parseObject(outputValue.getString("dataValue"));
                        System.out.println(dataValue.toJSONString());
                    } else {
                        // A non-null DTO counts as success even if the card number inside it is
                        // empty, and message 200 then puts that value in the field.
                        data2 = gson.fromJson(res.toJSONString(), ALiBankCardResultDTO.class);
                        if (data2 != null) {
                            isBankTrue = true;
                            System.out.println(res.toJSONString());
                            mHandler2.sendEmptyMessage(200);
                        } else {
                            isBankTrue = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isBankTrue = false;
                    handler.sendEmptyMessage(400);
                }

            }
        }.start();
    }

    /**
     * Handles OCR failures on the main thread: 300 for the ID sides and 400 for the bank card. It
     * puts the placeholder images back so the user sees the photo was rejected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the toast for a failed ID card recognition.
                case 300:
                    //身份证识别失败
                    AppToast.showLongText(mContext,"请拍摄有效证件");
                    // Slot 0 also clears and disables the name and ID fields. Any other current
                    // slot resets the back-side preview.
                    if (type == 0) {
                        tv_scanname.setText("");
                        tv_scannumber.setText("");
                        tv_scanname.setEnabled(false);
                        tv_scannumber.setEnabled(false);
                        photo_image2.setImageBitmap(null);
                        photo_image2.setBackgroundResource(R.mipmap.csfz_zm);
                    } else {
                        photo_image3.setImageBitmap(null);
                        photo_image3.setBackgroundResource(R.mipmap.csfz_fm);
                    }
                    break;
                // Only the bank card preview is reset; the card number field keeps what it had.
                case 400:
                    //银行卡识别失败
                    photo_image.setBackgroundResource(R.mipmap.yinhk);
                    photo_image.setImageBitmap(null);
                    AppToast.showLongText(mContext,"请拍摄有效证件");
                    break;
            }
        }
    };
    //endregion
    //endregion

    private TimeCount mTime;
}
