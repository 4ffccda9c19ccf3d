/*
 * Drives a company identity-verification form. The user photographs the ID card front and back, an
 * opening permit and a bank or signature image, fills in company and bank details, and submits.
 * Each photo is chosen through a pop-up that starts a camera or gallery activity. onActivityResult
 * turns the returned image into a path map stored in mList at the slot given by the shared field
 * type; front and back images also go from a worker thread to an ID-card OCR service, whose
 * outcome sets isFrontTrue and isBackTrue through two Handlers. On submit, checkSubmit validates
 * the form, upLoadPic posts the four images as one multipart request, and only a successful upload
 * response triggers requestSend, which posts the form and finishes the activity on success.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wintone.bankcard.ScanCamera;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AliyunResultDTO;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.NewUploadDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.HttpMultipartPost;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.net.SelectAreaInterface;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BitmapUtil;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.HttpUtils;
import com.tallanex.liandongyzg.utils.ImageUtil;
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
 * Implements SelectAreaInterface so that AreaDialog can report the chosen province and city back
 * through the four listener methods near the end of the class; areatype decides which of the two
 * address labels those callbacks update.
 */
public class PublicAuthenticatingActivity extends BaseActivity implements SelectAreaInterface {

    /**
     * Captured at construction as this instance and used as the Context for dialogs, toasts and
     * network helpers, including from the inner task and Handler classes.
     */
    private Context mContext = PublicAuthenticatingActivity.this;

    /**
     * The four URL fields are filled from the NewUploadDTO returned by the image upload and then
     * copied into the request built by requestSend; they stay null until an upload succeeds.
     */
    private String idCardUrl;

    private String backUrl;

    private String licenseUrl;

