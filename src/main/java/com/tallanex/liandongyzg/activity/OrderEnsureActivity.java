/*
 * Builds and submits a machine purchase order. onCreate reads the machine from the intent, sets
 * the quantity to 1 and asks the server for the agent's voucher balance. updateTotal recomputes
 * the goods total, voucher discount and amount to pay from price, quantity and ticketBalance
 * whenever the quantity changes or the balance arrives. onResume refills the receiver block from
 * InitApplication's tg fields each time the screen comes back from the address picker. payShow
 * sends the order, and the reply decides between the scan-pay screen and the success screen; both
 * requests share NetContent and are told apart by mType.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.EnsureOrderDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SettleRequestDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.FontTextView;
import com.tallanex.liandongyzg.widget.MaxLengthEditText;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单：one machine (extras "id", "name", "price", "url" for its picture) in the chosen
 * quantity, sent to the address picked in MyAddressActivity (InitApplication's tg fields). The
 * agent's purchase vouchers (MyDiscountActivity) are taken off the total. An order left to pay
 * goes on to ScanPayActivity; one the vouchers cover goes straight to PaySuccessActivity, which
 * finishes this screen through instance.
 */
public class OrderEnsureActivity extends BaseActivity {
    /**
     * Set in onCreate and not cleared by this class, so it keeps pointing at the most recently
     * created instance.
     */
    public static OrderEnsureActivity instance;

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.tv_receiver_name_text)
    TextView tv_receiver_name_text;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.tvew_total_money_show)
    TextView tv_total_money_show;
    @BindView(R.id.iv_pos_image)
    ImageView iv_pos_image;
    @BindView(R.id.tv_pos_name)
    TextView tv_pos_name;
    @BindView(R.id.tv_pos_num)
    TextView tv_pos_num;
    @BindView(R.id.tv_pos_privce)
    TextView tv_pos_price;
    @BindView(R.id.minus)
    FontTextView minus;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.plus)
    FontTextView plus;
    @BindView(R.id.tv_address_show)
    TextView tv_address_show;
    @BindView(R.id.feedbackEdit)
    MaxLengthEditText feedbackEdit;
    @BindView(R.id.discount_layout)
    RelativeLayout discount_layout;
    @BindView(R.id.discount_money)
    TextView discount_money;

    /**
     * Tell NetContent's handleResult which reply it is parsing: the voucher balance or the
     * submitted order.
     */
    private static final int TICKET_CODE = 1;
    private static final int ORDER_CODE = 2;

    private Context context = this;
    private String id;
    private String url;
    private BigDecimal price = BigDecimal.ZERO;
    /**
     * The agent's voucher balance in yuan; zero until the voucher reply arrives.
     */
    private BigDecimal ticketBalance = BigDecimal.ZERO;
    /**
     * discount and payAmount are written only by updateTotal, and payShow sends them as ticket and
     * factAmount.
     */
    private BigDecimal discount = BigDecimal.ZERO;
    private BigDecimal payAmount = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_order_ensure);
        // Binding must happen before any use of the @BindView fields below.
        ButterKnife.bind(this);
        instance = this;
        mTopBar.setActivity(this);
        mTopBar.setTitle("确认订单");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        // For example, "199.00" gives 199.00 and the label ¥199.00. BigDecimal keeps the scale of
        // the text, so "199" shows as ¥199, and a missing extra shows ¥0.
        price = toMoney(getIntent().getStringExtra("price"));
        tv_pos_name.setText(getIntent().getStringExtra("name"));
        tv_pos_price.setText("¥" + price);
        if (url != null && !"".equals(url)) {
            Glide.with(context).load(url).into(iv_pos_image);
        }
        // Starts at quantity 1; the updateTotal call below then shows the totals with a zero
        // discount until the voucher balance is known.
        number.setText("1");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1. updateTotal still runs, so a quantity typed by hand is
                // reflected in the labels.
                if (getNum() > 1) {
                    number.setText(String.valueOf(getNum() - 1));
                }
                updateTotal();
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNum reads the field on every tap, so typing "0" and then pressing plus gives
                // 2, because "0" counts as 1.
                number.setText(String.valueOf(getNum() + 1));
                updateTotal();
            }
        });
        updateTotal();
        // Runs after the first updateTotal, so the totals show once without the discount and again
        // when the balance arrives.
        requestTicket();
    }

    /**
     * Shows the address chosen in MyAddressActivity, or the prompt while there is none.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only tgName decides whether an address counts as chosen; the mobile and address are
        // shown as they are.
        if (InitApplication.tgName != null) {
            tv_receiver_name.setText(InitApplication.tgName);
            tv_receiver_phone.setText(InitApplication.tgMobile);
            tv_address.setText(InitApplication.tgAddress);
            tv_receiver_name_text.setVisibility(View.VISIBLE);
            tv_receiver_name.setVisibility(View.VISIBLE);
            tv_receiver_phone.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address_show.setVisibility(View.GONE);
        } else {
            tv_receiver_name_text.setVisibility(View.GONE);
            tv_receiver_name.setVisibility(View.GONE);
            tv_receiver_phone.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_address_show.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_address_info)
    public void setAddress() {
        startActivity(new Intent(context, MyAddressActivity.class));
    }

    @OnClick(R.id.discount_layout)
    public void showDiscount() {
        startActivity(new Intent(context, MyDiscountActivity.class));
    }

    @OnClick(R.id.tv_pay_show)
    public void payShow() {
        // Recomputing first makes discount and payAmount match the current quantity, even when the
        // number field was edited without pressing plus or minus.
        updateTotal();
        if (InitApplication.tgName == null) {
            AppToast.showShortText(context, "请选择收货地址");
            return;
        }
        SettleRequestDTO dto = new SettleRequestDTO();
        // The agent number comes from the "agent_name" shared preference, the same key the voucher
        // request uses.
        dto.setAgentNo(BuildConfig.getSharedPreferences("agent_name"));
        dto.setTgName(InitApplication.tgName);
        dto.setTgMobile(InitApplication.tgMobile);
        dto.setTgAddress(InitApplication.tgAddress);
        dto.setId(id);
        dto.setUrl(url);
        // All values go as strings. For example, 2 machines at 199.00 with a balance of 150 send
        // num "2", ticket "150" and factAmount "248.00".
        dto.setNum(String.valueOf(getNum()));
        dto.setTicket(discount.toString());
        dto.setFactAmount(payAmount.toString());
        dto.setMessage(feedbackEdit.getText().toString());
        Map<String, String> params = new HashMap<>();
        params.put("requestData", MyGson.toJson(dto));
        new NetContent(mHandler, ORDER_CODE, params).execute("pmsOrderMainAction/submitOrder.action");
    }

    /**
     * The same voucher query as MyDiscountActivity.
     */
    private void requestTicket() {
        Map<String, String> map = new HashMap<>();
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        Map<String, String> params = new HashMap<>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, TICKET_CODE, params).execute("pmsOrderMainAction/machineApplication.action");
    }

    /**
     * An empty or unreadable quantity counts as 1.
     */
    private int getNum() {
        try {
            // A value below 1, such as "0" or "-3", also counts as 1, and a number too large for
            // int fails to parse and counts as 1.
            return Math.max(1, Integer.parseInt(number.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Vouchers cover at most the goods total, so the amount to pay never drops below zero.
     */
    private void updateTotal() {
        // For example, price 199.00 and quantity 3 give a total of 597.00. A balance of 800 then
        // gives discount 597.00 and payAmount 0.00, while a balance of 100 gives discount 100 and
        // payAmount 497.00.
        BigDecimal total = price.multiply(new BigDecimal(getNum()));
        discount = ticketBalance.min(total);
        payAmount = total.subtract(discount);
        tv_pos_num.setText("x" + getNum());
        discount_money.setText("-¥" + discount);
        tv_total_money_show.setText("¥" + payAmount);
    }

    /**
     * Any failure, including a null value failing at trim, yields zero instead of an exception, so
     * a missing price or balance counts as 0.
     */
    private static BigDecimal toMoney(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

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
                default:
                    break;
            }
        }
    };

    /**
     * One task per request: mType chooses how handleResult parses the reply, and mParams holds the
     * requestData body posted with the action path.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private int mType;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when a reply came back and "1" when the POST returned null; handleResult
            // checks result on its own.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is ignored for either request, leaving the totals and the
            // screen unchanged.
            if (result == null || "".equals(result)) {
                return;
            }
            switch (mType) {
                case TICKET_CODE:
                    EnsureOrderDTO ticket = MyGson.fromJson(context, result, EnsureOrderDTO.class);
                    if (ticket != null) {
                        if (ticket.getRetCode() == 0) {
                            // A balance that is missing or not numeric becomes zero, so no
                            // discount is taken.
                            ticketBalance = toMoney(ticket.getTicketBalance());
                            updateTotal();
                        } else {
                            AppToast.showLongText(context, ticket.getRetMessage());
                        }
                    }
                    break;
                case ORDER_CODE:
                    // The reply carries the order number in id, the payment code in url and the
                    // amount to pay in factAmount.
                    SettleRequestDTO order = MyGson.fromJson(context, result, SettleRequestDTO.class);
                    if (order != null) {
                        if (order.getRetCode() == 0) {
                            // The server's factAmount, not the local payAmount, decides the route:
                            // above zero opens ScanPayActivity, while zero or an unparsable value
                            // goes to PaySuccessActivity.
                            if (toMoney(order.getFactAmount()).signum() > 0) {
                                Intent intent = new Intent(context, ScanPayActivity.class);
                                intent.putExtra("orderNumber", order.getId());
                                intent.putExtra("payAmount", order.getFactAmount());
                                intent.putExtra("url", order.getUrl());
                                startActivity(intent);
                            } else {
                                // Type "1" closes only this screen.
                                Intent intent = new Intent(context, PaySuccessActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("orderNumber", order.getId());
                                // The success screen gets the local payAmount here, while the pay
                                // screen above gets the server's factAmount.
                                intent.putExtra("payAmount", payAmount.toString());
                                startActivity(intent);
                            }
                        } else {
                            // Any non-zero retCode shows the server's message and leaves the user
                            // on this screen with the order data still filled in.
                            AppToast.showLongText(context, order.getRetMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
