/*
 * Connects RegisterActivity's annotated fields and click methods to the views of its layout, and
 * undoes that connection on unbind. The constructor looks up each view by id under the given root
 * and fails through Utils when a required view is missing or has the wrong type. Five views get
 * debouncing click listeners that call the matching activity method. Each of those views is kept
 * in its own field so unbind can remove its listener. unbind clears everything once; a second call
 * throws.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131232063;
  private View view2131231881;
  private View view2131231889;
  private View view2131231548;
  private View view2131230815;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    target.image_verifiedEdit = Utils.findRequiredViewAsType(source, R.id.image_verifiedEdit, "field 'image_verifiedEdit'", EditText.class);
    target.image_verifiedBtn = Utils.findRequiredViewAsType(source, R.id.image_verifiedBtn, "field 'image_verifiedBtn'", ImageView.class);
    target.mPasswordOneEdit = Utils.findRequiredViewAsType(source, R.id.passwordOneEdit, "field 'mPasswordOneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    // Kept so unbind can detach this listener later; the field holds only the view.
    view2131232063 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap does not send
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mtv_agree' and method 'pinClick'");
    target.mtv_agree = Utils.castView(view, R.id.tv_agree, "field 'mtv_agree'", TextView.class);
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arguement, "field 'mtv_arguement' and method 'arguement'");
    target.mtv_arguement = Utils.castView(view, R.id.tv_arguement, "field 'mtv_arguement'", TextView.class);
    view2131231889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arguement();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerButton' and method 'onRegisterClicked'");
    target.registerButton = Utils.castView(view, R.id.registerBtn, "field 'registerButton'", Button.class);
    view2131231548 = view;
    // The same debouncing applies to register taps; it works alongside the activity making the
    // button unclickable during the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", EditText.class);
    target.security_layout4 = Utils.findRequiredViewAsType(source, R.id.security_layout4, "field 'security_layout4'", RelativeLayout.class);
    target.security_layout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'security_layout'", RelativeLayout.class);
    target.security_layout3 = Utils.findRequiredViewAsType(source, R.id.security_layout3, "field 'security_layout3'", RelativeLayout.class);
    target.security_layout2 = Utils.findRequiredViewAsType(source, R.id.security_layout2, "field 'security_layout2'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // back has no field in the activity, only a click method, so this view is kept only in order
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails fast instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mUsernameEdit = null;
    target.mVerifiedEdit = null;
    target.image_verifiedEdit = null;
    target.image_verifiedBtn = null;
    target.mPasswordOneEdit = null;
    target.mVerifiedBtn = null;
    target.mtv_agree = null;
    target.mtv_arguement = null;
    target.mCheckBox = null;
    target.registerButton = null;
    target.register_code = null;
    target.security_layout4 = null;
    target.security_layout = null;
    target.security_layout3 = null;
    target.security_layout2 = null;
    target.ll_top = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131231881.setOnClickListener(null);
    view2131231881 = null;
    view2131231889.setOnClickListener(null);
    view2131231889 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
