/*
 * Binds BusinessSchoolPicActivity's top bar and RecyclerView fields to views in its layout. When
 * built from the activity alone, it looks them up under the window's decor view, and unbind nulls
 * both fields.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class BusinessSchoolPicActivity_ViewBinding implements Unbinder {
  private BusinessSchoolPicActivity target;

  public BusinessSchoolPicActivity_ViewBinding(BusinessSchoolPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessSchoolPicActivity_ViewBinding(BusinessSchoolPicActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolPicActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
  }
}
