/*
 * Connects DailyPrintDetailActivity to its layout. The constructor finds the image and
 * father_layout views by id, stores them in the activity's fields, and attaches click listeners on
 * back, share_text and save_text that call finishThis, share and save. unbind removes these
 * listeners and clears the fields, and the target field records whether that has already happened.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class DailyPrintDetailActivity_ViewBinding implements Unbinder {
  private DailyPrintDetailActivity target;

  private View backView;

  private View shareTextView;

  private View saveTextView;

  public DailyPrintDetailActivity_ViewBinding(DailyPrintDetailActivity target) {
    // Uses the activity's decor view as the root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DailyPrintDetailActivity_ViewBinding(final DailyPrintDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names the field or method that needed it.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    // The debouncing listener ignores rapid repeated clicks before it calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "method 'share'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_text, "method 'save'");
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    DailyPrintDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.father_layout = null;

    backView.setOnClickListener(null);
    backView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
  }
}
