/*
 * Looks up the terminal screen's counters, filter tabs, refresh layout, list and recycler view
 * inside a root view and stores them on MyTerminalActivity's fields. It then wires debouncing
 * click listeners that send taps on the three tabs, the filter area and back to showAllData, ePOS,
 * bigPOS, choice and finishThis. The five clicked views are kept in this object's view7f fields so
 * unbind can detach them. Every lookup is required, so a missing id fails at construction, and
 * unbind throws when called a second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

/**
 * Binds the terminal list screen's counters, filter tabs, refresh layout and lists, and routes
 * the filter, back and tab clicks to the activity.
 */
public class MyTerminalActivity_ViewBinding implements Unbinder {
  private MyTerminalActivity target;

  private View view7f080700;

  private View view7f08071b;

  private View view7f080736;

  private View view7f080751;

  private View view7f08076c;

  public MyTerminalActivity_ViewBinding(MyTerminalActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public MyTerminalActivity_ViewBinding(final MyTerminalActivity target, View source) {
    this.target = target;

    View view;
    target.bing_number = Utils.findRequiredViewAsType(source, R.id.bing_number, "field 'bing_number'", TextView.class);
    target.not_bing_number = Utils.findRequiredViewAsType(source, R.id.not_bing_number, "field 'not_bing_number'", TextView.class);
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Each tab is both a field and a click target, so one lookup serves both the cast into the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f080700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view7f08071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f080736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.current_num = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'current_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rl_shaixuan and back are looked up only to attach listeners; the activity has no field for
    // them, so only view7f080751 and view7f08076c hold them for unbind.
    view = Utils.findRequiredView(source, R.id.rl_shaixuan, "method 'choice'");
    view7f080751 = view;
    // A tap arriving right after one already accepted is ignored, so a double tap runs choice
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f08076c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    MyTerminalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.bing_number = null;
    target.not_bing_number = null;
    target.active_number = null;
    target.number = null;
    target.time = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.tv_trade_month = null;
    target.smart_refresh_layout = null;
    target.rl_empty = null;
    target.listView = null;
    target.current_num = null;
    target.recyclerView = null;

    // The listeners capture the activity, so each kept view is detached before its reference is
    // dropped; a later tap on such a view calls nothing.
    view7f080700.setOnClickListener(null);
    view7f080700 = null;
    view7f08071b.setOnClickListener(null);
    view7f08071b = null;
    view7f080736.setOnClickListener(null);
    view7f080736 = null;
    view7f080751.setOnClickListener(null);
    view7f080751 = null;
    view7f08076c.setOnClickListener(null);
    view7f08076c = null;
  }
}
