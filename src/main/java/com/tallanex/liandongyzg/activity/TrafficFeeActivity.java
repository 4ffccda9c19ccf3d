/*
 * Hosts three fragments in one container and keeps them supplied with the current machine type and
 * model name. On create and on every tab click it posts a model-list request through the inner
 * NetContent task. A successful reply fills modelList, labels the model row with the first entry
 * and pushes that entry's model name to all three fragments. The model picker lets the user
 * replace that choice, but only for the fragment of the visible tab, which is tracked in
 * currentFragment. Scan results come back through onActivityResult and go to the interval or
 * search fragment.
 */
package com.tallanex.liandongyzg.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.IntervalSettingllFragment;
import com.tallanex.liandongyzg.fragment.SelectSettingllFragment;
import com.tallanex.liandongyzg.fragment.TerminalSearchllFragment;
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

public class TrafficFeeActivity extends BaseActivity {

    /**
     * Holds the activity itself; the handler, toasts, JSON parsing and the picker all use it as
     * their context.
     */
    private Context context = this;

    @BindView(R.id.select_text)
    TextView select_text;                //选择设置
    @BindView(R.id.select_layout)
    LinearLayout select_layout;         //选择设置
    @BindView(R.id.interval_layout)
    LinearLayout interval_layout;         //区间设置
    @BindView(R.id.search_layout)
    LinearLayout search_layout;         //查询绑定
    @BindView(R.id.interval_text)
    TextView interval_text;                //区间设置
    @BindView(R.id.search_text)
    TextView search_text;                //查询绑定
    @BindView(R.id.ll_select_model)
    RelativeLayout ll_select_model;
    @BindView(R.id.ll_model_name)
    LinearLayout ll_model_name;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private SelectSettingllFragment selectSettingllFragment;
    private IntervalSettingllFragment intervalSettingllFragment;
    private TerminalSearchllFragment terminalSearchllFragment;

    /**
     * Index of the visible tab: 0 for selection, 1 for interval, 2 for search. The picker callback
     * uses it to choose which fragment gets a newly picked model.
     */
    private int currentFragment = 0;

    /**
     * Sent as queryPosType in both requests and passed to the fragments with every model name;
     * nothing in this class reassigns it, so it stays "0".
     */
    private String posType = "0";               //机具类型

    /**
     * Filled only by a successful model-list reply and null until then. The picker builds its rows
     * from it in the same order, so a picked index maps straight back to an entry.
     */
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;              //机具模式

    private OptionsPickerView pickerView;                                              //下拉选择框

    /**
     * Model name of the last entry chosen in the picker; a model-list reply does not update it.
     */
    private String modelName;

    /**
     * Reacts to messages posted to this handler, which is passed to every NetContent task. It
     * shows or dismisses the progress dialog, or shows a long toast with arg1. Only the show calls
     * check the context; dismiss needs none.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trafficfee);
        ButterKnife.bind(this);

        InitApplication.getInstance().addActivity(this);

        // All three fragments are created once and added to the same container in one transaction,
        // with two hidden. Tab clicks then only hide and show them, so each keeps its views and
        // entered data instead of being rebuilt.
        selectSettingllFragment = new SelectSettingllFragment();
        intervalSettingllFragment = new IntervalSettingllFragment();
        terminalSearchllFragment = new TerminalSearchllFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.fragment_layout, selectSettingllFragment)
                .add(R.id.fragment_layout, intervalSettingllFragment)
                .add(R.id.fragment_layout, terminalSearchllFragment)
                .hide(intervalSettingllFragment)
                .hide(terminalSearchllFragment)
                .show(selectSettingllFragment)
                .commit();


        // Fetches the model list at once, so the model row and all fragments get a first model
        // before any tab is touched.
        requestModel();

    }

    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.select_layout)
    public void showSelectllFragment(View view) {
        // Every tab handler follows the same order: restyle the tabs, record the tab index,
        // refetch the model list, then swap visibility. When the refetch answers, it resets the
        // label and every fragment to the first model, dropping an earlier picker choice.
        changeMidBg(view);
        currentFragment = 0;

        requestModel();

        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // After the swap, the search fragment's SN is cleared so the search tab opens empty the
        // next time it is shown.
        fragmentTransaction.hide(intervalSettingllFragment)
                .hide(terminalSearchllFragment)
                .show(selectSettingllFragment)
                .commit();

        //重置查询
        terminalSearchllFragment.setSearchSN("");
    }

    @OnClick(R.id.interval_layout)
    public void showIntervalllFragment(View view) {
        changeMidBg(view);
        currentFragment = 1;

        requestModel();


        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingllFragment)
                .hide(terminalSearchllFragment)
                .show(intervalSettingllFragment)
                .commit();

        //重置查询
        terminalSearchllFragment.setSearchSN("");
    }

    @OnClick(R.id.search_layout)
    public void showSearchllFragment(View view) {
        changeMidBg(view);
        // Unlike the other two tabs, showing the search tab leaves its SN as it is.
        currentFragment = 2;

        requestModel();

        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingllFragment)
                .hide(intervalSettingllFragment)
                .show(terminalSearchllFragment)
                .commit();
    }

    /**
     * Restyles the three tab labels from the id of the clicked layout. The chosen label gets the
     * white background, blue #3884F4 text, size 14 and bold; the other two get the blue
     * background, white text, size 12 and normal weight. An id outside the three cases changes
     * nothing.
     */
    private void changeMidBg(View view) {
        switch (view.getId()) {

            case R.id.select_layout:                    //选择设置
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
            case R.id.interval_layout:                 //区间设置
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
            case R.id.search_layout:                 //查询绑机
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

    @OnClick(R.id.ll_model_name)
    public void showSelectModel() {
        // Builds a new picker on every click instead of reusing pickerView, so its rows always
        // reflect the latest modelList.
        initDialog();
    }

    /**
     * 初始化下拉框
     */
    private void initDialog() {
        // Called on confirm; options1 is the row index, which lines up with modelList because the
        // rows are built from it in order. With two models, picking the second row stores entry
        // 1's model name and shows its description. It then sends that name only to the current
        // tab's fragment, and the other fragments keep their model.
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (modelList != null && modelList.size() > 0) {
                    modelName = modelList.get(options1).getModelName();
                    tv_model_name.setText(modelList.get(options1).getDescription());
                    switch (currentFragment) {
                        case 0:
                            selectSettingllFragment.changePosType(posType, modelName);
                            break;
                        case 1:
                            intervalSettingllFragment.setPosType(posType, modelName);
                            break;
                        case 2:
                            terminalSearchllFragment.setPosType(posType, modelName);
                            break;
                    }
                }
            }
        }).
                setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // With a null or empty modelList no rows are set, yet the picker is still shown; the
        // callback's guard then ignores any confirm.
        if (modelList != null && modelList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                list.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(list);
        }

