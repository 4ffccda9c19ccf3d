/*
 * Connects ProfitDetailsActivity to its layout. It finds the required views under the source root
 * and assigns them to the activity's fields, among them a ListView, an empty-state layout and a
 * SmartRefreshLayout. It also registers debounced click handlers on four views. Those four views
 * are remembered in private fields so that unbind can detach their listeners. unbind then clears
 * every bound field and may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class ProfitDetailsActivity_ViewBinding implements Unbinder {
  private ProfitDetailsActivity target;

  /**
   * Holds a clicked view so its listener can be removed in unbind, independent of the activity's
   * fields.
   */
  private View view7f08048a;

  private View view7f0804fc;

  private View view7f0800bc;

  private View view7f08005f;

  /**
   * Uses the window's decor view as the search root, so the layout must be set before this runs.
   */
  public ProfitDetailsActivity_ViewBinding(ProfitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailsActivity_ViewBinding(final ProfitDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a View, cast for the tv_all field and reused as a click source that calls
    // allClick.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'allClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'monthClick'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthClick(p0);
      }
    });
    // The activity field pullToRefreshListView is bound to the list_details id as a plain
    // ListView; a type mismatch throws here at bind time.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.list_details, "field 'pullToRefreshListView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.seletime = Utils.findRequiredViewAsType(source, R.id.seletime, "field 'seletime'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
    target.csah_out_number = Utils.findRequiredViewAsType(source, R.id.csah_out_number, "field 'csah_out_number'", TextView.class);
    // choice_layout and back are bound only for clicks; the private fields are the only references
    // kept to these views.
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'showChoice'");
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showChoice takes no argument, so the clicked view is not forwarded.
        target.showChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after the field is nulled, and the
    // check rejects a second unbind.
    ProfitDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;
    target.pullToRefreshListView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.seletime = null;
    target.time = null;
    target.choice = null;
    target.csah_out_number = null;

    // Removing the listeners drops their captured reference to the activity, so views that live on
    // do not keep it in memory.
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
  }
}
