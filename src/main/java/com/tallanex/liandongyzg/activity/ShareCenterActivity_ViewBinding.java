/*
 * Connects ShareCenterActivity to its layout. The constructor looks up six views by id, stores
 * them in the activity's fields, and wires the back, save_text and share_text views to finishThis,
 * save and share through debouncing click listeners. unbind reverses all of this by clearing the
 * fields and listeners, and it can succeed only once.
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

public class ShareCenterActivity_ViewBinding implements Unbinder {
  private ShareCenterActivity target;

  private View viewBack;
  private View viewSaveText;
  private View viewShareText;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public ShareCenterActivity_ViewBinding(ShareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCenterActivity_ViewBinding(final ShareCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.tv_tuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tv_tuijianma'", TextView.class);
    target.icon_layout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'icon_layout'", RelativeLayout.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", RelativeLayout.class);
    // The local view is reused for each clickable view, and a reference to each one is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    viewBack = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not trigger finishThis
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_text, "method 'save'");
    viewSaveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "method 'share'");
    viewShareText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ShareCenterActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweima = null;
    target.tv_tuijianma = null;
    target.icon_layout = null;
    target.screenLayout = null;
    target.background = null;
    target.code_layout = null;

    // Removing the listeners stops these views from holding on to the activity through the click
    // callbacks.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSaveText.setOnClickListener(null);
    viewSaveText = null;
    viewShareText.setOnClickListener(null);
    viewShareText = null;
  }
}
