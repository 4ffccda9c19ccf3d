/*
 * Shows a payment-result summary built from Intent extras. onCreate picks a title by
 * business_code, registers the activity with CloseActivity and InitApplication, and finishes
 * earlier screens according to the "type" extra. It then fills each row, or hides it when its
 * extra is missing. A balance extra switches the amount row into a balance display. The top bar
 * gets setFinishAll(true), and the back key calls CloseActivity.close.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * description：支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.business_name)
    TextView mBusiness_name;//商户名称
    @BindView(R.id.pay_money)
    TextView mPay_money;//支付金额
    @BindView(R.id.deal_time)
    TextView mDeal_time;//交易时间
    @BindView(R.id.tv_pay_sucess_amount)
    TextView mAmount;//金额
    @BindView(R.id.card_no)
    TextView mCardNo;//卡号
    @BindView(R.id.ll_business_name)
    LinearLayout mLlBusiness_name;
    @BindView(R.id.ll_pay_sucess_amount)
    LinearLayout mllAmount;
    @BindView(R.id.ll_card_no)
    LinearLayout mllCardNo;
    @BindView(R.id.ll_trade_time)
    LinearLayout mTradeTime;
    @BindView(R.id.fl_sales_slip)//销售单
    FrameLayout mSalesSlip;
    @BindView(R.id.order_num)
    TextView mOrder_num;
    @BindView(R.id.ll_order_num)
    LinearLayout mll_order_num;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    @BindView(R.id.tv_money)
    TextView mtv_money;
    private String type;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        String businness_code = getIntent().getStringExtra("business_code");
        // Business code A018 gets the POS balance-query success title; every other code, null
        // included, gets the generic payment-success title.
        if ("A018".equals(businness_code)) {//POS机具余额查询
            mTopBar.setTitle(getResources().getString(R.string.pos_balance_title_success));
        } else {
            mTopBar.setTitle(getResources().getString(R.string.pay_success));
        }

        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        // type must be read before initFinish, which uses it to choose which earlier screens to
        // finish.
        type = getIntent().getStringExtra("type");
        initFinish();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("salesslip"))) {// 显示销售单
            mSalesSlip.setVisibility(View.VISIBLE);
        }
        // merchatName is checked only for null, so an empty name still shows the row. The
        // tradingHours and orderNumber rows use TextUtils.isEmpty instead and hide on empty too.
        if (getIntent().getStringExtra("merchatName") != null) {
            mBusiness_name.setText(getIntent().getStringExtra("merchatName"));
        } else {
            mLlBusiness_name.setVisibility(View.GONE);
        }
        // Set unconditionally here; the text is replaced below when balanceAmount is present.
        mPay_money.setText(getIntent().getStringExtra("payAmount")+"元");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tradingHours"))) {
            mDeal_time.setText(getIntent().getStringExtra("tradingHours"));
        } else {
            mTradeTime.setVisibility(View.GONE);
        }
        if(getIntent().getStringExtra("cardNO") != null&&!"".equals(getIntent().getStringExtra("cardNO"))){
            mCardNo.setText(getIntent().getStringExtra("cardNO"));
        }else {
            mllCardNo.setVisibility(View.GONE);
        }
        // The amount row is only ever made visible here and never hidden, so its default
        // visibility comes from the layout.
        if(getIntent().getStringExtra("amount") != null&&!"".equals(getIntent().getStringExtra("amount"))){
            mllAmount.setVisibility(View.VISIBLE);
            mAmount.setText(getIntent().getStringExtra("amount")+"元");
        }
        // A non-empty balanceAmount relabels the row, overwrites the payAmount text set above and
        // swaps the success message. It must therefore stay after the payAmount line.
        if(getIntent().getStringExtra("balanceAmount") != null&&!"".equals(getIntent().getStringExtra("balanceAmount"))){
            mtv_money.setText(getString(R.string.balance_amount));
            mPay_money.setText(getIntent().getStringExtra("balanceAmount")+"元");
            mTvSuccess.setText(getString(R.string.check_success_tip1));
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderNumber"))){
            mOrder_num.setText(getIntent().getStringExtra("orderNumber"));
        }else {
            mll_order_num.setVisibility(View.GONE);
        }
        // For business code A006 the money label becomes the top-up face-value label. This runs
        // after the balance block, so for A006 it wins over the balance label.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String bussinessCode = extras.getString("business_code");
            if (!"".equals(bussinessCode) && bussinessCode != null) {
                if (bussinessCode.equals("A006")) {
                    mtv_money.setText("充值面额：");
                }
            }
        }
    }
    /**
     * Type "0" finishes ScanPayActivity (when its static instance is set) and OrderEnsureActivity.
     * Type "1" finishes only OrderEnsureActivity, and null or any other value finishes nothing.
     */
    private void initFinish(){
        if(type != null){
            if(type.equals("0")){
                if (ScanPayActivity.instance != null) {
                    ScanPayActivity.instance.finish();
                }
                OrderEnsureActivity.instance.finish();
            }else if(type.equals("1")){
                OrderEnsureActivity.instance.finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs CloseActivity.close on this activity and returns false, so super.onKeyDown is
        // skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CloseActivity.close(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to the sales-slip frame, which onCreate makes visible only when the salesslip extra is
     * non-empty.
     */
    @OnClick(R.id.fl_sales_slip)
    public void salesSlip(){
    }

}
