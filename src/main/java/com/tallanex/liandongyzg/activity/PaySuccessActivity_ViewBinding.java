/*
 * Binds the views of a payment-result screen to fields on PaySuccessActivity, wires one debounced
 * click handler, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root and delegates to the two-argument constructor. That
 * constructor looks up each required view by resource id and casts it to the field's type. The
 * clickable button is also kept in a field of its own so unbind can detach its listener. unbind
 * works once: it clears target first and throws if called again.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Holds the view wired to salesSlip, kept only so unbind can remove its listener; the name is
   * used as it stands.
   */
  private View view2131230842;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set with
    // setContentView before this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mLlBusiness_name = Utils.findRequiredViewAsType(source, R.id.ll_business_name, "field 'mLlBusiness_name'", LinearLayout.class);
    target.mBusiness_name = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mBusiness_name'", TextView.class);
    target.mPay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPay_money'", TextView.class);
    target.mtv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mtv_money'", TextView.class);
    target.mOrder_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrder_num'", TextView.class);
    target.mDeal_time = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'mDeal_time'", TextView.class);
    target.mllCardNo = Utils.findRequiredViewAsType(source, R.id.ll_card_no, "field 'mllCardNo'", LinearLayout.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'mCardNo'", TextView.class);
    target.mllAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_sucess_amount, "field 'mllAmount'", LinearLayout.class);
    target. mTradeTime= Utils.findRequiredViewAsType(source, R.id.ll_trade_time, "field 'mTradeTime'", LinearLayout.class);
    target. mll_order_num= Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'mll_order_num'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_sucess_amount, "field 'mAmount'", TextView.class);
    target.mSalesSlip = Utils.findRequiredViewAsType(source, R.id.fl_sales_slip, "field 'mSalesSlip'", FrameLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    // This view has no field on the target, only a click method, so it is looked up as a plain
    // View and the error text names the method instead.
    view = Utils.findRequiredView(source, R.id.bt_sales_slip, "method 'salesSlip'");
    view2131230842 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // salesSlip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesSlip();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSuccess = null;
    target.mLlBusiness_name = null;
    target.mBusiness_name = null;
    target.mPay_money = null;
    target.mtv_money = null;
    target.mOrder_num = null;
    target.mDeal_time = null;
    target.mllCardNo = null;
    target.mCardNo = null;
    target.mllAmount = null;
    target. mTradeTime= null;
    target. mll_order_num= null;
    target.mAmount = null;
    target.mSalesSlip = null;
    target.mTopBar = null;

    // Removing the listener drops the anonymous class that captures target, so the button no
    // longer keeps the activity reachable.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
