/*
 * Connects a ServiceTerminalActivity to its views. The constructor finds each required view under
 * a root view, stores it in the activity's field, and attaches debounced click listeners that call
 * the activity's handlers. unbind undoes all of this. The five view fields hold the views that got
 * listeners so that unbind can detach them. Binding must happen after the content view is set, and
 * unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

/**
 * Binds the service terminal screen's counters, filter tabs, lists and refresh layout, and
 * routes the back, filter and tab clicks to the activity.
 */
public class ServiceTerminalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, which is how a second unbind is detected.
   */
  private ServiceTerminalActivity target;

  /**
   * The tv_all view, kept so unbind can remove its click listener.
   */
  private View view7f081000;

  private View view7f08101b;

  private View view7f081036;

  private View view7f081051;

  private View view7f08106c;

  public ServiceTerminalActivity_ViewBinding(ServiceTerminalActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTerminalActivity_ViewBinding(final ServiceTerminalActivity target, View source) {
    this.target = target;

    View view;
    // tv_all is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f081000 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before its re-enable
    // step runs on the main thread, so a quick double tap calls showAllData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    // A tap on tv_middle calls ePOS, and a tap on tv_trade_month calls bigPOS.
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view7f08101b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f081036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    // These views get fields but no listeners, so each is found and cast in one call, which throws
    // if the id is missing or the type differs.
    target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.bing_number = Utils.findRequiredViewAsType(source, R.id.bing_number, "field 'bing_number'", TextView.class);
    target.not_bing_number = Utils.findRequiredViewAsType(source, R.id.not_bing_number, "field 'not_bing_number'", TextView.class);
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // tv_back and more_choice get only click handlers. No activity field holds them, so the
    // binding's own fields are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'finishThis'");
    view7f081051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_choice, "method 'showChoice'");
    view7f08106c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTerminalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind throws.
    this.target = null;

    target.tv_all = null;
    target.tv_middle = null;
    target.tv_trade_month = null;
    target.terminal_number = null;
    target.recyclerView = null;
    target.listView = null;
    target.bing_number = null;
    target.not_bing_number = null;
    target.active_number = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.time = null;

    // Listeners are removed as well as fields nulled, so the views no longer reach the activity
    // through the anonymous listeners.
    view7f081000.setOnClickListener(null);
    view7f081000 = null;
    view7f08101b.setOnClickListener(null);
    view7f08101b = null;
    view7f081036.setOnClickListener(null);
    view7f081036 = null;
    view7f081051.setOnClickListener(null);
    view7f081051 = null;
    view7f08106c.setOnClickListener(null);
    view7f08106c = null;
  }
}
