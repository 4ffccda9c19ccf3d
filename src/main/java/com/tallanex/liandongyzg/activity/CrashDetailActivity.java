/*
 * Shows the details of one withdrawal, all taken from the extras of the Intent that started it.
 * onCreate reads ten string extras into fields, and init writes eight of them into the bound text
 * views without further lookup. The back button only finishes the activity.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;

/**提现详情类*/
public class CrashDetailActivity extends BaseActivity {
    @BindView(R.id.cash_statu)
    TextView cash_statu;
    @BindView(R.id.crash_money)
    TextView crash_money;
    @BindView(R.id.bank_number)
    TextView bank_number;
    @BindView(R.id.trade_time)
    TextView trade_time;
    @BindView(R.id.trade_type)
    TextView trade_type;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.service_money)
    TextView service_money;
    @BindView(R.id.get_money)
    TextView get_money;
    @BindView(R.id.cash_type)
    TextView cash_type;
    private String cashstu,bankName,amount,tail,time,tradeType,orderNum,serviceMoney,getMoney,state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().
                addActivity(this);
        // The extra keys ("bankname", "amount", "tail", "time", "type", "ordernum", "service",
        // "factAmount", "state", "cash_satu") must match the sender's spelling exactly; a missing
        // key yields null.
        Intent intent = getIntent();
        bankName=intent.getStringExtra("bankname");
        amount=intent.getStringExtra("amount");
        tail=intent.getStringExtra("tail");
        time=intent.getStringExtra("time");
        tradeType=intent.getStringExtra("type");
        orderNum=intent.getStringExtra("ordernum");
        serviceMoney=intent.getStringExtra("service");
        getMoney=intent.getStringExtra("factAmount");
        state=intent.getStringExtra("state");
        cashstu=intent.getStringExtra("cash_satu");
        init();
    }

    public void init(){

        // The amount gets the 元 suffix, and the bank line joins the name with the tail digits. For
        // example, bank name "X" with tail "1234" gives "X(尾号1234)".
        crash_money.setText(amount+"元");
        bank_number.setText(bankName+"(尾号"+tail+")");
        trade_time.setText(time);
        trade_type.setText(tradeType);
        order_num.setText(orderNum);
        service_money.setText(serviceMoney);
        get_money.setText(getMoney);
        cash_statu.setText(cashstu);
    }


    /**
     * Closes the screen with no result set.
     */
    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }



}
