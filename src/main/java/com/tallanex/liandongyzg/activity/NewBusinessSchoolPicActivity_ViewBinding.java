/*
 * Connects NewBusinessSchoolPicActivity's annotated fields to its layout. The constructor looks up
 * the top bar, image and progress bar by id under a root view, which defaults to the window's
 * decor view, and writes each into the activity. unbind nulls those fields again and may run only
 * once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class NewBusinessSchoolPicActivity_ViewBinding implements Unbinder {
  private NewBusinessSchoolPicActivity target;

  public NewBusinessSchoolPicActivity_ViewBinding(NewBusinessSchoolPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessSchoolPicActivity_ViewBinding(NewBusinessSchoolPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.pic_image = Utils.findRequiredViewAsType(source, R.id.pic_image, "field 'pic_image'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewBusinessSchoolPicActivity target = this.target;
    // The first unbind clears target, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pic_image = null;
    target.progressbar = null;
  }
}
