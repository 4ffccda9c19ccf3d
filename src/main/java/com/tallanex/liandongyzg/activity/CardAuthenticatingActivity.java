/*
 * Collects a settlement card for the agent and submits it. The scan icon and the bank list return
 * their answers through onActivityResult. The area dialog reports the province and city names back
 * through the SelectAreaInterface text callbacks. submitText checks the form in order and posts it
 * as one JSON string through NetContent. That task drives the progress dialog and toasts through
 * mHandler, then parses the reply in handleResult.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AddBankCardResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.net.SelectAreaInterface;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.FormatTools;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.StringTools;
import com.tallanex.liandongyzg.widget.AreaDialog;
import com.wintone.bankcard.ScanCamera;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算卡认证：holder name, ID number and a private settlement card (typed, or read by the card
 * scanner from the scan icon or the card picture), its bank from CardNameListActivity and its
 * city from the area dialog. It goes to the same action as the card change; on success the card
 * number is kept in BuildConfig.BANK_NAME and RESULT_OK is returned.
 */
public class CardAuthenticatingActivity extends BaseActivity implements SelectAreaInterface {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_number_edit)
    EditText id_number_edit;
    @BindView(R.id.bank_image)
    ImageView bank_image;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.city_name)
    TextView city_name;

    /**
     * Not bound by ButterKnife; it is looked up in onCreate, so it is null before that.
     */
    private EditText card_number;
    private Context mContext = this;
    /**
     * Filled only from the bank list result; the submit check looks at bank_name's text, not at
     * this field.
     */
    private String bankCode = "";
    /**
     * The text names, not numeric ids, are what the request sends as provinceId and cityId.
     */
    private String provinceName = "";
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_card_authenticating);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        card_number = (EditText) findViewById(R.id.card_number);
    }

    @OnClick(R.id.back)
    public void finisThis() {
        finish();
    }

    /**
     * The scanner answers with result code 100 and the number in "StringR".
     */
    @OnClick(R.id.image_scan)
    public void scanBankCard(View view) {
        // Request code 100 is set here, but onActivityResult tells the answers apart by result
        // code.
        startActivityForResult(new Intent(mContext, ScanCamera.class), 100);
    }

    @OnClick(R.id.bank_image)
    public void toBankCard(View view) {
        // Tapping the card picture starts the same scanner as the scan icon.
        scanBankCard(view);
    }

    /**
     * The bank list answers with result code 200, "cardName" and "bankCode".
     */
    @OnClick(R.id.bank_name)
    public void choiceBankName() {
        startActivityForResult(new Intent(mContext, CardNameListActivity.class), 200);
    }

    @OnClick(R.id.city_name_layout)
    public void choiceBankCity() {
        // This activity is the dialog's listener; only the two text callbacks do anything.
        new AreaDialog(mContext, R.style.mydialog, this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or list that returns no intent leaves the fields unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == 100) {
            // The scanner gives a char array; after it is turned into text, all spaces go, so
            // "6222 0200 1234" becomes "622202001234".
            card_number.setText(String.valueOf(data.getCharArrayExtra("StringR")).trim().replaceAll(" ", ""));
        } else if (resultCode == 200) {
            // The shown bank name and the code sent with the request are set together from the
            // same result.
            bank_name.setText(data.getStringExtra("cardName"));
            bankCode = data.getStringExtra("bankCode");
        }
    }

    @OnClick(R.id.submit_text)
    public void submitText() {
        String realName = name.getText().toString().trim();
        String idNumber = id_number_edit.getText().toString().trim();
        String cardNum = StringTools.subString(card_number.getText().toString());
        // The checks run in form order, and only the first failure is shown as a toast.
        if ("".equals(realName)) {
            AppToast.showShortText(mContext, "请输入持卡人姓名");
        } else if (!FormatTools.checkIdCard(idNumber)) {
            AppToast.showShortText(mContext, getString(R.string.check_id_card));
        } else if ("".equals(cardNum)) {
            AppToast.showShortText(mContext, getString(R.string.inputCardOne));
        } else if (!FormatTools.checkBankCard(cardNum)) {
            AppToast.showShortText(mContext, getString(R.string.error_cardnum));
        } else if ("".equals(bank_name.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.select_bankname));
        } else if ("".equals(city_name.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.open_city));
        } else {
            Map<String, String> map = new HashMap<>();
            // Both identity values are read from shared preferences under the keys shown.
            map.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            map.put("agentName", realName);
            map.put("corporationIdenNumber", idNumber);
            map.put("headquartersName", bank_name.getText().toString());
            map.put("bankCode", bankCode);
            map.put("bankCardNumber", cardNum);
            // The same number fills both card fields of the request.
            map.put("bankCardNumberTwo", cardNum);
            map.put("provinceId", provinceName);
            map.put("cityId", cityName);
            map.put("county", "");
            map.put("type", "1");
            Map<String, String> params = new HashMap<>();
            params.put("requestData", MyGson.toJson(map));
            // The action path goes to execute as params[0]; the form travels under requestData.
            new NetContent(mHandler, params).execute("pmsMerchantBankAction/updateBank.action");
        }
    }

    @Override
    public void provinceValueListener(int value) {
    }

    @Override
    public void cityValueListener(int value) {
    }

    @Override
    public void provinceTextValueListener(String text) {
        // Either callback rebuilds the label from both parts; for example, province 广东省 and then
        // city 广州市 give 广东省广州市.
        provinceName = text;
        city_name.setText(provinceName + cityName);
    }

    @Override
    public void cityTextValueListener(String text) {
        cityName = text;
        city_name.setText(provinceName + cityName);
    }

    /**
     * Receives the task's messages: show or dismiss the progress dialog, or toast the value
     * carried in arg1.
     */
    private Handler mHandler = new Handler() {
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

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts mParams to POST_URL with the action path; the body is kept in the field for
            // handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when a body came back and "1" when none did.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty body shows nothing here, and the form stays open.
            if (result != null && !"".equals(result)) {
                AddBankCardResponseDTO dto = MyGson.fromJson(mContext, result, AddBankCardResponseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // Stores the card field's text as shown before the page closes with
                        // RESULT_OK.
                        BuildConfig.BANK_NAME = card_number.getText().toString();
                        AppToast.showLongText(mContext, "提交成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
