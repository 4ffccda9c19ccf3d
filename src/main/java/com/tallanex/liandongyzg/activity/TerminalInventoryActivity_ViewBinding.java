/*
 * Connects TerminalInventoryActivity to its layout with ButterKnife. The constructor finds every
 * required view under a root view and stores the TextView and RelativeLayout references in the
 * activity's package-visible fields. It also attaches debounced click listeners that call the
 * activity's handlers, such as bigPOS, showAllData, ePOS and the navigation methods. Each view
 * that gets a listener is also kept in a field here, so unbind can detach it later. The binding
 * must be built after the layout is in place, and unbind may run only once; after that the
 * activity's view fields are null.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class TerminalInventoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as the sign of a second unbind call.
   */
  private TerminalInventoryActivity target;

  /**
   * Each View field below holds one clicked view so unbind can remove its listener. Six of them
   * belong to views the activity has no field for, so the field here is the only reference this
   * binding keeps to those views.
   */
  private View tvTradeMonthView;

  private View tvAllView;

  private View tvMiddleView;

  private View serviceLayoutView;

  private View rateLayoutView;

  private View topBackBtnView;

  private View pricingTerminalLayoutView;

  private View myTerminalDetailView;

  private View terminalAllocationLayoutView;

  private View serviceTerminalDetailView;

  private View terminalUnbindingLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public TerminalInventoryActivity_ViewBinding(TerminalInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id. Passing a different root lets the same
   * bindings work on any view tree that holds these ids.
   */
  public TerminalInventoryActivity_ViewBinding(final TerminalInventoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent under source, and
    // castView throws when the view is not a TextView. A layout change that drops or retypes
    // tv_trade_month therefore fails here, not later as a null.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tvTradeMonthView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable task posted by the previous click, so a burst of taps calls bigPOS once. Every
    // listener in this class uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    tvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call. They get no listener, so no View field is kept for them.
    target.terminal_total_number = Utils.findRequiredViewAsType(source, R.id.terminal_total_number, "field 'terminal_total_number'", TextView.class);
    target.not_bing_number = Utils.findRequiredViewAsType(source, R.id.not_bing_number, "field 'not_bing_number'", TextView.class);
    target.bing_number = Utils.findRequiredViewAsType(source, R.id.bing_number, "field 'bing_number'", TextView.class);
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.my_terminal_total = Utils.findRequiredViewAsType(source, R.id.my_terminal_total, "field 'my_terminal_total'", TextView.class);
    target.my_not_bing_number = Utils.findRequiredViewAsType(source, R.id.my_not_bing_number, "field 'my_not_bing_number'", TextView.class);
    target.my_bing_number = Utils.findRequiredViewAsType(source, R.id.my_bing_number, "field 'my_bing_number'", TextView.class);
    target.my_active_number = Utils.findRequiredViewAsType(source, R.id.my_active_number, "field 'my_active_number'", TextView.class);
    target.service_terminal_number = Utils.findRequiredViewAsType(source, R.id.service_terminal_number, "field 'service_terminal_number'", TextView.class);
    target.service_not_bing_number = Utils.findRequiredViewAsType(source, R.id.service_not_bing_number, "field 'service_not_bing_number'", TextView.class);
    target.service_bing_number = Utils.findRequiredViewAsType(source, R.id.service_bing_number, "field 'service_bing_number'", TextView.class);
    target.service_active_number = Utils.findRequiredViewAsType(source, R.id.service_active_number, "field 'service_active_number'", TextView.class);
    // service_layout is both stored in the activity as a RelativeLayout and clickable, so it
    // follows the same find, cast, remember and listen steps as the text tabs above.
    view = Utils.findRequiredView(source, R.id.service_layout, "field 'service_layout' and method 'toServicesetting'");
    target.service_layout = Utils.castView(view, R.id.service_layout, "field 'service_layout'", RelativeLayout.class);
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServicesetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_layout, "field 'rate_layout' and method 'toRatesetting'");
    target.rate_layout = Utils.castView(view, R.id.rate_layout, "field 'rate_layout'", RelativeLayout.class);
    rateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRatesetting();
      }
    });
    target.Service_setting_number = Utils.findRequiredViewAsType(source, R.id.Service_setting_number, "field 'Service_setting_number'", TextView.class);
    target.rate_setting_number = Utils.findRequiredViewAsType(source, R.id.rate_setting_number, "field 'rate_setting_number'", TextView.class);
    target.terminal_pricing_number = Utils.findRequiredViewAsType(source, R.id.terminal_pricing_number, "field 'terminal_pricing_number'", TextView.class);
    target.terminal_allocation_number = Utils.findRequiredViewAsType(source, R.id.terminal_allocation_number, "field 'terminal_allocation_number'", TextView.class);
    target.terminal_unbinding_number = Utils.findRequiredViewAsType(source, R.id.terminal_unbinding_number, "field 'terminal_unbinding_number'", TextView.class);
    // From here on the views are click targets only. The description names just the method,
    // nothing is written into the activity, and the local View field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.pricing_terminal_layout, "method 'toPricing'");
    pricingTerminalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPricing();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_terminal_detail, "method 'toMyTerminalDetail'");
    myTerminalDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTerminalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.termianl_allocation_layout, "method 'toAllocation'");
    terminalAllocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_terminal_detail, "method 'toServiceTerminalDetail'");
    serviceTerminalDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceTerminalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_unbinding_layout, "method 'toUnbinding'");
    terminalUnbindingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUnbinding();
      }
    });
  }

  /**
   * Clears what the constructor set. target is read, checked and nulled before any clearing, so a
   * repeated call throws instead of running on cleared fields.
   */
  @Override
  public void unbind() {
    TerminalInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field lets the view tree be released while the activity object lives
    // on; any later activity code that touches these fields sees null.
    target.tv_trade_month = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.terminal_total_number = null;
    target.not_bing_number = null;
    target.bing_number = null;
    target.active_number = null;
    target.my_terminal_total = null;
    target.my_not_bing_number = null;
    target.my_bing_number = null;
    target.my_active_number = null;
    target.service_terminal_number = null;
    target.service_not_bing_number = null;
    target.service_bing_number = null;
    target.service_active_number = null;
    target.service_layout = null;
    target.rate_layout = null;
    target.Service_setting_number = null;
    target.rate_setting_number = null;
    target.terminal_pricing_number = null;
    target.terminal_allocation_number = null;
    target.terminal_unbinding_number = null;

    // Each listener is removed before its reference is dropped, so a detached view no longer calls
    // into the activity. All eleven listeners set in the constructor are removed here.
    tvTradeMonthView.setOnClickListener(null);
    tvTradeMonthView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvMiddleView.setOnClickListener(null);
    tvMiddleView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    rateLayoutView.setOnClickListener(null);
    rateLayoutView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    pricingTerminalLayoutView.setOnClickListener(null);
    pricingTerminalLayoutView = null;
    myTerminalDetailView.setOnClickListener(null);
    myTerminalDetailView = null;
    terminalAllocationLayoutView.setOnClickListener(null);
    terminalAllocationLayoutView = null;
    serviceTerminalDetailView.setOnClickListener(null);
    serviceTerminalDetailView = null;
    terminalUnbindingLayoutView.setOnClickListener(null);
    terminalUnbindingLayoutView = null;
  }
}
