/*
 * Wires the service customer screen to its activity. The constructor assigns eight typed views,
 * among them a RecyclerView, a ListView and a SmartRefreshLayout, to the activity's fields. It
 * also sets click listeners on the rule, back and menu views, which have no field on the activity
 * and are kept here. unbind clears both. Lookups throw when an id is missing or has the wrong
 * type, so binding must follow setContentView, and unbind works only once.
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
 * Binds the service customer screen's counters, lists and refresh layout, and routes the
 * rule, back and menu clicks to the activity.
 */
public class ServiceCustomerManageActivity_ViewBinding implements Unbinder {
  private ServiceCustomerManageActivity target;

  private View view7f080d00;

  private View view7f080d1b;

  private View view7f080d36;

  public ServiceCustomerManageActivity_ViewBinding(ServiceCustomerManageActivity target) {
    // Binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCustomerManageActivity_ViewBinding(final ServiceCustomerManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.real_name_num = Utils.findRequiredViewAsType(source, R.id.real_name_num, "field 'real_name_num'", TextView.class);
    target.no_real_name_num = Utils.findRequiredViewAsType(source, R.id.no_real_name_num, "field 'no_real_name_num'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The rule button calls toProfitRule. Like the other two, it uses a debouncing listener, so
    // rapid taps are collapsed into one call.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "method 'toProfitRule'");
    view7f080d00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProfitRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view7f080d1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "method 'showMenu'");
    view7f080d36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCustomerManageActivity target = this.target;
    // A second call throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.number = null;
    target.rl_empty = null;
    target.time = null;
    target.real_name_num = null;
    target.no_real_name_num = null;
    target.smart_refresh_layout = null;
    target.listView = null;

    // Listeners are removed first so the kept views stop calling into the activity, then the
    // references are dropped.
    view7f080d00.setOnClickListener(null);
    view7f080d00 = null;
    view7f080d1b.setOnClickListener(null);
    view7f080d1b = null;
    view7f080d36.setOnClickListener(null);
    view7f080d36 = null;
  }
}
