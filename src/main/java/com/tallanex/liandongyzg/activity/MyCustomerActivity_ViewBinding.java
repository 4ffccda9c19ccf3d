/*
 * Binds MyCustomerActivity's views under a root view, which is its window's decor view by default,
 * into the activity's fields and routes clicks on six views to activity methods. Three of those
 * clickable views are also stored as fields. choice, top_back_tv and layout1 only get listeners.
 * Each clickable view is kept in its own field so that unbind can clear the activity's eleven view
 * fields and remove all six listeners.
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

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  /**
   * Each of the six View fields below holds one clicked view, in the order the constructor binds
   * them, so that unbind can remove its listener.
   */
  private View view7f0804fc;

  private View view7f08048a;

  private View view7f0804c5;

  private View view7f0800ba;

  private View view7f080455;

  private View view7f0801fa;

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // The lookup is required, so a layout without tv_trade_month throws. The field and its click
    // handler bigPOS share one lookup and cast.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    // The debouncing listener ignores a click that comes before its reset has run, so a double tap
    // calls the method once; the same holds for the listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ePOS();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.real_name_num = Utils.findRequiredViewAsType(source, R.id.real_name_num, "field 'real_name_num'", TextView.class);
    target.no_real_name_num = Utils.findRequiredViewAsType(source, R.id.no_real_name_num, "field 'no_real_name_num'", TextView.class);
    // The activity keeps no field for choice, top_back_tv or layout1, so the stored View field is
    // the only reference unbind uses to remove their listeners.
    view = Utils.findRequiredView(source, R.id.choice, "method 'choice'");
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choice();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "method 'toCustomerRate'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCustomerRate();
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.time = null;
    target.recyclerView = null;
    target.real_name_num = null;
    target.no_real_name_num = null;

    // Each stored view was set by the constructor, because every lookup there either succeeds or
    // throws, so none of these calls finds a null field after a completed bind.
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}
