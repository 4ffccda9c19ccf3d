/*
 * Binds OCRResultActivity's annotated views and click handlers, and clears them again on unbind.
 * The constructor looks up each view by id in the source view, assigns it to the activity's field,
 * and attaches debounced click listeners to photo_image (calling takePhoto) and submit_button
 * (calling submit). The two View fields keep those clickable views so unbind can remove their
 * listeners.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class OCRResultActivity_ViewBinding implements Unbinder {
  private OCRResultActivity target;

  private View view2131231446;

  private View view2131231722;

  public OCRResultActivity_ViewBinding(OCRResultActivity target) {
    // With no source view given, the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OCRResultActivity_ViewBinding(final OCRResultActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userIdNumber = Utils.findRequiredViewAsType(source, R.id.userIdNumber, "field 'userIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo_image, "field 'photo_image' and method 'takePhoto'");
    target.photo_image = Utils.castView(view, R.id.photo_image, "field 'photo_image'", ImageView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OCRResultActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIdNumber = null;
    target.photo_image = null;
    target.topBarView = null;

    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
