/*
 * Connects PersonFragment's bound fields and click methods to the views of its inflated layout,
 * and unbind undoes this. The constructor looks up each required view, which fails if the view is
 * absent or of the wrong type, assigns it to the fragment, and attaches debouncing click listeners
 * that call the matching method. Every view that gets a listener is also kept in a field here, so
 * unbind can detach it later. ll_change_bank serves as both a field and a click target, so one
 * lookup feeds both.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private PersonFragment target;

  /**
   * These fields exist only so unbind can remove the listener set on each clickable view.
   */
  private View view7f080217;

  private View view7f080218;

  private View view7f080229;

  private View view7f080225;

  private View view7f080226;

  private View view7f08016f;

  private View view7f080210;

  private View view7f080316;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView, so
    // layout and field must stay in step.
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that it is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_change_bank, "field 'll_change_bank' and method 'changeBank'");
    target.ll_change_bank = Utils.castView(view, R.id.ll_change_bank, "field 'll_change_bank'", RelativeLayout.class);
    view7f080217 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBank();
      }
    });
    target.zhanghao_img = Utils.findRequiredViewAsType(source, R.id.zhanghao_img, "field 'zhanghao_img'", ImageView.class);
    target.kefu_phone = Utils.findRequiredViewAsType(source, R.id.kefu_phone, "field 'kefu_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'changePassword'");
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_line, "method 'tokefu'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tokefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "method 'toPersonalInformation'");
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonalInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_auth, "method 'realAuth'");
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.give_advice, "method 'giveAdvice'");
    view7f08016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giveAdvice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutUs'");
    view7f080210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "method 'exitButton'");
    view7f080316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because exitButton uses it to anchor the logout popup.
        target.exitButton(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so they no longer point at the destroyed layout.
    target.tv_zhanghao = null;
    target.tv_team_name = null;
    target.ll_change_bank = null;
    target.zhanghao_img = null;
    target.kefu_phone = null;

    // Listeners are removed so the views stop holding references to the fragment.
    view7f080217.setOnClickListener(null);
    view7f080217 = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f08016f.setOnClickListener(null);
    view7f08016f = null;
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f080316.setOnClickListener(null);
    view7f080316 = null;
  }
}
