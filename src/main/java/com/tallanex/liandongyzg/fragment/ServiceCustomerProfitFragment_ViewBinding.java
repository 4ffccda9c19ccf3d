/*
 * Wires ServiceCustomerProfitFragment's views to its fields and click handlers using ButterKnife's
 * helpers. The constructor finds each view in the inflated source layout, casts it and stores it
 * on the target, then attaches debounced click listeners that call the fragment's methods. Views
 * that get a click handler are also kept in this object's view fields so unbind can detach those
 * listeners later. unbind may run only once after construction; it clears every field the
 * constructor set and drops the target.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class ServiceCustomerProfitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ServiceCustomerProfitFragment target;

  /**
   * Views that were given click listeners, held only so unbind can remove those listeners; each is
   * assigned once in the constructor.
   */
  private View view2131231319;
  private View view2131231291;
  private View view2131230977;
  private View view2131231003;
  private View view2131231201;
  private View view2131230965;

  /**
   * The required lookups fail if an id is missing from source or the view has another type, so the
   * layout must contain every id used below; the quoted strings name the field or method for that
   * failure message.
   */
  public ServiceCustomerProfitFragment_ViewBinding(final ServiceCustomerProfitFragment target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // tv_trade_month is both a bound field and a click target, so it is looked up once, cast into
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231319 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick double tap calls bigPOS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePos'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePos();
      }
    });
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_profit_layout, "field 'my_profit_layout' and method 'toMyProfit'");
    target.my_profit_layout = Utils.castView(view, R.id.my_profit_layout, "field 'my_profit_layout'", RelativeLayout.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyProfit();
      }
    });
    target.real_name_num = Utils.findRequiredViewAsType(source, R.id.real_name_num, "field 'real_name_num'", TextView.class);
    target.no_real_name_num = Utils.findRequiredViewAsType(source, R.id.no_real_name_num, "field 'no_real_name_num'", TextView.class);
    target.myProfitSum = Utils.findRequiredViewAsType(source, R.id.myProfitSum, "field 'myProfitSum'", TextView.class);
    // top_back_tv and choice_icon only carry click handlers and have no field on the fragment, so
    // their views are stored only in this binding.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_icon, "method 'choice'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field so the resets below still reach the
    // fragment.
    ServiceCustomerProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.add_number = null;
    target.rl_empty = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.time = null;
    target.tv_middle = null;
    target.commonPullRefreshViewShow = null;
    target.recyclerView = null;
    target.my_profit_layout = null;
    target.real_name_num = null;
    target.no_real_name_num = null;
    target.myProfitSum = null;

    // Removing the listeners keeps a late click from calling the fragment's methods after its view
    // fields have been nulled.
    view2131231319.setOnClickListener(null);
    view2131231319 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
  }
}
