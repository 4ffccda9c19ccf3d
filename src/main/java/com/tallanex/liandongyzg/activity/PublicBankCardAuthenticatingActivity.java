/*
 * Collects a company settlement account. The holder name comes from the "name" extra and cannot be
 * typed. The bank is picked from CardNameListActivity, the province and city come from an
 * AreaDialog, and the card number and branch are typed. The pick callbacks store bankCode,
 * provinceName and cityName in fields that submit reads later. submit checks the four inputs in
 * order and, once all are filled, posts them with type "2" through the inner NetContent task; a
 * reply with retCode 0 toasts success and closes the screen.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AddBankCardResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.net.SelectAreaInterface;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.AreaDialog;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 对公结算卡认证：the cash-out screen opens it for a company agent with no card, passing the
 * company name in "name". The account holder is that company; the card is sent as a public
 * ("2") card to the same action as the card change.
 */
public class PublicBankCardAuthenticatingActivity extends BaseActivity implements SelectAreaInterface {
    private Context mContext = this;
    private TextView company_name;
    private EditText card_number;
    private TextView bank_name;
    private TextView bank_city;
    private EditText subbranch;
    /**
     * Empty until a bank comes back from the list. The same holds for the two names below, which
     * also build the city label.
     */
    private String bankCode = "";
    private String provinceName = "";
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_public_bank_card_authenticating);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("对公账户认证");
        InitApplication.getInstance().addActivity(this);
        company_name = (TextView) findViewById(R.id.company_name);
        card_number = (EditText) findViewById(R.id.card_number);
        bank_name = (TextView) findViewById(R.id.bank_name);
        bank_city = (TextView) findViewById(R.id.bank_city);
        subbranch = (EditText) findViewById(R.id.subbranch);
        company_name.setText(getIntent().getStringExtra("name"));
        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank list answers with result code 200.
                startActivityForResult(new Intent(mContext, CardNameListActivity.class), 200);
            }
        });
        bank_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is passed as the SelectAreaInterface, so the dialog's picks come
                // back through the four listener methods below.
                new AreaDialog(mContext, R.style.mydialog, PublicBankCardAuthenticatingActivity.this).show();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child that answers with 200 and data
        // sets the bank. A cancelled pick leaves the previous choice in place.
        if (resultCode == 200 && data != null) {
            bank_name.setText(data.getStringExtra("cardName"));
            bankCode = data.getStringExtra("bankCode");
        }
    }

    /**
     * Checks run in order and the first empty input stops with its own toast. The bank and city
     * labels are compared untrimmed because only code sets them.
     */
    private void submit() {
        String cardNum = card_number.getText().toString().trim();
        if ("".equals(cardNum)) {
            AppToast.showShortText(mContext, getString(R.string.inputCardOne));
        } else if ("".equals(bank_name.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.select_bankname));
        } else if ("".equals(bank_city.getText().toString())) {
            AppToast.showShortText(mContext, getString(R.string.open_city));
        } else if ("".equals(subbranch.getText().toString().trim())) {
            AppToast.showShortText(mContext, "请输入开户支行");
        } else {
            Map<String, String> map = new HashMap<>();
            // Both identity values are read from shared preferences at submit time, not from the
            // intent.
            map.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            map.put("accountName", company_name.getText().toString());
            map.put("headquartersName", bank_name.getText().toString());
            map.put("bankCode", bankCode);
            map.put("bankCardNumber", cardNum);
            // The form has one card field, so the same number fills both card entries.
            map.put("bankCardNumberTwo", cardNum);
            // provinceId and cityId carry the picked names. If only a province was chosen, the
            // city label is still non-empty, so the check passes and cityId goes as empty.
            map.put("provinceId", provinceName);
            map.put("cityId", cityName);
            // County is always sent empty; the area dialog only feeds province and city.
            map.put("county", "");
            map.put("branchBankName", subbranch.getText().toString().trim());
            map.put("type", "2");
            Map<String, String> params = new HashMap<>();
            params.put("requestData", MyGson.toJson(map));
            new NetContent(mHandler, params).execute("pmsMerchantBankAction/updateBank.action");
        }
    }

    /**
     * Index callbacks are ignored; only the two text callbacks below change state.
     */
    @Override
    public void provinceValueListener(int value) {
    }

    @Override
    public void cityValueListener(int value) {
    }

    /**
     * The label is rebuilt from both names. For example, province 广东省 with no city yet shows 广东省,
     * and a later city 深圳市 makes it 广东省深圳市.
     */
    @Override
    public void provinceTextValueListener(String text) {
        provinceName = text;
        bank_city.setText(provinceName + cityName);
    }

    @Override
    public void cityTextValueListener(String text) {
        cityName = text;
        bank_city.setText(provinceName + cityName);
    }

    /**
     * Same three message ids as the other screens; arg1 of a text message is handed to the toast
     * unchanged.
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
            // A null reply maps to status "1" and any non-null reply to "0"; the reply itself is
            // kept in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Nothing is shown here for a missing, empty or unparseable reply, and the form stays
            // open with its values.
            if (result != null && !"".equals(result)) {
                AddBankCardResponseDTO dto = MyGson.fromJson(mContext, result, AddBankCardResponseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        AppToast.showLongText(mContext, "提交成功");
                        // finish runs only on retCode 0, so a rejected submit keeps the entered
                        // values for another try.
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
