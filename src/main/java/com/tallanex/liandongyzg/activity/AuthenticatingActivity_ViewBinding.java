/*
 * Wires the authenticating screen's views into AuthenticatingActivity with ButterKnife and routes
 * clicks on four views to its handler methods. The constructor looks up each view by id under a
 * root view and stores it in the activity. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind may run only once, and afterwards the activity's bound
 * fields are null again.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class AuthenticatingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private AuthenticatingActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the three fields below
   * follow the same pattern.
   */
  private View view7f08034b;

  private View view7f080079;

  private View view7f08034d;

  private View view7f080405;

  public AuthenticatingActivity_ViewBinding(AuthenticatingActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticatingActivity_ViewBinding(final AuthenticatingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    // findRequiredView throws if the id is missing under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    view7f08034b = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap normally reaches goBankCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.tv_area_city = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'tv_area_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    view7f08034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardNum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_scanCardPositive = Utils.findRequiredViewAsType(source, R.id.tv_scancardpositive, "field 'tv_scanCardPositive'", TextView.class);
    // takePhotoOne is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.takePhotoOne, "method 'takePhotoone'");
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoone();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticatingActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.tv_area_city = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardNum = null;
    target.tv_bank = null;
    target.tv_scanCardPositive = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
