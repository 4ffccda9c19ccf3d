/*
 * Binds DailyPrintActivity's four annotated view fields to views found by id under a root view,
 * with Utils raising an error for any missing id or wrong type. unbind nulls those fields and may
 * run only once. No click listeners are attached.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class DailyPrintActivity_ViewBinding implements Unbinder {
  private DailyPrintActivity target;

  /**
   * Uses the activity window's decor view as the root for all four lookups.
   */
  public DailyPrintActivity_ViewBinding(DailyPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyPrintActivity_ViewBinding(DailyPrintActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyPrintActivity target = this.target;
    // Calling unbind a second time fails here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
  }
}
