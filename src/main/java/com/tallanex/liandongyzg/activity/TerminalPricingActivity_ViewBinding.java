/*
 * Binds TerminalPricingActivity's two tab TextViews through ButterKnife. It wires tv_all to
 * intervalAllocation and tv_trade_month to selectiveTransfer. unbind undoes this once by clearing
 * the fields and the listeners.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class TerminalPricingActivity_ViewBinding implements Unbinder {
  private TerminalPricingActivity target;

  private View tvAllView;

  private View tvTradeMonthView;

  public TerminalPricingActivity_ViewBinding(TerminalPricingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalPricingActivity_ViewBinding(final TerminalPricingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast throw with this description if tv_all is missing or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // The debounced listener drops a click that arrives before the re-enable task posted by the
    // previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tvTradeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    TerminalPricingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTradeMonthView.setOnClickListener(null);
    tvTradeMonthView = null;
  }
}
