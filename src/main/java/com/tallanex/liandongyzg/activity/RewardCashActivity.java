/*
 * Runs the screen for drawing earnings out to a bank card. Each time the screen resumes, and
 * whenever the company or personal account tab is tapped, requestDrawInfo posts a draw-info
 * request through NetContent. handleResult stores the balances and card number, picks the account
 * type and fills in the card row, the hint and the tips list. A radio group chooses which balance
 * is drawn, and a text watcher keeps the amount to two decimals. confirm_draw checks the amount
 * against the chosen balance and asks for confirmation. Then setAccountDTO must fill csshprofit
 * before requestDrawInfo(DRAW_CODE) serializes it; on success the success screen opens and this
 * one finishes.
 */
package com.tallanex.liandongyzg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.RewardCashModelAdapter;
import com.tallanex.liandongyzg.adapter.RewardCashNoticeAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.liandongyzg.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ProfitDrawInfoDTO;
import com.tallanex.liandongyzg.jsondto.ProfitDrawResponseDTO;
import com.tallanex.liandongyzg.jsondto.TAgentAccountDTOS;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.HttpEncode;
import com.tallanex.liandongyzg.utils.TimeCount;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 提现
 */

public class RewardCashActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the tail of the card returned by the draw-info response; tapping it goes to card
     * binding or public card authentication through changeBankCard.
     */
    @BindView(R.id.tv_bank_name)
    TextView bankCard;
    @BindView(R.id.cashout)
    EditText cashOut;
    @BindView(R.id.crash_notice)
    TextView crash_notice;
    @BindView(R.id.crash_all)
    TextView crash_all;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.check_radio_service)
    RadioButton check_radio_service;
    @BindView(R.id.check_radio_profit)
    RadioButton check_radio_profit;
    @BindView(R.id.check_radio_other)
    RadioButton check_radio_other;
    @BindView(R.id.radio_group_type)
    RadioGroup radio_group_type;
    @BindView(R.id.account_layout)
    LinearLayout account_layout;
    @BindView(R.id.company_account)
    TextView company_account;
    @BindView(R.id.personal_account)
    TextView personal_account;
    @BindView(R.id.crash_money)
    TextView crash_money;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_bank_layout)
    LinearLayout no_bank_layout;
    @BindView(R.id.no_bank)
    TextView no_bank;
    /**
     * Request codes passed to NetContent and switched on in handleResult; the captcha request uses
     * the literal 3 instead of a named constant.
     */
    private final int DRAWINFO_CODE = 1;
    private final int DRAW_CODE = 2;
    private List<String> tipList;
    private Context mContext = this;
    /**
     * Card number sent as cardNo. handleResult takes it from the public or the private field of
     * the response, depending on accountType.
     */
    private String clrMerc;//提现卡号
    private Dialog dialog;
    /**
     * Chooses the balance being drawn: "0" service charge, "1" day balance, "2" month balance. It
     * drives the fill-all button, the hint, the balance check in confirm_draw, and the type field
     * of the request.
     */
    private String rewardCrashType = "0";
    private String crashType = "4";
    /**
     * handleResult forces this to "2" when the response carries no public card; setAccountDTO
     * sends it as cardType.
     */
    private String accountType = "1";//提现账号类型 1公 2私
    private String companyName = "";
    private RewardCashNoticeAdapter noticeAdapter;
    private RewardCashModelAdapter rewardCashModelAdapter;
    private List<ProfitDrawInfoDTO.TAgentAccountsBean> modelList;
    private List<Boolean> isChoiceList;
    /**
     * Rebuilt by setAccountDTO just before each DRAW_CODE request; it stays null until the first
     * confirmation.
     */
    private TAgentAccountDTOS.CashprofitDTO csshprofit;

    /**
     * The balances are kept as the strings the server returns. They stay null until the first
     * successful draw-info response, and parseBalance treats that as 0.
     */
    private String dayMoney;
    private String monthBalance;
    private String serviceCharge;
    private String SumMoney;
    private TimeCount mTime;
    private List<String> choiceMoney = new ArrayList<String>();
    private String profitMoney;
    private int cashType = 1;// 0 = 激活分润， 1 服务费
    private boolean isShow = false;


    /**
     * Wraps a JSON body under the key "requestData" and starts a new NetContent for the action
     * path. The type decides the body; any type other than the two codes sends nothing.
     */
    private void requestDrawInfo(int type) {
        if (type == DRAWINFO_CODE) {
            Map<String, String> accountMap = new HashMap<String, String>();
            accountMap.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            // Concatenating with an empty string gives the string "1", so the JSON carries the
            // version as text, not as a number.
            accountMap.put("versionIdent", 1 + "");
            String json = MyGson.toJson(accountMap);
            Map<String, String> map = new HashMap<String, String>();
            map.put("requestData", json);
            new NetContent(mHandler, type, map).execute("pmsAgentInfoAction/drawingsShowInvisible.action");
        } else if (type == DRAW_CODE) {
            Map<String, Object> accountMap = new HashMap<String, Object>();
            // Serializes whatever setAccountDTO last built, so that method has to run first;
            // otherwise a null cashprofit is sent.
            accountMap.put("cashprofit", csshprofit);
            String json = MyGson.toJson(accountMap);
            Map<String, String> map = new HashMap<String, String>();
            map.put("requestData", json);
            new NetContent(mHandler, type, map).execute("CashProfitAction/ForProfitToCash.action");
        }
    }

    private String authenticatingState;

    /**
     * Given to every NetContent as its handler. It shows or hides the progress dialog and shows
     * toasts for the message ids it receives; mContext is checked before use.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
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
                        // Passes the int in msg.arg1 straight to the toast helper.
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;

            }
        }
    };
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Highest number of decimal places the amount field accepts; the text watcher reads it.
     */
    private int digits = 2;

    private boolean isFirst = true;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_cash2);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // The invoice-record link appears only when KAIPIAOURL is non-null and non-empty and
        // ISPUBLIC is true; every other combination hides it.
        if (BuildConfig.KAIPIAOURL != null && !"".equals(BuildConfig.KAIPIAOURL)) {
            if (BuildConfig.ISPUBLIC) {
                invoice.setVisibility(TextView.VISIBLE);
            } else {
                invoice.setVisibility(TextView.GONE);
            }
        } else {
            invoice.setVisibility(TextView.GONE);
        }
        // Fills the amount field with the whole balance of the selected type, or "0.00" before
        // balances load. setText runs the text watcher again, so a server value such as "12.345"
        // would be cut to "12.34".
        crash_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardCrashType.equals("0")) {
                    if (serviceCharge != null) {
                        cashOut.setText(serviceCharge + "");
                    } else {
                        cashOut.setText("0.00");
                    }
                } else if (rewardCrashType.equals("1")) {
                    if (dayMoney != null) {
                        cashOut.setText(dayMoney + "");
                    } else {
                        cashOut.setText("0.00");
                    }
                } else {
                    if (monthBalance != null) {
                        cashOut.setText(monthBalance + "");
                    } else {
                        cashOut.setText("0.00");
                    }
                }
            }
        });

        // Each setText inside this watcher fires onTextChanged again, so the rules below apply
        // once more to the corrected text until nothing changes.
        cashOut.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345": length 6, point at 2, so 6
                    // - 1 - 2 = 3 > 2, and the text is cut to indexOf + 3 = 5 chars, giving
                    // "12.34", with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        cashOut.setText(s);
                        cashOut.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only an entry of just
                // "." and turns it into "0.", with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    cashOut.setText(s);
                    cashOut.setSelection(2);
                }
                // Blocks leading zeros: "05" becomes "0", while "0.5" is left alone because its
                // second char is the point. The early return ends this pass; the setText has
                // already started a new one.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        cashOut.setText(s.subSequence(0, 1));
                        cashOut.setSelection(1);
                        return;

                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        // Switching the balance type updates the type codes, clears the typed amount and sets the
        // hint from that type's balance, so an amount typed for one balance is never checked
        // against another.
        radio_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_radio_service:
                        rewardCrashType = "0";
                        crashType = "4";
                        cashType = 1;
                        cashOut.setEnabled(true);
                        cashOut.setText("");
                        setMoney(serviceCharge);
                        break;
                    case R.id.check_radio_profit:
                        rewardCrashType = "1";
                        crashType = "5";
                        cashType = 0;
                        cashOut.setText("");
                        setMoney(dayMoney);
                        cashOut.setEnabled(true);
                        break;

                    case R.id.check_radio_other:
                        rewardCrashType = "2";
                        crashType = "3";
                        cashType = 1;
                        cashOut.setEnabled(true);
                        cashOut.setText("");
                        setMoney(monthBalance);
                        break;

                }
            }
        });

    }

    //    切换为公账户返现
    @OnClick(R.id.company_account)
    public void toCompany() {
        // accountType is set before the request so the response handler fills the public card.
        // Checking the service radio resets the balance type to "0" through the radio listener, if
        // it was not already checked.
        accountType = "1";
        cashOut.setText("");
        check_radio_service.setChecked(true);
        changeBg(R.id.company_account);
        requestDrawInfo(DRAWINFO_CODE);
    }

    //    切换为个人账户返现
    @OnClick(R.id.personal_account)
    public void toPersonal() {
        // Same flow for the personal card. The request runs asynchronously, so clearing the field
        // after starting it still happens before the response is handled.
        accountType = "2";
        changeBg(R.id.personal_account);
        requestDrawInfo(DRAWINFO_CODE);
        cashOut.setText("");
        check_radio_service.setChecked(true);
    }

    //    跳转开票记录
    @OnClick(R.id.invoice)
    public void toInvoice() {
        startActivity(new Intent(mContext, InvoiceRecordActivity.class));
    }


    /**
     * Highlights the tapped tab with the blue background and white text and resets the other tab
     * to white with black text; any other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.personal_account:
                company_account.setBackground(getResources().getDrawable(R.drawable.company_white));
                company_account.setTextColor(getResources().getColor(R.color.black));
                personal_account.setBackground(getResources().getDrawable(R.drawable.company_blue));
                personal_account.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.company_account:
                company_account.setBackground(getResources().getDrawable(R.drawable.company_blue));
                company_account.setTextColor(getResources().getColor(R.color.white));
                personal_account.setBackground(getResources().getDrawable(R.drawable.company_white));
                personal_account.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads balances and card data each time the screen becomes visible, including on return
        // from the binding, authentication, detail or invoice screens.
        requestDrawInfo(DRAWINFO_CODE);
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_detail)
    public void toDetail() {
        startActivity(new Intent(RewardCashActivity.this, ProfitDetailsActivity.class));
    }

    @OnClick(R.id.tv_bank_name)
    public void changeBankCard() {
        // Agent type "2" from the last draw-info response goes to public card authentication with
        // the company name; any other value, including null before the first response, goes to
        // card binding. Both pass type "1".
        if (authenticatingState != null && authenticatingState.equals("2")) {
            Intent intent = new Intent(mContext, PublicBankCardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("name", companyName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, BindingCardActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_add_bank)
    public void toAddBank() {
        startActivity(new Intent(RewardCashActivity.this, CardAuthenticatingActivity.class));
    }

    /**
     * 网络连接的内部类
     */
    public class NetContent extends NetAsyncTask {

        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);

            this.mParams = params;
            this.mType = type;
            setDialogId(1);

        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // Posts the params to POST_URL with the action path as strings[0]. The returned
            // "0"/"1" only reports whether a body came back; handleResult reads the stored result
            // itself.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body skips all handling, so the screen keeps its previous values and
            // shows no error from this method.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case DRAWINFO_CODE:
                        // MyGson.fromJson gets the context as well as the JSON; a null result
                        // skips the rest of this case.
                        ProfitDrawInfoDTO drawInfoDTO = MyGson.fromJson(mContext, result, ProfitDrawInfoDTO.class);
                        if (drawInfoDTO != null) {
                            if (drawInfoDTO.getRetCode() == 0) {
                                // All four balances are stored whatever account is selected, so
                                // switching the radio later needs no new request.
                                dayMoney = drawInfoDTO.getDayBalance();
                                monthBalance = drawInfoDTO.getMonthBalance();
                                serviceCharge = drawInfoDTO.getServiceCharge();
                                SumMoney = drawInfoDTO.getSumBalance();

                                // Choice of card: if a public card exists and the company tab is
                                // active, it is used. If a public card exists but personal is
                                // active, the private card is used or the no-bank panel is shown.
                                // With no public card, accountType becomes "2" and the private
                                // path runs. For example, an empty publicClrMerc after tapping the
                                // company tab ends with accountType "2".
                                if (drawInfoDTO.getPublicClrMerc()!=null&&!"".equals(drawInfoDTO.getPublicClrMerc())) {
                                    if ("1".equals(accountType)) {
                                        bankCard.setText(drawInfoDTO.getPublicBankTail());
                                        if ("0".equals(rewardCrashType)) {
                                            setMoney(drawInfoDTO.getServiceCharge());
                                        } else if ("1".equals(rewardCrashType)) {
                                            setMoney(drawInfoDTO.getDayBalance());
                                        } else {
                                            setMoney(drawInfoDTO.getMonthBalance());
                                        }
                                        clrMerc = drawInfoDTO.getPublicClrMerc();
                                        bankCard.setVisibility(View.VISIBLE);
                                        no_bank_layout.setVisibility(View.GONE);
                                    } else {
                                        if (drawInfoDTO.getPrivateClrMerc()!=null&&!"".equals(drawInfoDTO.getPrivateClrMerc())) {
                                            bankCard.setText(drawInfoDTO.getPrivateBankTail());
                                            if ("0".equals(rewardCrashType)) {
                                                setMoney(drawInfoDTO.getServiceCharge());
                                            } else if ("1".equals(rewardCrashType)) {
                                                setMoney(drawInfoDTO.getDayBalance());
                                            } else {
                                                setMoney(drawInfoDTO.getMonthBalance());
                                            }
                                            bankCard.setVisibility(View.VISIBLE);
                                            no_bank_layout.setVisibility(View.GONE);
                                        } else {
                                            no_bank_layout.setVisibility(View.VISIBLE);
                                            bankCard.setVisibility(View.GONE);
                                        }
                                        // clrMerc takes the private value even when it is empty,
                                        // so a later draw would send that empty card number.
                                        clrMerc = drawInfoDTO.getPrivateClrMerc();
                                    }
                                } else {
                                    accountType = "2";
                                    if (drawInfoDTO.getPrivateClrMerc()!=null&&!"".equals(drawInfoDTO.getPrivateClrMerc())) {
                                        bankCard.setText(drawInfoDTO.getPrivateBankTail());
                                        if ("0".equals(rewardCrashType)) {
                                            setMoney(drawInfoDTO.getServiceCharge());
                                        } else if ("1".equals(rewardCrashType)) {
                                            setMoney(drawInfoDTO.getDayBalance());
                                        } else {
                                            setMoney(drawInfoDTO.getMonthBalance());
                                        }
                                        clrMerc = drawInfoDTO.getPrivateClrMerc();
                                        bankCard.setVisibility(View.VISIBLE);
                                        no_bank_layout.setVisibility(View.GONE);
                                    } else {
                                        no_bank_layout.setVisibility(View.VISIBLE);
                                        bankCard.setVisibility(View.GONE);
                                    }
                                }
                                // Kept for changeBankCard and onClick, which use the agent type to
                                // choose the card screen and pass the company name.
                                authenticatingState = drawInfoDTO.getAgenttype();
                                companyName = drawInfoDTO.getConname();
                                tipList = drawInfoDTO.getTips();
                                // The notice adapter is replaced only when the tips list has
                                // entries; an empty or missing list leaves the previous tips
                                // showing.
                                if (tipList != null && tipList.size() > 0) {
                                    noticeAdapter = new RewardCashNoticeAdapter(mContext, tipList);
                                    listView.setAdapter(noticeAdapter);
                                }

                                // The headline amount is the total balance, not the balance of the
                                // selected type.
                                crash_money.setText(drawInfoDTO.getSumBalance());
                            } else {

                                if (drawInfoDTO.getRetMessage() != null && !"".equals(drawInfoDTO.getRetMessage())) {
                                    AppToast.showLongText(mContext, drawInfoDTO.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "查询失败");
                                }
                            }
                            // Set after any parsed response, whether its retCode was success or
                            // not.
                            isFirst = false;
                        }


                        break;
                    case DRAW_CODE:
                        // A success passes the typed amount text to the success screen and closes
                        // this one. A failure cancels the countdown if there is one, then shows
                        // the server message or a default text; an unparseable body also shows the
                        // default.
                        final ProfitDrawResponseDTO responseDTO = MyGson.fromJson(mContext, result, ProfitDrawResponseDTO.class);
                        if (responseDTO != null) {
                            if (responseDTO.getRetCode() == 0) {
                                Intent intent = new Intent(RewardCashActivity.this, RewardCrashSuccessfulActivity.class);
                                intent.putExtra("money", cashOut.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                if (mTime != null) {
                                    mTime.cancel();
                                }
                                if (responseDTO.getRetMessage() != null && !"".equals(responseDTO.getRetMessage())) {
                                    AppToast.showLongText(mContext,responseDTO.getRetMessage());
                                }else{
                                    AppToast.showLongText(mContext,"提现失败");
                                }
                            }
                        } else {
                            AppToast.showLongText(mContext,"提现失败");
                        }
                        break;
                    // Reply to requestVerified: success shows a confirmation toast and starts the
                    // countdown; any other code shows the server message.
                    case 3:
                        CaptchaValidationResponseDTO dto = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;

                }


            }

        }
    }

    /**
     * Builds the captcha request from the phone in BuildConfig.CREATE_NAME with mark 1. Its reply
     * arrives in NetContent as type 3.
     */
    private void requestVerified() {
        CaptchaValidationRequestDTO dto = new CaptchaValidationRequestDTO();
        dto.setMobilePhone(BuildConfig.CREATE_NAME);
        dto.setMark(1);
        String json = MyGson.toJson(dto);
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);
        new NetContent(mHandler, 3, map).execute("pmsMessageAction/captchaValidation.action");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_text:

                if (authenticatingState != null && authenticatingState.equals("2")) {
                    Intent intent = new Intent(mContext, PublicBankCardAuthenticatingActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("name", companyName);
                    startActivity(intent);
//                        跳转到绑定界面
                } else {
                    Intent intent = new Intent(mContext, BindingCardActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

                break;
            case R.id.cancel_text:
                dialog.dismiss();
                finish();
                break;


        }

    }


    /**
     * Rejects an empty amount, then checks the typed amount against the balance of the selected
     * type. Only strictly larger amounts are refused: with serviceCharge "100.00", an entry of
     * "100" passes because 100 > 100 is false, and "0" passes too.
     */
    @OnClick(R.id.btn_select)
    public void confirm_draw() {
        if (cashOut.getText() == null || "".equals(cashOut.getText().toString())) {
            AppToast.makeToast(mContext, "提现金额不能为空");
        } else {
            if ("0".equals(rewardCrashType)) {
                // The watcher can leave text such as "0.", which Double.parseDouble reads as 0.0.
                if (Double.parseDouble(cashOut.getText().toString()) > parseBalance(serviceCharge)) {
                    AppToast.showShortText(mContext, "余额不足");
                } else {
                    // The service-charge type uses a custom Dialog with its own sure and cancel
                    // views; the other two types use AlertDialog builders with the same message
                    // layout.
                    dialog = new Dialog(this, R.style.dialog_new);
                    View dialog_layout =
                            LayoutInflater.from(this).inflate(R.layout.layout_crash_dialog, null);
                    TextView message = (TextView) dialog_layout.findViewById(R.id.message);
                    message.setText("您是否要提出" + cashOut.getText().toString() + "元吗？");
                    TextView sureText = (TextView) dialog_layout.findViewById(R.id.sure_text);
                    TextView cancelText = (TextView) dialog_layout.findViewById(R.id.cancel_text);
                    sureText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // If setAccountDTO throws, the exception is only printed and the
                            // DRAW_CODE request below still goes out with whatever csshprofit then
                            // holds.
                            try {
                                setAccountDTO();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            }
                            // Called after setAccountDTO so the request serializes the amount,
                            // card and type that were just confirmed.
                            requestDrawInfo(DRAW_CODE);

                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                    dialog.setContentView(dialog_layout);
                    dialog.show();//显示对话框
                    // Attributes are applied after show(). The width is 80% of the display, so a
                    // 1080 px wide screen gives 864 px; the height wraps content and the
                    // background dims to half.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    double width = getWindowManager().getDefaultDisplay().getWidth();
                    params.width = (int) (width * 0.8);
                    params.height = RadioGroup.LayoutParams.WRAP_CONTENT;
                    params.dimAmount = 0.5f;
                    dialog.getWindow().setAttributes(params);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
            } else if ("1".equals(rewardCrashType)) {
                if (Double.parseDouble(cashOut.getText().toString()) > parseBalance(dayMoney)) {
                    AppToast.showShortText(mContext, "余额不足");
                } else {
                    // In this builder the confirming "确定" text sits on the negative button and
                    // "取消" on the positive one. The draw is sent from the negative button's
                    // listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final Dialog dialog = builder.create();
                    View dialoglayout = LayoutInflater.from(this).inflate(R.layout.layout_crash_dialog, null);
                    TextView message = (TextView) dialoglayout.findViewById(R.id.message);
                    message.setText("确认提现" + cashOut.getText().toString() + "元吗？");
                    builder.setView(dialoglayout);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            try {
                                setAccountDTO();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            }
                            requestDrawInfo(DRAW_CODE);

                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog shown is a new create() from the builder, after setView and both
                    // buttons were added.
                    builder.create().show();
                }

            } else if ("2".equals(rewardCrashType)) {
                if (Double.parseDouble(cashOut.getText().toString()) > parseBalance(monthBalance)) {
                    AppToast.showShortText(mContext, "余额不足");
                } else {
                    // Same confirmation flow as the day-balance branch, checked against
                    // monthBalance.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final Dialog dialog = builder.create();
                    View dialoglayout = LayoutInflater.from(this).inflate(R.layout.layout_crash_dialog, null);
                    TextView message = (TextView) dialoglayout.findViewById(R.id.message);
                    message.setText("确认提现" + cashOut.getText().toString() + "元吗？");
                    builder.setView(dialoglayout);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            try {
                                setAccountDTO();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            }
                            requestDrawInfo(DRAW_CODE);

                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

            }

        }
    }

    /**
     * Sets the amount field's hint as small grey HTML text saying the most that can be taken; null
     * or empty input shows 0.00. It only changes the hint and never limits what can be typed.
     */
    public void setMoney(String money) {
        if (money == null || "".equals(money)) {
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>" + "最多取出0.00元" + "</small></font>"));
        } else {
            cashOut.setHint(Html.fromHtml("<font color=\"#8F8F8F\"><small>" + "最多取出" + money + "元" + "</small></font>"));
        }
    }

    /**
     * Returns 0 for null or empty; any other text goes through Double.parseDouble, which throws
     * NumberFormatException on a non-numeric string.
     */
    private double parseBalance(String balance) {
        return balance == null || "".equals(balance) ? 0 : Double.parseDouble(balance);
    }

    /**
     * Copies the current amount text, card number, account type, balance type and phone into a new
     * CashprofitDTO. The password is the "login_pwd" shared-preference value passed through
     * HttpEncode.parseDecode; the checked crypto and encoding exceptions come from that call.
     */
    private void setAccountDTO() throws NoSuchPaddingException, UnsupportedEncodingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {

        csshprofit = new TAgentAccountDTOS.CashprofitDTO();
        csshprofit.setAmount(cashOut.getText().toString());
        csshprofit.setCardNo(clrMerc);
        csshprofit.setCardType(accountType);
        csshprofit.setPassword(new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd")));//登录密码
        csshprofit.setMobilePhone(BuildConfig.CREATE_NAME);//手机号码
        csshprofit.setType(rewardCrashType);

    }
}
