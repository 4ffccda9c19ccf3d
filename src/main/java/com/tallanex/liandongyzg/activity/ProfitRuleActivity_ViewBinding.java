/*
 * Wires a ProfitRuleActivity to its layout. The constructor looks up each required child view
 * under a root view, stores it in the activity's fields, and attaches click listeners that forward
 * to activity methods. unbind reverses both steps. Each view that gets a listener is also kept in
 * a private field of this class, so unbind can detach that listener later. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class ProfitRuleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProfitRuleActivity target;

  /**
   * Holds the tv_trade_day view so unbind can remove its click listener. Each view field below
   * does the same job for the view assigned to it in the constructor.
   */
  private View view7f0804fb;

  private View view7f0804fc;

  private View view7f08045c;

  private View view7f080252;

  private View view7f0800ad;

  private View view7f080455;

  public ProfitRuleActivity_ViewBinding(ProfitRuleActivity target) {
    // Uses the whole window as the search root. If setContentView has not run yet, the required
    // views are absent and the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in order against source. A missing view, or one of the wrong type, makes the Utils
   * lookup throw, which leaves the fields set before that point already assigned.
   */
  public ProfitRuleActivity_ViewBinding(final ProfitRuleActivity target, View source) {
    this.target = target;

    View view;
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rl_empty2 = Utils.findRequiredViewAsType(source, R.id.rl_empty2, "field 'rl_empty2'", RelativeLayout.class);
    target.rl_empty3 = Utils.findRequiredViewAsType(source, R.id.rl_empty3, "field 'rl_empty3'", RelativeLayout.class);
    // The view is found as a plain View first, so the same reference can be cast into the field,
    // kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'setEPos'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f0804fb = view;
    // DebouncingOnClickListener ignores a click that comes right after another before it resets,
    // so a rapid double tap calls setEPos once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    // The handler takes no argument, so the clicked view p0 is dropped here.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'profitModel'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", TextView.class);
    view7f08045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitModel();
      }
    });
    // These views are only stored in fields. They get no listener and are not tracked for unbind.
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A LinearLayout container is the click target here, so a tap anywhere inside it that no child
    // consumes reaches showModel.
    view = Utils.findRequiredView(source, R.id.model_type, "field 'model_type' and method 'showModel'");
    target.model_type = Utils.castView(view, R.id.model_type, "field 'model_type'", LinearLayout.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showModel();
      }
    });
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
    target.transaction_layout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transaction_layout'", RelativeLayout.class);
    target.cash_back_layout = Utils.findRequiredViewAsType(source, R.id.cash_back_layout, "field 'cash_back_layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_rule, "field 'change_rule' and method 'toChangeModel'");
    target.change_rule = Utils.castView(view, R.id.change_rule, "field 'change_rule'", TextView.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeModel();
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.title_layout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'title_layout2'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.model_layout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'model_layout'", RelativeLayout.class);
    // top_back_tv is bound only for its click. No activity field receives it, so unbind clears its
    // listener and nothing else.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before any other work, so a second unbind
    // sees null and throws instead of clearing twice.
    ProfitRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on the views. The list matches, one for one, the fields the
    // constructor assigned.
    target.rl_empty = null;
    target.rl_empty2 = null;
    target.rl_empty3 = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.top_right_btn = null;
    target.top_layout = null;
    target.top_title = null;
    target.recyclerView = null;
    target.model_type = null;
    target.model_name = null;
    target.transaction_layout = null;
    target.cash_back_layout = null;
    target.listView = null;
    target.change_rule = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.title_layout2 = null;
    target.title_layout = null;
    target.model_layout = null;

    // Each tracked view loses its listener before its reference is dropped. Each anonymous
    // listener captures target, so this stops the views from keeping the activity reachable.
    view7f0804fb.setOnClickListener(null);
    view7f0804fb = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f08045c.setOnClickListener(null);
    view7f08045c = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
  }
}
