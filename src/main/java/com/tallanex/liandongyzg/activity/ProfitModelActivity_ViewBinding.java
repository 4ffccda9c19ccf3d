/*
 * Connects ProfitModelActivity's annotated fields and click methods to the views of its layout,
 * and undoes that in unbind. The one-argument constructor searches the activity's whole window;
 * the two-argument one looks up each required view by id and assigns it to the activity field. For
 * each clickable view it installs a DebouncingOnClickListener that forwards to the activity method
 * and keeps the view in a private field. unbind clears the activity fields and removes those
 * listeners, and a second call throws IllegalStateException.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class ProfitModelActivity_ViewBinding implements Unbinder {
  private ProfitModelActivity target;

  private View view2131231996;

  private View view2131231836;

  private View view2131231941;

  private View view2131231829;

  private View view2131231115;

  public ProfitModelActivity_ViewBinding(ProfitModelActivity target) {
    // The decor view is the root of the window, so every id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitModelActivity_ViewBinding(final ProfitModelActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method that needs the view and is used in the
    // error raised when the view is missing or of the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'profitModel'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", TextView.class);
    view2131231836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'setEPos'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEPos(p0);
      }
    });
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // The back button and search icon have no field, only a click method, so they are kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'choiceByName'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceByName();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitModelActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.tv_trade_month = null;
    target.top_right_btn = null;
    target.tv_middle = null;
    target.search_key = null;
    target.top_layout = null;
    target.smart_refresh_layout = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // listeners.
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131231941.setOnClickListener(null);
    view2131231941 = null;
    view2131231829.setOnClickListener(null);
    view2131231829 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
  }
}
