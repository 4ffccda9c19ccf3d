/*
 * Binds ChangePhoneActivity's views and click handlers. The constructor finds each view under the
 * source view and assigns it to the activity's field. It also attaches listeners that forward
 * clicks on verifiedBtn to onLoginClicked and on nextBtn to next. unbind reverses this once,
 * clearing the fields and detaching the listeners.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Kept only so unbind can detach the listener from the code button; the next field does the same
   * for nextBtn.
   */
  private View view2131232063;

  private View view2131231361;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.id_number_edit = Utils.findRequiredViewAsType(source, R.id.id_number_edit, "field 'id_number_edit'", EditText.class);
    target.old_phone_edit = Utils.findRequiredViewAsType(source, R.id.old_phone_edit, "field 'old_phone_edit'", EditText.class);
    target.new_phone_edit = Utils.findRequiredViewAsType(source, R.id.new_phone_edit, "field 'new_phone_edit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // Looked up once and used both as the mVerifiedBtn field and as the click source.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view2131232063 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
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
    ChangePhoneActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.id_number_edit = null;
    target.old_phone_edit = null;
    target.new_phone_edit = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;

    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
  }
}
