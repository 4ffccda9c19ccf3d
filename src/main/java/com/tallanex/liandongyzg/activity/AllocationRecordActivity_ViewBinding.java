/*
 * Connects AllocationRecordActivity to its layout. The three tab text views are stored in the
 * activity, and their debounced clicks call getDayDate, getMonthDate and getData with the clicked
 * view, whose id those methods use to pick the tab to highlight. The list, empty view and refresh
 * layout are only looked up and stored. top_back_btn only gets a click handler, which calls
 * finishThis. Each view given a listener is also kept here, so unbind() can detach it after
 * clearing the activity's six view fields.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class AllocationRecordActivity_ViewBinding implements Unbinder {
  private AllocationRecordActivity target;

  /**
   * Kept only for unbind(); the same holds for the other three View fields.
   */
  private View view7f0804fb;

  private View view7f0804fc;

  private View view7f0804e1;

  private View view7f080454;

  /**
   * Falls back to the window's decor view as root, so it needs the content view already set.
   */
  public AllocationRecordActivity_ViewBinding(AllocationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllocationRecordActivity_ViewBinding(final AllocationRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'getDayDate'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f0804fb = view;
    // The clicked view is passed on, so getDayDate can hand its id to changeBg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDayDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'getMonthDate'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMonthDate(p0);
      }
    });
    // The third tab calls getData, which switches to type "3" and sets queryReceive to "1".
    view = Utils.findRequiredView(source, R.id.tv_receive_record, "field 'tv_receive_record' and method 'getData'");
    target.tv_receive_record = Utils.castView(view, R.id.tv_receive_record, "field 'tv_receive_record'", TextView.class);
    view7f0804e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // A missing smart_refresh_layout id throws here, before the activity's initRefresh() could use
    // the field.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    AllocationRecordActivity target = this.target;
    // Calling unbind() twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.tv_receive_record = null;
    target.listView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;

    view7f0804fb.setOnClickListener(null);
    view7f0804fb = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f0804e1.setOnClickListener(null);
    view7f0804e1 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
