/*
 * Binds TrafficFeeActivity's views and clicks. The constructor finds each required view by id,
 * stores it in the activity's fields and attaches debouncing click listeners. These forward to the
 * activity's tab, model-picker and back handlers. The clicked views are also kept here so unbind
 * can clear the activity's fields and detach every listener, and unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class TrafficFeeActivity_ViewBinding implements Unbinder {
  private TrafficFeeActivity target;

  private View view2131231828;

  private View view2131231642;

  private View view2131231173;

  private View view2131231628;

  private View view2131231264;

  /**
   * Uses the window's decor view as the root to search, so any view in the activity's layout can
   * be found.
   */
  public TrafficFeeActivity_ViewBinding(TrafficFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws an exception naming the field or method when the id is
   * missing, so a layout without one of these views stops binding here. DebouncingOnClickListener
   * ignores a click that arrives while another is being handled, so a quick double tap does not
   * run a tab switch twice.
   */
  public TrafficFeeActivity_ViewBinding(final TrafficFeeActivity target, View source) {
    this.target = target;

    View view;
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_layout, "field 'select_layout' and method 'showSelectllFragment'");
    target.select_layout = Utils.castView(view, R.id.select_layout, "field 'select_layout'", LinearLayout.class);
    // The clicked view is kept so unbind can remove its listener; the other four kept views serve
    // the same purpose.
    view2131231642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectllFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_layout, "field 'interval_layout' and method 'showIntervalllFragment'");
    target.interval_layout = Utils.castView(view, R.id.interval_layout, "field 'interval_layout'", LinearLayout.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntervalllFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'showSearchllFragment'");
    target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    view2131231628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchllFragment(p0);
      }
    });
    target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
    target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectModel();
      }
    });
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    // The back button has only a click method and no field in the activity, so it is looked up
    // with findRequiredView and kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    TrafficFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_text = null;
    target.select_layout = null;
    target.interval_layout = null;
    target.search_layout = null;
    target.interval_text = null;
    target.search_text = null;
    target.ll_select_model = null;
    target.ll_model_name = null;
    target.tv_model_name = null;

    view2131231642.setOnClickListener(null);
    view2131231642 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
  }
}
