/*
 * Connects PricingActivity to its layout. The constructor looks up each required view under the
 * source root and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward to the activity's handler methods. The eight clickable views are kept in private
 * fields so that unbind can later detach their listeners. Every lookup must find its view, so
 * binding belongs after the content view is set. unbind may run only once; a second call throws
 * IllegalStateException.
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

public class PricingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives views and click callbacks; unbind sets it to null, which marks this
   * binding as released.
   */
  private PricingActivity target;

  /**
   * Each View field like this holds one clicked view, so unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View view7f08039a;

  private View view7f0801c5;

  private View view7f08038c;

  private View view7f080220;

  private View view7f0800fa;

  private View view7f080378;

  private View view7f08011a;

  private View view7f080454;

  /**
   * Searches the window's decor view, so ids anywhere in the activity's hierarchy are found; the
   * content must already be inflated or the required lookups throw.
   */
  public PricingActivity_ViewBinding(PricingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target receives both the views and the click
   * handlers.
   */
  public PricingActivity_ViewBinding(final PricingActivity target, View source) {
    this.target = target;

    View view;
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    // This view is needed both as a field and as a click source, so it is found once as a plain
    // View and then cast; the description string is used in the error if it is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.select_layout, "field 'select_layout' and method 'showSelectDjFragment'");
    target.select_layout = Utils.castView(view, R.id.select_layout, "field 'select_layout'", LinearLayout.class);
    view7f08039a = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap calls showSelectDjFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectDjFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_layout, "field 'interval_layout' and method 'showIntervalDjFragment'");
    target.interval_layout = Utils.castView(view, R.id.interval_layout, "field 'interval_layout'", LinearLayout.class);
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntervalDjFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'showSearchDjFragment'");
    target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    view7f08038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchDjFragment(p0);
      }
    });
    target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", RelativeLayout.class);
    // showSelectModel takes no argument, so the clicked view p0 is not passed on here, unlike the
    // other handlers.
    view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
    target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectModel();
      }
    });
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.credit_rate, "field 'credit_rate' and method 'toTehuiRate'");
    target.credit_rate = Utils.castView(view, R.id.credit_rate, "field 'credit_rate'", TextView.class);
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTehuiRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_rate, "field 'scan_rate' and method 'toScanRate'");
    target.scan_rate = Utils.castView(view, R.id.scan_rate, "field 'scan_rate'", TextView.class);
    view7f080378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScanRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debit_card_rate, "field 'debit_card_rate' and method 'toDebitCard'");
    target.debit_card_rate = Utils.castView(view, R.id.debit_card_rate, "field 'debit_card_rate'", TextView.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDebitCard(p0);
      }
    });
    // The back button is bound only for its click: no activity field receives it, and view7f080454
    // is the only reference kept to it.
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
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity.
    PricingActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views lets the old hierarchy be garbage collected.
    target.select_text = null;
    target.select_layout = null;
    target.interval_layout = null;
    target.search_layout = null;
    target.interval_text = null;
    target.search_text = null;
    target.ll_select_model = null;
    target.ll_model_name = null;
    target.tv_model_name = null;
    target.credit_rate = null;
    target.scan_rate = null;
    target.debit_card_rate = null;

    // Each anonymous listener captures target, so it is removed from its view; otherwise a view
    // that outlives this binding would keep the activity reachable.
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f08038c.setOnClickListener(null);
    view7f08038c = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f080378.setOnClickListener(null);
    view7f080378 = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