        pickerView.show();
    }

    /**
     * Posts one request and handles its reply for the activity. As an inner class it writes
     * modelList and updates the views and fragments directly. type picks the reply handling: 1 for
     * request() and 2 for the model list.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }

        }


        @Override
        protected void handleResult() {
            switch (type) {
                // Type 1 only reports failure: a non-zero retCode shows retMessage, and a zero
                // retCode shows nothing.
                case 1:
                    if (result != null && !"".equals(result)) {
                        TerminalRuleTopDTO terminalRuleTopDTO = MyGson.fromJson(context, result, TerminalRuleTopDTO.class);
                        if (terminalRuleTopDTO != null && terminalRuleTopDTO.getRetCode() != 0) {
                            AppToast.showLongText(context, terminalRuleTopDTO.getRetMessage());
                        }
                    }
                    break;
                case 2:
                    if (result != null && !TextUtils.equals("", result)) {
                        SelectModelDTO selectModelDTO = MyGson.fromJson(context, result, SelectModelDTO.class);
                        if (selectModelDTO != null) {
                            if (selectModelDTO.getRetCode() == 0) {
                                // A non-empty list shows the model row and makes the first entry
                                // the default everywhere. An empty or missing list hides the row,
                                // blanks the label and sends an empty model name to all three
                                // fragments.
                                modelList = selectModelDTO.getCloudAgentInfos();
                                if (modelList != null && modelList.size() > 0) {
                                    ll_select_model.setVisibility(View.VISIBLE);
                                    tv_model_name.setText(modelList.get(0).getDescription());
                                    selectSettingllFragment.changePosType(posType, modelList.get(0).getModelName());
                                    intervalSettingllFragment.setPosType(posType, modelList.get(0).getModelName());
                                    terminalSearchllFragment.setPosType(posType, modelList.get(0).getModelName());
                                } else {
                                    tv_model_name.setText(" ");
                                    ll_select_model.setVisibility(View.GONE);
                                    selectSettingllFragment.changePosType(posType, "");
                                    intervalSettingllFragment.setPosType(posType, "");
                                    terminalSearchllFragment.setPosType(posType, "");
                                }
                            } else {
                                // A non-zero retCode leaves modelList as it was and shows the
                                // reply's message as a toast.
                                AppToast.showLongText(context, selectModelDTO.getMessage());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }


    /**
     * Builds agentNumber and queryPosType into one JSON string, then sends it under the single
     * form key requestData. The request goes to the EntranceT action as a type 1 task.
     */
    public void request() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("queryPosType", posType);


        String requestDatas = MyGson.toJson(params);
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("requestData", requestDatas);

        String x = "CloudTerminalServiceAction/EntranceT.action";
        new NetContent(mHandler, 1, reqParams).execute(x);
    }


    /**
     * Wraps the fields the same way as request(), plus methodType "1", and sends them to the
     * model-list action as a type 2 task. Its reply resets modelList and the model shown on every
     * fragment.
     */
    public void requestModel() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("methodType", "1");
        params.put("queryPosType", posType + "");


        String requestDatas = MyGson.toJson(params);
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("requestData", requestDatas);

        String x = "CloudTerminalServiceAction/modelTerminalList.action";
        new NetContent(mHandler, 2, reqParams).execute(x);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11002:                //区间设置-起始sn号
                    String sn = data.getExtras().getString("qr_scan_result");
                    // Strips a leading "sn" from the scanned text, so "sn12345" becomes "12345".
                    // Text without the prefix, or null, is passed on unchanged.
                    if (sn != null && sn.startsWith("sn")) {
                        sn = sn.substring(2);
                    }
                    intervalSettingllFragment.setStartSn(sn);
                    break;
                case 11003:                  //区间设置-结束sn号
                    sn = data.getExtras().getString("qr_scan_result");
                    if (sn != null && sn.startsWith("sn")) {
                        sn = sn.substring(2);
                    }
                    intervalSettingllFragment.setEndSn(sn);
                    break;
                case 11004:              //查询绑机--查询sn号
                    sn = data.getExtras().getString("qr_scan_result");
                    if (sn != null && sn.startsWith("sn")) {
                        sn = sn.substring(2);
                    }
                    terminalSearchllFragment.setSearchSN(sn);
                    break;
            }
        }
    }
}