    private String positiveUrl;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call has run.
     */
    @BindView(R.id.tv_cardnum)
    EditText tv_cardnum;
    @BindView(R.id.tv_cardnum_private)
    EditText tv_cardnum_private;
    @BindView(R.id.tv_banknumber)
    EditText tv_banknumber;
    @BindView(R.id.tv_subbranch)
    EditText tv_subbranch;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_bank_private)
    TextView tv_bank_private;
    @BindView(R.id.tv_scanname)
    EditText tv_scanname;
    @BindView(R.id.tv_scannumber)
    EditText tv_scannumber;
    @BindView(R.id.rl_bank_city)
    RelativeLayout rl_bank_city;
    @BindView(R.id.rl_bank_select)
    RelativeLayout rl_bank_select;
    @BindView(R.id.bt_complete)
    Button bt_complete;
    @BindView(R.id.reason)
    TextView reason;

    @BindView(R.id.ly_private_layout)
    LinearLayout ly_private_layout;

    @BindView(R.id.company_name)
    EditText company_name;

    @BindView(R.id.company_id)
    EditText company_id;

    @BindView(R.id.takePhotoTwo)
    ImageView takePhotoTwo;

    @BindView(R.id.takePhotoThree)
    ImageView takePhotoThree;

    @BindView(R.id.tv_area_province)
    TextView tv_area_province;

    @BindView(R.id.tv_area_province_private)
    TextView tv_area_province_private;

    @BindView(R.id.photo_image)
    ImageView photo_image;

    @BindView(R.id.photo_image2)
    ImageView photo_image2;

    @BindView(R.id.photo_image3)
    ImageView photo_image3;

    @BindView(R.id.photo_image4)
    ImageView photo_image4;

    @BindView(R.id.checkBox)
    CheckBox mCheckBox;

    /**
     * Created lazily on the first photo request and reused afterwards; its item clicks go to
     * itemsOnClick.
     */
    private SelectPopWindow mPopWindow;

    /**
     * Names reported by AreaDialog for the public account (areatype 1) and the private account
     * (areatype 2); only the public pair is sent by requestSend.
     */
    private String provinceName, cityName;
    private String privateProvinceName, privateCityName;
    /**
     * Server-side URL of the slot 3 image, set from the upload response and sent under the
     * accounturl key.
     */
    private String autograph;
    private AreaDialog dialog;

    /**
     * Numeric ids from the area dialog, stored as strings; requestSend sends the names rather than
     * these ids.
     */
    private String provinceId, cityId;

    /**
     * Index of the photo slot being captured: 0 ID front, 1 ID back, 2 permit, 3 bank or signature
     * image. The tap handlers set it before the pop-up opens and it is read when the result
     * arrives, so it also selects the mList slot, the upload file name and the OCR side.
     */
    private int type;
    /**
     * 1 routes area dialog callbacks to the public account label, 2 to the private one.
     */
    private int areatype;
    /**
     * Records which bank picker started CardNameListActivity; both use request code 200, so the
     * result handler needs this to know which label and code to fill.
     */
    private int privatetype;

    InitApplication initApp;
    private String OCRNameString, OCRIDString;
    private String scanName, scanId;
    /**
     * Path of the image last returned; getPersonInfo reads the file from here and mHandler2
     * redraws thumbnails from it, so it must be set before OCR starts.
     */
    private String mPhotoUri;
    private Bitmap bitmap;

    /**
     * Bank codes returned by CardNameListActivity, empty until a bank is picked; only bankCode is
     * sent with the form.
     */
    private String bankCode = "";
    private String bankcodeprivate = "";

    /**
     * Written by the OCR worker thread; checkSubmit refuses to submit until both the front and the
     * back have been recognised.
     */
    private boolean isFrontTrue = false;
    private boolean isBackTrue = false;
    private boolean isBankTrue = false;

    private Gson gson;
    private GsonBuilder gsonBuilder;

    /**
     * Last OCR result for the ID front, written on the worker thread before message 100 is posted
     * so that mHandler2 can read the ID number from it.
     */
    private AliyunResultDTO data;

    //动态权限
    private final int REQUEST_CAMERA = 0;
    /**
     * checkDangerousPermissions also uses request code 1, so both storage requests share it, and
     * onRequestPermissionsResult passes that code on to the superclass.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private List<String> permissionList;
    /**
     * When true, message 100 enables the ID number field and fills it from the OCR result.
     */
    private boolean isNeed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_authenticating);
        ButterKnife.bind(this);

        CloseActivity.add(this);

        // Camera permission is asked first; once it is granted, onRequestPermissionsResult goes on
        // to ask for storage, and init separately checks storage as well, so two storage requests
        // can be issued.
        requestPermission();

        init();
        String reasonString="";

        // BuildConfig.REASON holds a rejection reason that is shown with a prefix; when it is null
        // or empty the label is hidden.
        if(BuildConfig.REASON==null||"".equals(BuildConfig.REASON)){
            reason.setVisibility(View.GONE);
        }else {
            reasonString= "驳回原因：" + BuildConfig.REASON;
            reason.setText(reasonString);
            reason.setVisibility(View.VISIBLE);
        }

        //1为对私结算，2为对公结算
        if(BuildConfig.SETTLETYPE.equals("1")){
            // Settlement type 1 shows the private account section, which checkSubmit and
            // requestSend then also require; type 2 hides it, and any other value leaves the
            // layout's default visibility.
            ly_private_layout.setVisibility(View.VISIBLE);
        }else if(BuildConfig.SETTLETYPE.equals("2")){
            ly_private_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_top_left)
    public void finishThis(){
        this.finish();
    }

    @OnClick(R.id.arguement)
    public void arguement(){
        Intent intent = new Intent(PublicAuthenticatingActivity.this, AssistActivity.class);
        // Opens AssistActivity with the display extra set to 18, the value this screen passes to
        // choose its content.
        intent.putExtra("display", 18);
        startActivity(intent);
    }

    @OnClick(R.id.ly_checkout)
    public void pinClick(){
        // Tapping the surrounding row flips the checkbox, so the whole row acts as its click
        // target; checkSubmit requires it to be checked.
        if(!mCheckBox.isChecked()){
            mCheckBox.setChecked(true);
        }else {
            mCheckBox.setChecked(false);
        }
    }




    public void init() {
        // Replaces mList with exactly four null slots, one per photo type. displayImage and
        // onActivityResult write by index with set, which needs these slots to exist, and
        // upLoadPic treats any null as a missing photo.
        mList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            mList.add(null);
        }

        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        // Company name and legal-person name come prefilled from BuildConfig; the name field is
        // made non-focusable and disabled so the user cannot edit it.
        company_name.setText(BuildConfig.PUBLICNAME);
        tv_scanname.setText(BuildConfig.PUBLICPERSON);
        tv_scanname.setFocusable(false);
        tv_scanname.setEnabled(false);
        // Hides the bank-card scan button, so getCardNumber cannot be reached from this view.
        takePhotoTwo.setVisibility(View.GONE);

        checkDangerousPermissions(this, PERMISSIONS_STORAGE);
    }

    /**
     * Collects every permission that is not granted, or for which the platform says a rationale
     * should be shown, and requests them all at once with request code 1. The list is rebuilt on
     * each call and nothing is requested when it ends up empty.
     */
    public void checkDangerousPermissions(Activity myContext, String[] permissions) {

        int result;

        this.permissionList = new ArrayList<>();

        for (String permission : permissions) {
            result = ContextCompat.checkSelfPermission(this, permission);

            // Either condition is enough: for example, an ungranted WRITE_EXTERNAL_STORAGE is
            // added even when READ_EXTERNAL_STORAGE is already granted.
            if (result != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(myContext, permission)) {
                this.permissionList.add(permission);
            }
        }
        if (this.permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, this.permissionList.toArray(new String[this.permissionList.size()]),1);
        }
    }

    //动态获取权限
    private void requestPermission() {
        Log.i("permission", "检查权限是否被受理！");
        // The camera request is only issued when access is not already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        //调用shouldShowRequestPermissionRationale()对于已经拒绝过该权限的方法将返回true，
        //所以有以上代码，显示解释对话框，提醒用户使用该权限。
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            // Both branches issue the same request with REQUEST_CAMERA, so the user's answer
            // always arrives in onRequestPermissionsResult under that code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},REQUEST_CAMERA);

        } else {

            // 直接调用该方法，弹出对话框，由用户选择后返回数据到onRequestPermissionsResult()方法中。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera result is handled here: a single granted entry triggers the storage
        // check in myPermission, and a denial is just logged. Other request codes, including both
        // storage requests, go to the superclass.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("permission", "相机权限已打开");
                myPermission();
            } else {
                Log.d("permission", "相机权限已被拒绝");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for both storage permissions when write access is missing; read access on its own is
     * not checked.
     */
    public void myPermission(){
        int permission = ActivityCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if(permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.rl_bank_city)
    public void goBankCity(View view) {
        // areatype must be set before the dialog opens, because the text callbacks read it to
        // decide which label to update.
        areatype=1;
        // A new AreaDialog is built on every tap with this activity as its listener, replacing any
        // previous one held in dialog.
        dialog = new AreaDialog(mContext, R.style.mydialog, this);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        // show is called again after the window gravity and animation are set; the width change
        // below is applied through the window attributes after showing.
        dialog.show();

        // 获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参值变量
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes the bottom-anchored dialog span the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }


    @OnClick(R.id.rl_bank_city_private)
    public void goBankCityPrivate(View view) {
        // 2 routes the area callbacks to the private account label.
        areatype=2;
        dialog = new AreaDialog(mContext, R.style.mydialog, this);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        dialog.show();

        // 获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参值变量
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @OnClick(R.id.bt_complete)
    public void complete() {
        // The upload runs only when every field check passes; the form data itself is sent later,
        // from HttpMultipart.handleResult, after the images are stored.
        if (checkSubmit()) {
            upLoadPic();
        }
    }

    @OnClick(R.id.rl_bank_select)
    public void bankSelect() {
        // Both bank pickers use request code 200; privatetype is what tells onActivityResult which
        // one is returning.
        privatetype=1;
        Intent intent = new Intent(PublicAuthenticatingActivity.this, CardNameListActivity.class);
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.rl_bank_select_private)
    public void bankSelectPrivate() {
        privatetype=2;
        Intent intent = new Intent(PublicAuthenticatingActivity.this, CardNameListActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * 显示选择获取照片方式pop窗口
     */
    public void showPhotoWindow(View view) {
        // The pop-up is built once with itemsOnClick and shown at the bottom centre of the tapped
        // view's window.
        if (mPopWindow == null) {
            mPopWindow = new SelectPopWindow((Activity) mContext, itemsOnClick);
        }
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The pop-up is closed before any action so it is not left open behind the started
            // activity.
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
            switch (v.getId()) {
                // CameraActivity returns the saved file path in the path extra under request code
                // 2, while the gallery intent uses code 1 and returns a URI.
                case R.id.take_pic:
                    Intent intent = new Intent(PublicAuthenticatingActivity.this, CameraActivity.class);
                    startActivityForResult(intent, 2);
                    break;
                case R.id.select_pic:
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Posts the form to the JSON endpoint on a background task and, for mType 2, applies the reply
     * when it completes. The Handler passed in receives the dialog and text messages sent by the
     * base class; setDialogId(1) is passed to that base class.
     */
    private class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetCotnent(Handler handler, int mType, Map<String, String> mParams) {
            super(handler);
            this.mType = mType;
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {

            // httptask comes from NetAsyncTask; the response text is kept in result for
            // handleResult, and the returned code is 0 when a response came back and 1 when it was
            // null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response is ignored without any message.
            if (result == null || "".equals(result)) {
                return;
            }
            if (mType == 2) {
                BaseDTO dto = MyGson.fromJson(mContext, result, BaseDTO.class);
                if (dto != null) {
                    // retCode 0 marks acceptance: the auth status flag is stored, the name, ID
                    // number and public card number are saved to BuildConfig and shared
                    // preferences, the state becomes 2 and the screen closes. Any other code shows
                    // the server message.
                    if (dto.getRetCode() == 0) {
                        BuildConfig.setBooleanPreferences("authstatus",true);
                        BuildConfig.SHORT_NAME = scanName;
                        BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, scanName);
                        BuildConfig.RCR_ID = scanId;
                        BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, scanId);
                        BuildConfig.BANK_NAME = tv_cardnum.getText().toString().trim();
                        BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardnum.getText().toString().trim());
                        AppToast.showLongText(mContext, "信息提交成功，请等待审核");
                        BuildConfig.AUTHENTICATION_STATE="2";
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Shows and hides the progress dialog and shows text toasts for the form submission task;
     * msg.arg1 is passed to AppToast as the message.
     */
    private Handler AuthenticationBeforeActivity = new Handler() {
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
                    break;
            }
        }
    };

    /**
     * Builds the final submission from the form and the image URLs returned by the upload. All
     * values go into one map, which MyGson serialises and which is sent as the single requestData
     * field to the action path given to execute.
     */
    private void requestSend() {

        Map<String, String> params = new HashMap<>();
        // The agent number and phone come from shared preferences, read at send time.
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("agentName", scanName);
        params.put("corporationIdenNumber", scanId);
        params.put("licenseUrl", licenseUrl);
        params.put("positiveUrl", positiveUrl);
        params.put("backUrl", backUrl);
        params.put("idcardUrl",idCardUrl);
        params.put("type","2");
        params.put("corporationPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("headquartersName", tv_bank.getText().toString());
        params.put("bankCardNumber", tv_cardnum.getText().toString().trim());
        // The keys cityId and provinceId are given the city and province names reported by the
        // area dialog.
        params.put("cityId",cityName);
        params.put("provinceId",provinceName);
        params.put("county","");
        params.put("bankCode", bankCode);
        params.put("accounturl",autograph);
        params.put("accountName", company_name.getText().toString());
        // The company registration number typed into company_id is sent under the key kek1.
        params.put("kek1", company_id.getText().toString());
        // The private card number is included only for settlement type 1, matching the check in
        // checkSubmit.
        if(BuildConfig.SETTLETYPE.equals("1")){
            params.put("privateBankCardNumber",tv_cardnum_private.getText().toString().trim());
        }
        params.put("unionBankNumber",tv_banknumber.getText().toString().trim());
        params.put("branchBankName",tv_subbranch.getText().toString());
        String data = MyGson.toJson(params);

        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("requestData", data);
        NetCotnent listTask = new NetCotnent(AuthenticationBeforeActivity, 2, reqParams);
        listTask.execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }

    /**
     * Validates the form in a fixed order and stops at the first failure, showing one toast for
     * it. As a side effect it stores the trimmed name and ID number in scanName and scanId, which
     * requestSend and the success handler read later, so it must run before them.
     */
    private boolean checkSubmit() {
        String cardNum = tv_cardnum.getText().toString().trim();
        String bank = this.tv_bank.getText().toString().trim();
        String area = this.tv_area_province.getText().toString().trim();
        String cardNum_private = tv_cardnum_private.getText().toString().trim();
        String banknumber = tv_banknumber.getText().toString().trim();
        String subbranch = tv_subbranch.getText().toString().trim();
        scanName = this.tv_scanname.getText().toString().trim();
        scanId = this.tv_scannumber.getText().toString().trim();

        // These flags come from the OCR thread, so a photo that was taken but not recognised still
        // blocks submission.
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

        // scanId comes from getText().toString() and so is never null here; only the empty case
        // needs testing.
        if (scanId.equals("")) {
            AppToast.showShortText(this, "身份证号码不能为空！");
            return false;
        }

        boolean isFormatTrue = FormatTools.checkIdCard(scanId);
        if (!isFormatTrue) {
            AppToast.showLongText(this, getString(R.string.check_id_card));
            return false;
        }

        // Company name and number are not trimmed before these checks, so a value made only of
        // spaces passes.
        if(company_name.getText().toString().equals("")){
            AppToast.showShortText(this, "请输入工商名称");
            return false;
        }

        if(company_id.getText().toString().equals("")){
            AppToast.showShortText(this, "请输入工商编号");
            return false;
        }

        if (cardNum.equals("")) {
            AppToast.showShortText(mContext, "请输入对公银行卡号");
            return false;
        }

        if(banknumber.equals("")){
            AppToast.showShortText(mContext, "请输入联行号");
            return false;
        }

        if (bank.equals("")) {
            AppToast.showShortText(mContext, "请选择开户银行");
            return false;
        }

        if (area.equals("")) {
            AppToast.showShortText(mContext, "请选择开户城市");
            return false;
        }
        if(subbranch.equals("")){
            AppToast.showShortText(mContext, "请输入开户支行");
            return false;
        }

        // The private card number is required only when SETTLETYPE is 1.
        if(cardNum_private.equals("")&&BuildConfig.SETTLETYPE.equals("1")){
            AppToast.showShortText(mContext, "请输入对私银行卡号");
            return false;
        }

        // The checkbox is checked last, so its message appears only once every field is filled.
        if(!mCheckBox.isChecked()){
            AppToast.showLongText(mContext,getString(R.string.reader));
            return false;
        }

        return true;
    }

    @OnClick(R.id.takePhotoTwo)
    public void getCardNumber(View view) {
        // ScanCamera returns the card number as a char array extra, which onActivityResult picks
        // up by result code 100.
        Intent intent = new Intent(PublicAuthenticatingActivity.this, ScanCamera.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 获取身份证信息
     */
    @OnClick(R.id.tv_idcard_photo2)
    public void getIdCardInfo2(View view) {
        // Three tap targets all select slot 0, the ID front, which is also sent to OCR with side
        // face.
        type = 0;
        showPhotoWindow(view);
    }
    /**
     * 获取身份证信息
     */
    @OnClick(R.id.tv_idcard_photo3)
    public void getIdCardInfo3(View view) {
        type = 0;
        showPhotoWindow(view);
    }
    /**
     * 获取身份证信息
     */
    @OnClick(R.id.tv_idcard_photo4)
    public void getIdCardInfo(View view) {
        type = 0;
        showPhotoWindow(view);
    }

    /**
     * 获取背面信息
     */
    @OnClick(R.id.tv_idcard_photo)
    public void setPhoto(View view) {
        // Slot 1 is the ID back; its file is named back.jpg and it is sent to OCR with side back.
        type = 1;
        showPhotoWindow(view);
    }

    @OnClick(R.id.photo_authenticating)
    public void setPhoto2(View view) {
        // Slot 2 is the permit image, uploaded as licenseUrl.jpg and only previewed, not sent to
        // OCR.
        type = 2;
        showPhotoWindow(view);
    }

    @OnClick(R.id.tv_bank_photo)
    public void setPhoto3(View view) {
        type = 3;
        showPhotoWindow(view);
    }

    @OnClick(R.id.tv_bank_photo_private)
    public void setBankImage(View view) {
        type = 3;//对私银行卡照片与银行照片同用第四张（accounturl）
        showPhotoWindow(view);
    }

    @Override
    public void provinceValueListener(int value) {
        // The numeric ids are kept as strings but never reach the request; requestSend uses the
        // names instead.
        provinceId = value + "";
    }

    @Override
    public void cityValueListener(int value) {
        cityId = value + "";
    }

    @Override
    public void provinceTextValueListener(String text) {
        // Each text callback updates one half of the pair and redraws the label as province
        // followed by city, so the label reflects whichever part was reported last.
        if(areatype==1) {
            provinceName = text;
            tv_area_province.setText(provinceName + cityName);
        }else {
            privateProvinceName = text;
            tv_area_province_private.setText(privateProvinceName + privateCityName);
        }
    }

    @Override
    public void cityTextValueListener(String text) {
        if(areatype==1) {
            cityName = text;
            tv_area_province.setText(provinceName + cityName);
        }else {
            privateCityName = text;
            tv_area_province_private.setText(privateProvinceName + privateCityName);
        }
    }

    /**
     * True only when both camera and storage write access are granted; 0 is the value of
     * PackageManager.PERMISSION_GRANTED.
     */
    private Boolean getAllPermission(){
        return (getCameraPermission() && getSDWritePermission());
    }

    private Boolean getCameraPermission(){
        return (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0);
    }
    private Boolean getSDWritePermission(){
        return (ActivityCompat.checkSelfPermission(PublicAuthenticatingActivity.this,
                "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * Resolves a file path for an image picked through ACTION_GET_CONTENT on API 19 and later,
     * where the URI may be a document URI. Media document ids look like image:42, so the part
     * after the colon gives the selection _id=42 on external images; download documents carry
     * either a raw: prefix followed by the path or a numeric id appended to the public downloads
     * URI.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For raw:/storage/x.jpg, substring(4) drops the four-character prefix and leaves
                // /storage/x.jpg.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        // Long.valueOf throws NumberFormatException for a non-numeric id, which
                        // shows a retry toast and leaves imagePath null.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content URIs are queried directly, and file URIs already carry the
            // path.
            imagePath = getImagePath(uri, null);

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // A path that could not be resolved is dropped here without reaching displayImage.
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath);
        }
    }

    /**
     * Before API 19 the returned URI is queried directly; a null path still reaches displayImage,
     * which then shows the failure toast.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Stores a picked gallery image in the current slot and updates the UI. Files of 5 MB or more
     * are recompressed into a new timestamped JPEG in external storage before their path is
     * recorded, and the slot map gets a fixed file name chosen by type. A 180 by 180 thumbnail
     * then either starts OCR for slots 0 and 1 or is shown directly for slots 2 and 3.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            File file = new File(imagePath);
            if (file.exists()) {
                Map<String, String> newMap = new HashMap<String, String>();
                try {
                    long fileSize = BitmapUtil.getFileSize(file);
                    // Size in megabytes: 7,340,032 bytes divided by 1,048,576 gives 7.0.
                    float fileSize_float = (float) (fileSize / (1024 * 1024d));
                    if (fileSize_float >= 5) {
                        // scale is the size divided by 5, plus one, truncated: 7 MB gives 2.4 and
                        // so 2, 12 MB gives 3.4 and so 3, and exactly 5 MB gives 2.
                        int scale = (int) (fileSize_float / 5.0f + 1);
                        newMap.put("path", BitmapUtil.samplingRateCompress(imagePath,
                                new File(Environment.getExternalStorageDirectory(), (System.currentTimeMillis()
                                        + ".jpg")), scale));
                    } else {
                        newMap.put("path", imagePath);
                    }
                } catch (Exception e1) {
                    // Any failure while sizing or compressing returns before the slot is touched,
                    // so the previous image in that slot stays.
                    e1.printStackTrace();
                    Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // The name entry labels the file for this slot, and each slot always gets the same
                // name.
                if (type == 0) {
                    newMap.put("name", "positive.jpg");
                } else if (type == 1) {
                    newMap.put("name", "back.jpg");
                } else if (type == 2) {
                    newMap.put("name", "licenseUrl.jpg");
                }else if(type==3){
                    newMap.put("name", "autograph.jpg");
                }
                // set replaces the entry at index type and relies on the four slots created in
                // init.
                mList.set(type, newMap);
            } else {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
            }


            // A null thumbnail means the image could not be read, and then neither OCR nor the
            // preview runs.
            final Bitmap images = ImageUtil.getLocalThumbImg(imagePath, 180, 180, "jpg");
            if (images != null) {
                switch (type) {
                    case 0:
                        // For the ID sides nothing is drawn here: mPhotoUri is set for
                        // getPersonInfo, and the thumbnail appears only after OCR succeeds,
                        // through mHandler2.
                        mPhotoUri = imagePath;
                        //调用阿里云接口
                        getPersonInfo(type);
                        break;

                    case 1:
                        mPhotoUri = imagePath;
                        //调用阿里云接口
                        getPersonInfo(type);
                        break;
                    case 2:
                        // Clearing the background removes the placeholder drawable behind the
                        // chosen image.
                        photo_image.setBackgroundResource(0);
                        photo_image.setImageBitmap(images);
                        break;
                    case 3:
                        photo_image4.setBackgroundResource(0);
                        photo_image4.setImageBitmap(images);
                        break;
                    default:
                        break;
                }
            }
        } else {
            Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // RESULT_OK results are split by request code, while the bank card scanner and bank picker
        // are recognised by their custom result codes 100 and 200.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing intent under RESULT_OK is treated as a failed photo return.
            if (data == null) {
                Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                return;
            }
            switch (requestCode) {
                case 1:
                    // API 19 added document URIs, so the path lookup differs by version.
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                    break;
                case 2:
                    // The camera screen returns a file path rather than a URI; the same size rule
                    // as displayImage applies, with 5 MB or more recompressed at scale size/5+1.
                    mPhotoUri = data.getStringExtra("path");
                    // 添加到集合
                    if (mPhotoUri != null) {
                        File file = new File(mPhotoUri);
                        Map<String, String> map = new HashMap<String, String>();
                        if (file.exists()) {
                            try {
                                long fileSize = BitmapUtil.getFileSize(file);
                                float fileSize_float = (float) (fileSize / (1024 * 1024d));
                                if (fileSize_float >= 5) {
                                    int scale = (int) (fileSize_float / 5.0f + 1);
                                    map.put("path", BitmapUtil.samplingRateCompress(mPhotoUri, new File(Environment.getExternalStorageDirectory(), (System.currentTimeMillis() + ".jpg")), scale));
                                } else {
                                    map.put("path", mPhotoUri);
                                }
                            } catch (Exception e1) {
                                // Here a compression failure is only logged, and processing
                                // continues to set the slot name and store the map.
                                e1.printStackTrace();
                            }
                            if (type == 0) {
                                map.put("name", "positive.jpg");
                            } else if (type == 1) {
                                map.put("name", "back.jpg");
                            } else if (type == 2) {
                                map.put("name", "licenseUrl.jpg");
                            }else if(type==3){
                                map.put("name", "autograph.jpg");
                            }
                            mList.set(type, map);
                        } else {
                            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        }

                        // Camera photos use the larger 320 by 640 thumbnail; slots 0 and 1 go to
                        // OCR and slots 2 and 3 are shown at once.
                        bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320, 640, "jpg");
                        //图片不为空
                        if (bitmap != null) {
                            switch (type) {
                                case 0:
                                    //调用阿里云接口
                                    getPersonInfo(type);
                                    break;
                                case 1:
                                    //调用阿里云接口
                                    getPersonInfo(type);
                                    break;
                                case 2:
                                    photo_image.setImageBitmap(bitmap);
                                    break;
                                case 3:
                                    photo_image4.setImageBitmap(bitmap);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    break;
            }
        } else if (resultCode == 100) {
            if (data != null) {
                // Spaces are removed from the scanned number, so 6222 0200 1234 becomes
                // 622202001234, and the result goes into the private card field.
                String cardNumber = String.valueOf(data.getCharArrayExtra("StringR")).trim().replaceAll(" ", "");
                tv_cardnum_private.setText(cardNumber.trim());
            }
        }else if(resultCode == 200){
            // privatetype, set when the picker was opened, decides whether the private or the
            // public bank name and code are filled.
            if(privatetype==2){
                if (data != null) {
                    String cardName = data.getStringExtra("cardName");
                    bankcodeprivate=data.getStringExtra("bankCode");
                    tv_bank_private.setText(cardName);
                }
            }else if(privatetype==1){
                if (data != null) {
                    String cardName = data.getStringExtra("cardName");
                    bankCode = data.getStringExtra("bankCode");
                    tv_bank.setText(cardName);
                }
            }

        }
    }

    /**
     * Starts empty and is replaced by init with four null slots whose index equals the photo type;
     * upLoadPic copies it, and a slot left null blocks the upload.
     */
    private ArrayList<Map<String, String>> mList = new ArrayList<Map<String, String>>();

    /**
     * 提交认证照片
     */
    private void upLoadPic() {
        // Checks the four slots in order and stops at the first empty one with a toast naming that
        // photo, so only one missing photo is reported per tap.
        for (int i = 0; i < mList.size(); i++) {
            Map<String, String> map = mList.get(i);
            if (map == null) {
                switch (i) {
                    case 0:
                        AppToast.showLongText(mContext, "请拍摄身份证正面照");
                        break;
                    case 1:
                        AppToast.showLongText(mContext, "请拍摄身份证反面照");
                        break;
                    case 2:
                        AppToast.showLongText(mContext, "请拍摄开户许可证");
                        break;
                    case 3:
                        AppToast.showLongText(mContext, "请拍摄营业执照");
                        break;
                    default:
                        break;
                }
                return;
            }
        }
        // Builds the multipart upload: the four slot maps in order, followed by a fifth map
        // holding requestData with the phone number. HttpMultipartPost receives this list, the
        // url, the field key file and mHandler2 for its progress and text messages.
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                "pic/FileEnterpriseAuthImgUpload");
        Map<String, String> params = new HashMap<String, String>();
        // mobilePhone is CREATE_NAME when that is set, otherwise the stored agent number.
        if (!TextUtils.isEmpty(BuildConfig.CREATE_NAME)) {
            params.put("mobilePhone", BuildConfig.CREATE_NAME);
        } else {
            params.put("mobilePhone", BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
        }
        String data = MyGson.toJson(params);
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("requestData", data);
        List<Map<String, String>> parmas = new ArrayList<Map<String, String>>();
        parmas.addAll(mList);
        // Appending at size() puts the request data after the four images, and copying into a new
        // list leaves mList unchanged.
        parmas.add(parmas.size(), reqParams);
        HttpMultipart multipart = new HttpMultipart(mContext,
                parmas, url, "file", mHandler2);
        multipart.execute();
    }

    /**
     * Handles both the upload's dialog and text messages and the OCR success messages 100 and 200
     * posted from getPersonInfo's thread, so those view updates run on the main thread.
     */
    private Handler mHandler2 = new Handler() {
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
                case 100:
                    // Message 100 follows a recognised ID front: the thumbnail is redrawn from
                    // mPhotoUri and, when isNeed is true, the ID number field is enabled and
                    // filled from data.
                    bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320, 640, "jpg");
                    photo_image2.setBackgroundResource(0);
                    photo_image2.setImageBitmap(bitmap);
                    if (isNeed) {
                        tv_scannumber.setEnabled(true);
                        tv_scannumber.setText(data.getNum());
                    }
                    break;
                // Message 200 follows a recognised back side and only shows its thumbnail.
                case 200:
                    bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320, 640, "jpg");
                    photo_image3.setImageBitmap(bitmap);
                    photo_image3.setBackgroundResource(0);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Upload task whose result decides whether the form is sent: only a parsed NewUploadDTO with
     * retCode 0 stores the returned URLs and calls requestSend. An empty or null result shows the
     * upload failure string, a non-zero code shows the server message, and a body that parses to
     * null shows nothing here.
     */
    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> param,
                             String url, String key, Handler handler) {
            super(context, param, url, key, handler);
        }

        @Override
        protected void handleResult(String result) {
            // "".equals(result) is false for null, so a null result is still caught by the second
            // test.
            if ("".equals(result) || result == null) {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                return;
            }
            NewUploadDTO dto = MyGson.fromJson(mContext, result, NewUploadDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    backUrl = dto.getBack();
                    positiveUrl = dto.getPositive();
                    idCardUrl = dto.getIdcardUrl();
                    licenseUrl = dto.getLicenseUrl();
                    autograph=dto.getAutograph();
                    requestSend();
                } else {
                    AppToast.showLongText(mContext, dto.getRetMessage());
                }
            }
        }
    }


    private String reasonString = "";

    /**
     * Receives message 300 from the OCR thread when recognition fails. It shows a retry toast and
     * resets the slot given by the current value of the type field: 0 clears and disables the ID
     * number and restores the front placeholder, and any other value restores the back
     * placeholder.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {

                    AppToast.showLongText(mContext,"请拍摄有效证件");
                    if (type == 0) {
                        tv_scannumber.setText("");
                        tv_scannumber.setEnabled(false);
                        photo_image2.setImageBitmap(null);
                        photo_image2.setBackgroundResource(R.mipmap.csfz_zm);

                    } else {
                        photo_image3.setImageBitmap(null);
                        photo_image3.setBackgroundResource(R.mipmap.csfz_fm);
                    }


            }
        }
    };

    /**
     * Sends the image at mPhotoUri to the ID-card OCR endpoint. The file is read and
     * base64-encoded on the calling thread, then a new thread builds the JSON body with side face
     * for type 0 or back for type 1 and posts it. The outcome sets isFrontTrue or isBackTrue and
     * posts 100 or 200 to mHandler2 on success, or 300 to handler on failure.
     */
    public void getPersonInfo(int type) {
        final String path = mPhotoUri;
        final String host = ActionOfUrl.JsonAction.OCR_HOST;
        final String path2 = "/rest/160601/ocr/ocr_idcard.json";
        // Because old is false, the request uses the flat image and configure body and the
        // response is read directly rather than from an outputs array.
        final Boolean old = false;//老版本为true，新版本为false
        //配置信息为json字符串
        JSONObject configObj = new JSONObject();
        try {
            if (type == 0) {
                configObj.put("side", "face");
            } else if (type == 1) {
                configObj.put("side", "back");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For a type other than 0 or 1 configObj stays empty and serialises to {}, which is not
        // empty, so configure is still sent.
        final String config_str = configObj.toString();
        final Map<String, String> headers = new HashMap<String, String>();
        //认证号码
        final String appcode = "YOUR_APPCODE";
        //header中的格式(中间是英文空格)为Authorization:APPCODE 认证号码
        headers.put("Authorization", "APPCODE " + appcode);
        Map<String, String> querys_S = new HashMap<String, String>();
        byte[] bFile = null;
        try {
            File file = new File(path);
            // The buffer is sized from the file length and filled with a single read; a read
            // failure logs and returns without starting OCR, leaving the validity flag unchanged.
            bFile = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(bFile);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //对图像进行base64编码
        final String imgBase64 = new String(Base64.encodeBase64(bFile));
        //拼装请求body的json字符串
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread because HttpUtils.doPost blocks on the network; results
                // come back only through the two Handlers.
                super.run();
                JSONObject requestObj = new JSONObject();
                try {
                    if (old) {
                        JSONObject obj = new JSONObject();
                        obj.put("image", getParam(50, imgBase64));
                        if (config_str.length() > 0) {
                            obj.put("configure", getParam(50, config_str));
                        }
                        // 旧版格式：参数放入inputs数组
                        JSONArray inputArray = new JSONArray();
                        inputArray.add(obj);
                        requestObj.put("inputs", inputArray);
                    } else {
                        requestObj.put("image", imgBase64);
                        if (config_str.length() > 0) {
                            requestObj.put("configure", config_str);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String bodys = requestObj.toString();
                try {
                    HttpResponse response = HttpUtils.doPost(host, path2, "POST", headers, querys_S, bodys);
                    int stat = response.getStatusLine().getStatusCode();
                    // Any non-200 status posts 300, logs the code, the error header and the body,
                    // and clears the flag for this side.
                    if (stat != 200) {
                        handler.sendEmptyMessage(300);
                        System.out.println("Http code: " + stat);
                        System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
                        System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
                        // Here type is the method parameter captured when the thread started,
                        // whereas handler later reads the field of the same name.
                        if (type == 0) {
                            isFrontTrue=false;
                        }else if(type==1){
                            isBackTrue=false;
                        }
                        return;
                    }
                    String res = EntityUtils.toString(response.getEntity());
                    // fastjson parses the body, and Gson then maps its JSON text onto
                    // AliyunResultDTO for the front side.
                    JSONObject res_obj = JSON.parseObject(res);
                    if (old) {
                        handler.sendEmptyMessage(300);
                        JSONArray outputArray = res_obj.getJSONArray("outputs");
                        JSONObject output0 = outputArray.getJSONObject(0);
                        JSONObject outputValue = output0.getJSONObject("outputValue");
                        JSONObject retDataObj = JSON.parseObject(outputValue.getString("dataValue"));
                        System.out.println(retDataObj.toJSONString());
                    } else {
                        System.out.println(res_obj.toJSONString());

                        if(type == 0) {
                            data = gson.fromJson(res_obj.toJSONString(), AliyunResultDTO.class);
                            // Any parsed object counts as a valid front, while the back side is
                            // accepted on any 200 response without its body being inspected.
                            if (data!=null){
                                isFrontTrue=true;
                                mHandler2.sendEmptyMessage(100);
                            }else {
                                OCRIDString="";
                                OCRNameString="";
                                isFrontTrue=false;
                            }
                        }else if(type ==  1){
                            isBackTrue=true;
                            mHandler2.sendEmptyMessage(200);
                        }
                    }
                } catch (Exception e) {
                    // Parse or network exceptions count as failure: the flag for this side is
                    // cleared and 300 resets its preview.
                    e.printStackTrace();
                    if (type == 0) {
                        isFrontTrue=false;
                    }else if(type==1){
                        isBackTrue=false;
                    }
                    handler.sendEmptyMessage(300);
                }
            }
        }.start();

    }

    /**
     * Wraps a value as an object with dataType and dataValue for the inputs array format; for
     * example getParam(50, s) yields dataType 50 and dataValue s.
     */
    public static JSONObject getParam(int type, String dataValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", type);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
