/*
 * Screen for replacing the bank card: the user enters the card number twice, picks the bank from
 * CardNameListActivity, and picks a province, city and county from a three-level picker. On
 * creation a message to mHandler starts a background thread that reads province_data.json through
 * GetJsonDataUtil and fills three parallel option lists. Its closing message sets isLoaded, and
 * only then does tapping the city field open the picker. Saving validates the form, posts an
 * update through NetContent, and on success stores the card number in BuildConfig.BANK_NAME and
 * finishes with RESULT_OK.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AddBankCardRequestDTO;
import com.tallanex.liandongyzg.jsondto.AddBankCardResponseDTO;
import com.tallanex.liandongyzg.jsondto.JsonBean;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.GetJsonDataUtil;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.StringTools;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChoiceBankCardActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    private Context context = this;
    private String mCardNumOneStr = "";
    private String mCardNumTwoStr = "";
    private String mBankNameStr = "";
    /**
     * Code of the chosen bank; it is filled from the list screen's result and sent with the update
     * request.
     */
    private String bankCode = "";
    @BindView(R.id.et_card_number)
    EditText et_card_number;
    @BindView(R.id.tv_card_bank)
    TextView tv_card_bank;
    @BindView(R.id.tv_bank_city)
    TextView tv_bank_city;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.et_card_number_again)
    EditText et_card_number_again;
    /**
     * Held so that MSG_LOAD_DATA starts the parsing thread only once, even if the message arrives
     * again.
     */
    private Thread thread;
    /**
     * Set only in onOptionsSelect from the picker's text, and sent as the city, province and
     * county values of the request; each stays null until a selection is confirmed.
     */
    String city;
    String province;
    String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_bank_card);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);

        InitApplication.getInstance().addActivity(this);
        // Loading starts at creation so the region lists are usually ready before the user taps
        // the city field.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        tv_receiver_name.setText(getIntent().getStringExtra("realName"));
        mTopBar.setTitle("更换银行卡");
    }

    @OnClick(R.id.tv_card_bank)
    public void whichBank() {
        // Request code 100; onActivityResult checks the result code, not this request code.
        startActivityForResult(new Intent(this, CardNameListActivity.class), 100);
    }

    @OnClick(R.id.tv_back)
    public void finishThis() {
        finish();
    }

    //选择
    @OnClick(R.id.tv_bank_city)
    public void choiceBankCity() {
        // A tap made before parsing finishes is ignored, with no message and no retry.
        if (isLoaded) {
            showPickerView();
        }
    }

    @OnClick(R.id.tv_save_info)
    public void saveInfo() {
        mBankNameStr = tv_card_bank.getText().toString();
        // Both entries go through StringTools.subString before the format checks and the equality
        // test, so they are compared in that processed form.
        mCardNumTwoStr = StringTools.subString(et_card_number_again.getText().toString());
        mCardNumOneStr = StringTools.subString(et_card_number.getText().toString());
        // The first failing check wins and shows one toast, in this order: first number, its
        // format, second number, its format, equality, city, bank.
        if (mCardNumOneStr.equals("")) {
            AppToast.showLongText(this, getString(R.string.inputCardOne));
        } else if (!FormatTools.checkBankCard(StringTools.subString(mCardNumOneStr))) {
            AppToast.showLongText(this, getString(R.string.error_cardnum));
        } else if (mCardNumTwoStr.equals("")) {
            AppToast.showLongText(this, "请再次输入卡号");
        } else if (!FormatTools.checkBankCard(StringTools.subString(mCardNumTwoStr))) {
            AppToast.showLongText(this, "再次输入的卡号格式不正确");
        } else if (!mCardNumOneStr.equals(mCardNumTwoStr)) {
            AppToast.showLongText(this, "两次输入的银行卡号不一致");
        } else if (tv_bank_city.getText().toString().equals("")) {
            AppToast.showLongText(this, getString(R.string.open_city));
        } else if (tv_card_bank.getText().toString().equals("")) {
            AppToast.showLongText(ChoiceBankCardActivity.this, getString(R.string.select_bankname));
        } else {
            request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a bank choice; its intent carries the cardName to display
        // and the bankCode to send.
        if (resultCode == 200) {
            String bankName = data.getStringExtra("cardName");
            bankCode = data.getStringExtra("bankCode");
            tv_card_bank.setText(bankName);
        }
    }

    private void request() {
        AddBankCardRequestDTO requestDTO = new AddBankCardRequestDTO();
        // The phone comes from the login_agentnum preference and the agent number from the
        // agent_name preference.
        requestDTO.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
        String nickname = BuildConfig.getSharedPreferences("agent_name");
        requestDTO.setAgentNumber(nickname);
        requestDTO.setHeadquartersName(mBankNameStr);
        requestDTO.setBankCode(bankCode);
        requestDTO.setBankCardNumber(mCardNumOneStr);
        requestDTO.setBankCardNumberTwo(mCardNumTwoStr);
        requestDTO.setCityId(city);
        requestDTO.setProvinceId(province);
        requestDTO.setCounty(county);
        // Type and all other fields are packed into one JSON string sent as the requestData form
        // field.
        requestDTO.setType("1");
        String json = MyGson.toJson(requestDTO);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        NetContent netContent = new NetContent(mHandler2, params);
        netContent.execute("pmsMerchantBankAction/updateBank.action");
    }

    private void showPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1) : "";

                // Each level falls back to empty text when its list is empty. The picker positions
                // index the lists directly; for example, positions 2, 0, 1 pick options1Items[2],
                // options2Items[2][0] and options3Items[2][0][1].
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                // initJsonData gives both outer lists one entry per province, so the size test on
                // options2Items also covers options3Items.
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";
                province = opt1tx;
                city = opt2tx;
                county = opt3tx;
                // The shown text joins the three names with no separator, and an empty level adds
                // nothing.
                String tx = opt1tx + opt2tx + opt3tx;
                tv_bank_city.setText(tx);

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The lists must stay parallel: entry i of the level-2 and level-3 lists belongs to
        // province i of the first list.
        pickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pickerView.show();
    }

    /**
     * Filled on the parsing thread and read by the picker; isLoaded is set on the main thread only
     * after filling ends.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Runs on the main thread. MSG_LOAD_DATA starts the parser thread, and MSG_LOAD_SUCCESS
     * unlocks the picker.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    private void initJsonData() {//解析数据
        // Runs on the background thread, so reading and parsing the file does not block the UI.
        String JsonData = new GetJsonDataUtil().getJson(this, "province_data.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // For each province, one name goes to level 1, one list of city names to level 2, and one
        // list of area lists to level 3, which keeps the three levels aligned by index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            /*
             * 添加省份数据
             * */
            options1Items.add(jsonBean.get(i).getName());

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies this city's area names into its own fresh list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

                /*
                * 添加城市数据
                * */
            options2Items.add(cityList);

                /*
                * 添加地区数据
                * */
            options3Items.add(province_AreaList);
        }

        // Sent only after every list is built, so isLoaded becomes true only when the data is
        // complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson. On any
     * exception it posts MSG_LOAD_FAILED and returns the entries parsed so far, which may be none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Handles the request's progress-dialog and toast messages; for ui_show_text, msg.arg1 is what
     * gets passed to showLongText.
     */
    private Handler mHandler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:// 显示弹出框
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:// 隐藏弹出框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:// 弹出相应的提示信息
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }

    };

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... url) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);
            // Status string is "0" when any reply came back and "1" when the post returned null.
            return result != null ? "0" : "1"; // 返回结果
        }

        @Override
        protected void handleResult() {
            // A null or empty reply, or one MyGson cannot parse, ends with no toast and the screen
            // stays open.
            if (result != null && !"".equals(result)) {
                AddBankCardResponseDTO addBankCardResponseDTO = MyGson.fromJson(context, result, AddBankCardResponseDTO.class);
                if (addBankCardResponseDTO != null) {
                    if (addBankCardResponseDTO.getRetCode() == 0) {
                        // Stores the first card number, not the bank name, in the static
                        // BuildConfig field before closing.
                        BuildConfig.BANK_NAME = mCardNumOneStr;
                        AppToast.showLongText(context, "修改成功");
                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the caller that the card was
                        // changed; finish then closes this screen.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        AppToast.showLongText(context, addBankCardResponseDTO.getRetMessage());
                    }

                }
            }
        }
    }

}
