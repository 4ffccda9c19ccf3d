/*
 * Connects HomeActivity's @BindView fields to views by id, and clears them again on unbind. The
 * one-argument constructor searches under the activity window's decor view, while the two-argument
 * one accepts any root view. Each lookup requires the view to exist with the expected type, and
 * unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type, so a broken layout fails at bind time.
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", CustomViewPager.class);
    target.layout_today = Utils.findRequiredViewAsType(source, R.id.layout_today, "field 'layout_today'", RelativeLayout.class);
    target.profit_layout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'profit_layout'", RelativeLayout.class);
    target.layout_machine = Utils.findRequiredViewAsType(source, R.id.layout_machine, "field 'layout_machine'", RelativeLayout.class);
    target.layout_personal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layout_personal'", RelativeLayout.class);
    target.image_home = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'image_home'", ImageView.class);
    target.image_profit = Utils.findRequiredViewAsType(source, R.id.image_profit, "field 'image_profit'", ImageView.class);
    target.image_machine = Utils.findRequiredViewAsType(source, R.id.image_machine, "field 'image_machine'", ImageView.class);
    target.image_person = Utils.findRequiredViewAsType(source, R.id.image_person, "field 'image_person'", ImageView.class);
    target.text_home = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'text_home'", TextView.class);
    target.text_profit = Utils.findRequiredViewAsType(source, R.id.text_profit, "field 'text_profit'", TextView.class);
    target.text_machine = Utils.findRequiredViewAsType(source, R.id.text_machine, "field 'text_machine'", TextView.class);
    target.text_personal = Utils.findRequiredViewAsType(source, R.id.text_personal, "field 'text_personal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running again; afterwards every bound field on the activity is null.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.myViewPager = null;
    target.layout_today = null;
    target.profit_layout = null;
    target.layout_machine = null;
    target.layout_personal = null;
    target.image_home = null;
    target.image_profit = null;
    target.image_machine = null;
    target.image_person = null;
    target.text_home = null;
    target.text_profit = null;
    target.text_machine = null;
    target.text_personal = null;
  }
}
