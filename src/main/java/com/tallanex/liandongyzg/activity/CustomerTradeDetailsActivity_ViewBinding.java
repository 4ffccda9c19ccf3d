/*
 * Binds the view fields of a CustomerTradeDetailsActivity to views found by id under one root
 * view, and routes clicks on three of those views to the activity's tofinsh, toThisMonth and
 * toLastMonth methods. The constructor does every lookup at once, and Utils raises an error for
 * any id that is missing or has the wrong view type. unbind undoes the work: it nulls every field
 * on the target and detaches the three click listeners. It may be called only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class CustomerTradeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private CustomerTradeDetailsActivity target;

  /**
   * This field and the two after it keep the views that got click listeners, so unbind can detach
   * them.
   */
  private View view7f080454;

  private View view7f0804fb;

  private View view7f0804fc;

  /**
   * Uses the activity window's decor view as the root, so every bound id must exist somewhere in
   * the activity's view tree.
   */
  public CustomerTradeDetailsActivity_ViewBinding(CustomerTradeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTradeDetailsActivity_ViewBinding(final CustomerTradeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    // Fetched first as a plain View because it serves both the field and the click listener;
    // castView then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'tofinsh'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    view7f080454 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
    // calls tofinsh only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tofinsh();
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // A click on tv_trade_day calls toThisMonth, and a click on tv_trade_month (below) calls
    // toLastMonth; each passes the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'toThisMonth'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f0804fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toThisMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'toLastMonth'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLastMonth(p0);
      }
    });
    target.posType = Utils.findRequiredViewAsType(source, R.id.pos_type, "field 'posType'", LinearLayout.class);
    target.tradeSumTitle = Utils.findRequiredViewAsType(source, R.id.trade_sum_title, "field 'tradeSumTitle'", TextView.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerTradeDetailsActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topLayout = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.posType = null;
    target.tradeSumTitle = null;
    target.sumMoney = null;
    target.listView = null;
    target.smart_refresh_layout = null;
    target.rl_empty = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f0804fb.setOnClickListener(null);
    view7f0804fb = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
  }
}
