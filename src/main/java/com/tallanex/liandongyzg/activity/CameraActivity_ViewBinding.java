/*
 * Binds CameraActivity's preview widget and click handlers to its layout, and later releases them.
 * The constructor looks up each required view under a root view and stores the preview in the
 * activity's mCameraPreview field. It keeps each clicked view in a field of its own and attaches a
 * debouncing listener that forwards the click to the matching activity method. unbind undoes this
 * at most once: it clears the activity's field, detaches every listener and drops the held views.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view7f0801e3;

  private View view7f080276;

  private View view7f0802a0;

  private View view7f080367;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity must already
    // have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy; the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mCameraPreview' and method 'surfaceView'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_surfaceView, "field 'mCameraPreview'", CameraPreview.class);
    view7f0801e3 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap calls surfaceView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClicked'");
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_pictureIv, "method 'onTakePhotoClicked'");
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // views that may outlive it.
    view7f0801e3.setOnClickListener(null);
    view7f0801e3 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
  }
}
