/*
 * Connects MyCustomerDetailActivity's annotated fields to views in its layout and routes clicks on
 * the teade_money row to toMerTradeDetails(). The one-argument constructor searches the activity's
 * decor view. Each lookup is required, so a view that is missing or of the wrong type fails with
 * the quoted field description. unbind() reverses all of this once, nulling every field and
 * removing the click listener.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  /**
   * Kept separately so unbind() can still detach the listener after target.teade_money has been
   * nulled.
   */
  private View viewTeadeMoney;

  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sn_number = Utils.findRequiredViewAsType(source, R.id.sn_number, "field 'sn_number'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teade_money, "field 'teade_money' and method 'toMerTradeDetails'");
    target.teade_money = Utils.castView(view, R.id.teade_money, "field 'teade_money'", RelativeLayout.class);
    viewTeadeMoney = view;
    // A debouncing listener filters rapid repeat clicks, so a quick double tap does not start two
    // trade-details screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMerTradeDetails();
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerDetailActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.name = null;
    target.sn_number = null;
    target.phone = null;
    target.time = null;
    target.total_num = null;
    target.teade_money = null;

    viewTeadeMoney.setOnClickListener(null);
    viewTeadeMoney = null;
  }
}
