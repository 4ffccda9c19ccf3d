/*
 * Wires ForgetPasswordActivity to its layout for ButterKnife. The constructor looks up each bound
 * id in the source view, assigns the views to the activity's fields, and attaches debouncing click
 * listeners that call onLoginClicked, tokefu and next. unbind reverses this by nulling the fields
 * and detaching the three listeners, and it can succeed only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131232063;

  private View view2131231216;

  private View view2131231361;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if the id is missing or the view
    // has another type, so every listed id must exist in activity_frogetpassword.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.userIdCardEdit = Utils.findRequiredViewAsType(source, R.id.userIdCardEdit, "field 'userIdCardEdit'", EditText.class);
    target.confirm_password_edit = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit, "field 'confirm_password_edit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // The get-code button is both a field and a click target, so it is fetched as a plain View,
    // kept for its listener, and then cast. kefu and nextBtn are kept only for their listeners.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view2131232063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.security_layout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'security_layout'", RelativeLayout.class);
    target.security_layout2 = Utils.findRequiredViewAsType(source, R.id.security_layout2, "field 'security_layout2'", RelativeLayout.class);
    target.security_layout3 = Utils.findRequiredViewAsType(source, R.id.security_layout3, "field 'security_layout3'", RelativeLayout.class);
    target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kefu, "method 'tokefu'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tokefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'next'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUsernameEdit = null;
    target.userIdCardEdit = null;
    target.confirm_password_edit = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;
    target.security_layout = null;
    target.security_layout2 = null;
    target.security_layout3 = null;
    target.father_layout = null;

    // The stored click views let each listener be removed, so those views no longer hold the
    // activity through the anonymous listeners.
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
  }
}
