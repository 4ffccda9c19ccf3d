/*
 * Binds the image view and the root layout of PicDetailActivity and wires the save, share and back
 * buttons to save, sharePic and back through debounced listeners. Each button is kept in its own
 * field so unbind can detach its listener. unbind clears everything once and throws on a second
 * call.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class PicDetailActivity_ViewBinding implements Unbinder {
  private PicDetailActivity target;

  /**
   * These three fields hold the save, share and back buttons for unbind; the names are used as
   * they stand.
   */
  private View view2131231598;

  private View view2131231671;

  private View view2131230815;

  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicDetailActivity_ViewBinding(final PicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv_pic_detail = Utils.findRequiredViewAsType(source, R.id.iv_pic_detail, "field 'iv_pic_detail'", ImageView.class);
    target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", RelativeLayout.class);
    // The buttons have no fields on the activity, so each is found as a plain View and the error
    // text names only the method.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'sharePic'");
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePic();
      }
    });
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
    PicDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic_detail = null;
    target.father_layout = null;

    // Removing each listener drops the anonymous class that captures target, so the buttons stop
    // keeping the activity reachable.
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
