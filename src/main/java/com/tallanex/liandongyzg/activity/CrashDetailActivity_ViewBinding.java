/*
 * Connects CrashDetailActivity to its layout. The constructor looks up nine required TextViews
 * under the source view and stores them on the activity's fields, then wires the back view so a
 * click calls finishThis. unbind reverses this: it nulls those fields and detaches the click
 * listener, and it may run only once per binding.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class CrashDetailActivity_ViewBinding implements Unbinder {
  private CrashDetailActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener attached to it.
   */
  private View view2131230815;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public CrashDetailActivity_ViewBinding(CrashDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashDetailActivity_ViewBinding(final CrashDetailActivity target, View source) {
    this.target = target;

    View view;
    target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", TextView.class);
    target.trade_time = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'trade_time'", TextView.class);
    target.trade_type = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'trade_type'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.service_money = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'service_money'", TextView.class);
    target.get_money = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
    target.cash_statu = Utils.findRequiredViewAsType(source, R.id.cash_statu, "field 'cash_statu'", TextView.class);
    target.cash_type = Utils.findRequiredViewAsType(source, R.id.cash_type, "field 'cash_type'", TextView.class);
    // The back view is needed only for its click handler, so it is looked up without a type cast
    // and stored in the field above.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    CrashDetailActivity target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crash_money = null;
    target.bank_number = null;
    target.trade_time = null;
    target.trade_type = null;
    target.order_num = null;
    target.service_money = null;
    target.get_money = null;
    target.cash_statu = null;
    target.cash_type = null;

    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
