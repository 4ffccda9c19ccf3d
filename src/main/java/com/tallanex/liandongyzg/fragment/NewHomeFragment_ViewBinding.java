/*
 * Connects NewHomeFragment's layout to its fields and click methods, and unbinds them. The
 * constructor finds each required view in source and stores it on the fragment. Nine views get a
 * debouncing listener that forwards a tap to a fragment method, and each is also kept in a private
 * field so unbind can detach its listener. Views such as share_layout, message and
 * terminal_inventory are click targets only and have no fragment field. unbind may run once, after
 * the constructor; a second call throws.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.CycleViewPager;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewHomeFragment target;

  /**
   * The private view fields are declared in a different order from the one in which the
   * constructor fills them, so match each one by the id it is assigned from, not by position.
   */
  private View view7f08009c;

  private View view7f0803b9;

  private View view7f0800bc;

  private View view7f0803a8;

  private View view7f080574;

  private View view7f080242;

  private View view7f08046d;

  private View view7f080108;

  private View view7f080411;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes the ButterKnife
    // utility throw, naming the field from the quoted text.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.text_switcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'text_switcher'", TextSwitcher.class);
    target.profit_money = Utils.findRequiredViewAsType(source, R.id.profit_money, "field 'profit_money'", TextView.class);
    target.choice_type = Utils.findRequiredViewAsType(source, R.id.choice_type, "field 'choice_type'", TextView.class);
    // choice_icon and choice_type are display-only fields; the tap that calls showChoice is bound
    // to choice_layout, not to these views.
    target.choice_icon = Utils.findRequiredViewAsType(source, R.id.choice_icon, "field 'choice_icon'", ImageView.class);
    target.eye = Utils.findRequiredViewAsType(source, R.id.eye, "field 'eye'", ImageView.class);
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.trade_money = Utils.findRequiredViewAsType(source, R.id.trade_money, "field 'trade_money'", TextView.class);
    target.month_active = Utils.findRequiredViewAsType(source, R.id.month_active, "field 'month_active'", TextView.class);
    // cash_out is found once as a plain View, cast to TextView for the fragment field, and the
    // untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cash_out, "field 'cash_out' and method 'toCash_out'");
    target.cash_out = Utils.castView(view, R.id.cash_out, "field 'cash_out'", TextView.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCash_out();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "field 'choice_layout' and method 'showChoice'");
    target.choice_layout = Utils.castView(view, R.id.choice_layout, "field 'choice_layout'", LinearLayout.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
    // crash_layout is bound only as a field with no listener, so unbind nulls it but has nothing
    // to detach.
    target.crash_layout = Utils.findRequiredViewAsType(source, R.id.crash_layout, "field 'crash_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yujing, "field 'yujing' and method 'toEarlyWarning'");
    target.yujing = Utils.castView(view, R.id.yujing, "field 'yujing'", ImageView.class);
    view7f080574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEarlyWarning();
      }
    });
    // CycleViewPager is bound like any other view, with no listener set here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CycleViewPager.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // From here on each view is a click target only: the quoted text names just a method, and the
    // private field is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'toShareCenter'");
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShareCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_customer_layout, "method 'toServiceCustomer'");
    view7f0803a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'toMessage'");
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_search, "method 'toTradeSearch'");
    view7f08046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTradeSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_search, "method 'toCustomerSearch'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomerSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_inventory, "method 'toTerminal'");
    view7f080411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTerminal();
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first; then the listeners are removed from the views,
    // which would otherwise still hold the anonymous listeners and, through them, the fragment.
    target.gridView = null;
    target.text_switcher = null;
    target.profit_money = null;
    target.choice_type = null;
    target.choice_icon = null;
    target.eye = null;
    target.active_number = null;
    target.trade_money = null;
    target.month_active = null;
    target.cash_out = null;
    target.choice_layout = null;
    target.crash_layout = null;
    target.yujing = null;
    target.viewPager = null;
    target.user_name = null;

    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f080574.setOnClickListener(null);
    view7f080574 = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f08046d.setOnClickListener(null);
    view7f08046d = null;
    view7f080108.setOnClickListener(null);
    view7f080108 = null;
    view7f080411.setOnClickListener(null);
    view7f080411 = null;
  }
}
