/*
 * Hosts three tabs (select, interval and search) whose fragments share one container and are
 * toggled with hide/show rather than being replaced. Each tab switch records the active tab in
 * currentFragment and fetches the terminal model list again through NetContent. handleResult then
 * pushes the first model, or the one later picked in the options picker, into whichever fragment
 * is active. mHandler shows and dismisses the progress dialog while requests run. QR scan results
 * arriving in onActivityResult fill serial-number fields in the interval and search fragments.
 * onCreate must create the fragments before requestModel runs, because the response handler calls
 * into them.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.IntervalSettingFragment;
import com.tallanex.liandongyzg.fragment.SelectSettingFragment;
import com.tallanex.liandongyzg.fragment.TerminalSearchFragment;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectModelDTO;
import com.tallanex.liandongyzg.jsondto.TerminalRuleTopDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalRuleActivity extends BaseActivity {

    @BindView(R.id.select_text)
    TextView select_text;

    @BindView(R.id.select_layout)
    LinearLayout select_layout;

    @BindView(R.id.interval_layout)
    LinearLayout interval_layout;


    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.interval_text)
    TextView interval_text;

    @BindView(R.id.search_text)
    TextView search_text;

    @BindView(R.id.traffic_fee)
    TextView traffic_fee;

    @BindView(R.id.ll_model_name)
    LinearLayout ll_model_name;

    @BindView(R.id.ll_select_model)
    RelativeLayout ll_select_model;

    @BindView(R.id.tv_model_name)
    TextView tv_model_name;


    private Context context = this;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SelectSettingFragment selectSettingFragment;
    private IntervalSettingFragment intervalSettingFragment;
    private TerminalSearchFragment terminalSearchFragment;
    /**
     * Active tab index: 0 = select, 1 = interval, 2 = search. It is set before requestModel in
     * each tab handler, so the response goes to the tab that was just opened.
     */
    private int currentFragment = 0;
    private String operationType;
    private OptionsPickerView pickerView;
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;
    /**
     * Sent as queryPosType and passed to every fragment together with the model name; nothing in
     * this class assigns it a new value.
     */
    private String posType = "0";
    /**
     * Model name last chosen in the picker; the automatic first-model choice in handleResult does
     * not update it.
     */
    private String modelName;

    // 危险权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Rebuilt on every checkDangerousPermissions call, holding only the permissions that call
     * decided to request.
     */
    private List<String> permissionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rule);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        // Runs before the fragments are created; the request is asynchronous, so the fragment
        // setup below does not wait for the user's answer.
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);


        selectSettingFragment = new SelectSettingFragment();
        intervalSettingFragment = new IntervalSettingFragment();
        terminalSearchFragment = new TerminalSearchFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // All three fragments are added once and only hidden or shown afterwards, so each keeps
        // its views and entered values across tab switches. The select tab is the one visible at
        // start.
        fragmentTransaction.add(R.id.fragment_layout, selectSettingFragment).add(R.id.fragment_layout, intervalSettingFragment).add(R.id.fragment_layout, terminalSearchFragment).hide(intervalSettingFragment).hide(terminalSearchFragment).show(selectSettingFragment).commit();

        operationType = getIntent().getStringExtra("type");
        // The traffic-fee entry is shown only when the launching intent's "type" extra is exactly
        // "1"; a missing extra or any other value hides it.
        if (operationType != null && operationType.equals("1")) {
            traffic_fee.setVisibility(View.VISIBLE);
        } else {
            traffic_fee.setVisibility(View.GONE);
        }
        // The fragments must already exist here, since the model response calls into the fragment
        // chosen by currentFragment (0 at start).
        requestModel();
    }




    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        this.finish();
    }

    public void checkDangerousPermissions(Activity activity, String[] permissions) {
        permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // 查看是否已授予权限
            int hasPermission = ContextCompat.checkSelfPermission(this,
                    permission);
            // A permission is requested when it is not granted, or when a rationale should be
            // shown. The rationale case can only arise for a permission the user has already
            // denied.
            if (hasPermission != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            ) {
                permissionList.add(permission);
            }
        }
        // If nothing needs requesting, no request dialog appears. Otherwise all collected
        // permissions go out in one request under request code 1.
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled scans change nothing. Request codes 11002, 11003
        // and 11004 fill the interval start SN, the interval end SN and the search SN
        // respectively.
        if (resultCode == -1) {
            String qrCode = null;
            switch (requestCode) {
                case 11002:
                    Bundle bundle2 = data.getExtras();
                    qrCode = bundle2.getString("qr_scan_result");
                    // A leading "sn" prefix is stripped, e.g. "sn12345" becomes "12345"; other
                    // values pass through unchanged, including null.
                    if (qrCode != null && qrCode.startsWith("sn")) {
                        qrCode = qrCode.substring(2);
                    }

                    intervalSettingFragment.setStartSn(qrCode);
                    break;
                case 11003:
                    Bundle bundle3 = data.getExtras();
                    qrCode = bundle3.getString("qr_scan_result");
                    if (qrCode != null && qrCode.startsWith("sn")) {
                        qrCode = qrCode.substring(2);
                    }
                    intervalSettingFragment.setEndSn(qrCode);
                    break;
                case 11004:
                    Bundle bundle4 = data.getExtras();
                    qrCode = bundle4.getString("qr_scan_result");
                    if (qrCode != null && qrCode.startsWith("sn")) {
                        qrCode = qrCode.substring(2);
                    }
                    terminalSearchFragment.setSearchSN(qrCode);
                    break;
            }
        }
    }

    @OnClick(R.id.select_layout)
    public void showSelectFragment(View view) {
        changeMidBg(view);
        currentFragment = 0;
        // The model list is fetched again on every tab switch, so the newly shown fragment gets a
        // model name even if an earlier response went to another tab.
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalSettingFragment).hide(terminalSearchFragment).show(selectSettingFragment).commit();
        // Leaving for the select or interval tab clears the search fragment's SN; opening the
        // search tab leaves it as it was.
        terminalSearchFragment.setSearchSN("");
    }

    @OnClick(R.id.interval_layout)
    public void showIntervalFragment(View view) {
        changeMidBg(view);
        currentFragment = 1;
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingFragment).hide(terminalSearchFragment).show(intervalSettingFragment).commit();
        terminalSearchFragment.setSearchSN("");
    }

    @OnClick(R.id.search_layout)
    public void showSearchFragment(View view) {
        changeMidBg(view);
        currentFragment = 2;
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingFragment).hide(intervalSettingFragment).show(terminalSearchFragment).commit();
    }


    /**
     * The tapped tab is styled as active (white top background, text colour #3884F4, 14sp bold).
     * The other two get the inactive style (blue top background, white, 12sp normal). Ids other
     * than the three tab layouts change nothing.
     */
    private void changeMidBg(View view) {
        switch (view.getId()) {
            case R.id.select_layout:
                select_text.setBackgroundResource(R.drawable.bg_white_top);
                select_text.setTextColor(Color.parseColor("#3884F4"));
                select_text.setTextSize(14);
                select_text.setTypeface(Typeface.DEFAULT_BOLD);

                interval_text.setBackgroundResource(R.drawable.bg_blue_top);
                interval_text.setTextColor(Color.parseColor("#ffffff"));
                interval_text.setTextSize(12);
                interval_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

                search_text.setBackgroundResource(R.drawable.bg_blue_top);
                search_text.setTextColor(Color.parseColor("#ffffff"));
                search_text.setTextSize(12);
                search_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                break;
            case R.id.interval_layout:
                interval_text.setBackgroundResource(R.drawable.bg_white_top);
                interval_text.setTextColor(Color.parseColor("#3884F4"));
                interval_text.setTextSize(14);
                interval_text.setTypeface(Typeface.DEFAULT_BOLD);

                select_text.setBackgroundResource(R.drawable.bg_blue_top);
                select_text.setTextColor(Color.parseColor("#ffffff"));
                select_text.setTextSize(12);
                select_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

                search_text.setBackgroundResource(R.drawable.bg_blue_top);
                search_text.setTextColor(Color.parseColor("#ffffff"));
                search_text.setTextSize(12);
                search_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                break;

            case R.id.search_layout:
                search_text.setBackgroundResource(R.drawable.bg_white_top);
                search_text.setTextColor(Color.parseColor("#3884F4"));
                search_text.setTextSize(14);
                search_text.setTypeface(Typeface.DEFAULT_BOLD);

                interval_text.setBackgroundResource(R.drawable.bg_blue_top);
                interval_text.setTextColor(Color.parseColor("#ffffff"));
                interval_text.setTextSize(12);
                interval_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

                select_text.setBackgroundResource(R.drawable.bg_blue_top);
                select_text.setTextColor(Color.parseColor("#ffffff"));
                select_text.setTextSize(12);
                select_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                break;
        }
    }

    @OnClick(R.id.traffic_fee)
    public void toTrafficFee() {
        Intent intent = new Intent(context, TrafficFeeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_model_name)
    public void showSelectModel() {
        initDialog();
    }

    /**
     * A new picker is built on each tap, so it reflects the latest modelList. Labels are the model
     * descriptions in list order, which lets the selected index options1 address modelList
     * directly.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If no model list has arrived yet, or it is empty, the picker opens with no items
                // and a confirm is ignored.
                if (modelList != null && modelList.size() > 0) {
                    modelName = modelList.get(options1).getModelName();
                    tv_model_name.setText(modelList.get(options1).getDescription());
                    // The chosen model goes only to the fragment currently shown; the hidden
                    // fragments keep whatever model they last received.
                    switch (currentFragment) {
                        case 0:
                            selectSettingFragment.changePosType(posType,modelName);
                            break;

                        case 1:
                            intervalSettingFragment.setPosType(posType,modelName);
                            break;

                        case 2:
                            terminalSearchFragment.setPosType(posType,modelName);
                            break;
                    }
                }
            }
        })
                .setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_title))
                .setCancelColor(ContextCompat.getColor(context, R.color.app_title))
                .build();
        if (modelList != null && modelList.size() > 0) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                mList.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(mList);
        }
        pickerView.show();
    }

    /**
     * Builds the request body as a JSON object {agentNumber, queryPosType} and sends it as the
     * single form field "requestData". Type 2 routes the reply to the model-list branch of
     * handleResult.
     */
    public void requestModel() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("queryPosType", "" + posType);
        String json = MyGson.toJson(params);
        Map<String, String> paramObj = new HashMap();
        paramObj.put("requestData", json);
        NetContent content = new NetContent(mHandler, 2, paramObj);
        content.execute("CloudTerminalServiceAction/modelTerminalList.action");
    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("queryPosType", posType);
        String json = MyGson.toJson(params);
        Map<String, String> paramObj = new HashMap();
        paramObj.put("requestData", json);
        // Type 1 selects the branch of handleResult that only reports a non-zero retCode and
        // stores nothing.
        NetContent content = new NetContent(mHandler, 1, paramObj);
        content.execute("CloudTerminalServiceAction/EntranceT.action");
    }

    /**
     * Performs one POST to the given action path on the shared base URL and keeps the raw response
     * body in result. The type code chosen by the caller decides how handleResult interprets that
     * body.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private int type;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Returns "0" when any body came back and "1" when result is null; parsing and error
            // reporting are left to handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 1:
                    if (result == null || "".equals(result)) {

                    } else {
                        // The body is parsed only to show retMessage when retCode is non-zero; a
                        // null parse result or a success leaves the screen unchanged.
                        TerminalRuleTopDTO terminalRuleTopDTO = MyGson.fromJson(context, result, TerminalRuleTopDTO.class);
                        if (terminalRuleTopDTO != null) {
                            if (terminalRuleTopDTO.getRetCode() != 0) {
                                AppToast.showLongText(context, terminalRuleTopDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2:
                    if (result == null || TextUtils.equals("", result)) {

                    } else {
                        SelectModelDTO selectModelDTO = MyGson.fromJson(context, result, SelectModelDTO.class);
                        if (selectModelDTO != null) {
                            // retCode 0 replaces modelList with the server's list. A non-zero code
                            // keeps the previous list and shows the server's message instead.
                            if (selectModelDTO.getRetCode() == 0) {
                                modelList = selectModelDTO.getCloudAgentInfos();
                                // With at least one model, the selector row is shown and the first
                                // entry is preselected. Its model name is pushed to the active
                                // fragment, just as a picker choice would be.
                                if (modelList != null && modelList.size() > 0) {
                                    ll_select_model.setVisibility(View.VISIBLE);
                                    tv_model_name.setText(modelList.get(0).getDescription());
                                    switch (currentFragment) {
                                        case 0:
                                            selectSettingFragment.changePosType(posType, modelList.get(0).getModelName());
                                            break;

                                        case 1:
                                            intervalSettingFragment.setPosType(posType, modelList.get(0).getModelName());
                                            break;

                                        case 2:
                                            terminalSearchFragment.setPosType(posType, modelList.get(0).getModelName());
                                            break;
                                    }


                                } else {
                                    // With no models, the selector row is hidden and the active
                                    // fragment receives an empty model name. A single space is set
                                    // as the label text rather than an empty string.
                                    tv_model_name.setText(" ");
                                    ll_select_model.setVisibility(View.GONE);
                                    switch (currentFragment) {
                                        case 0:
                                            selectSettingFragment.changePosType(posType, "");
                                            break;

                                        case 1:
                                            intervalSettingFragment.setPosType(posType, "");
                                            break;

                                        case 2:
                                            terminalSearchFragment.setPosType(posType, "");
                                            break;
                                    }

                                }
                            } else {
                                AppToast.showLongText(context, selectModelDTO.getMessage());
                            }
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Receives the UI messages sent through the handler that NetContent gets at construction: show
     * or dismiss the shared progress dialog, or show a toast built from msg.arg1.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };
}
