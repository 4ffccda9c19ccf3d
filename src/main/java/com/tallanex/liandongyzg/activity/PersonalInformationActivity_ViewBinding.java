/*
 * Binds the sixteen annotated fields of PersonalInformationActivity to their views and wires three
 * debounced click handlers: back, change phone and change password. The one-argument constructor
 * searches from the window's decor view and delegates to the two-argument constructor. A view that
 * is both a field and a click target is found once, cast into the field, and stored again in its
 * own View field for unbind. unbind clears every field and listener once, and throws on a second
 * call.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  private View view2131231553;

  private View view2131232005;

  private View view2131231912;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, findRequiredView does the lookup once
    // and castView checks the type. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.return_left, "field 'returnLeft' and method 'finishThis'");
    target.returnLeft = Utils.castView(view, R.id.return_left, "field 'returnLeft'", ImageView.class);
    view2131231553 = view;
    // A tap on the back image calls finishThis, which closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'userTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", RelativeLayout.class);
    target.idTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'idTitle'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", RelativeLayout.class);
    target.rankTitle = Utils.findRequiredViewAsType(source, R.id.rank_title, "field 'rankTitle'", TextView.class);
    target.rankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'rankNum'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", RelativeLayout.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'changephone'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", RelativeLayout.class);
    view2131232005 = view;
    // A tap on the phone row calls changephone, which opens ChangePhoneActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changephone();
      }
    });
    target.passwordTitle = Utils.findRequiredViewAsType(source, R.id.password_title, "field 'passwordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'changpassword'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", RelativeLayout.class);
    view2131231912 = view;
    // A tap on the password row calls changpassword, which opens ForgetPasswordActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changpassword();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of running on an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnLeft = null;
    target.userTitle = null;
    target.userName = null;
    target.tvUserName = null;
    target.idTitle = null;
    target.userId = null;
    target.tvUserId = null;
    target.rankTitle = null;
    target.rankNum = null;
    target.tvRank = null;
    target.phoneTitle = null;
    target.userPhone = null;
    target.image2 = null;
    target.tvUserPhone = null;
    target.passwordTitle = null;
    target.tvChangePassword = null;

    // The view fields still hold the clickable views after the target's fields are nulled, so
    // their listeners can be removed here in any order.
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131232005.setOnClickListener(null);
    view2131232005 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
  }
}
