/*
 * Binds a TerminalAllocationActivity to its layout. tv_all and tv_trade_month are stored in the
 * activity's fields. Together with the record and back views, they get debounced listeners that
 * call intervalAllocation, selectiveTransfer, toRecord and finishThis. Each clicked view is kept
 * in a private field so unbind can detach its listener. unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class TerminalAllocationActivity_ViewBinding implements Unbinder {
  private TerminalAllocationActivity target;

  private View view7f0804fc;

  private View view7f08048a;

  private View view7f080339;

  private View view7f080454;

  public TerminalAllocationActivity_ViewBinding(TerminalAllocationActivity target) {
    // The decor view is searched, so binding works only after setContentView, as
    // TerminalAllocationActivity does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalAllocationActivity_ViewBinding(final TerminalAllocationActivity target,
      View source) {
    this.target = target;

    View view;
    // The tab is found as a plain View first because it serves both as a field and as a click
    // target; the cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
    // record and top_back_btn have no field on the activity; they are looked up only to attach
    // listeners, and the lookup fails if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.record, "method 'toRecord'");
    view7f080339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalAllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;

    // Each of the four stored views has its listener removed before the reference is dropped.
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
