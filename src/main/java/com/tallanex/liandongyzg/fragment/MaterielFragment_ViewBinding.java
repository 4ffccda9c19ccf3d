/*
 * Looks up the list view and the refresh layout of MaterielFragment's layout and stores them on
 * the fragment; unbind, valid once, sets both fields back to null. Neither view gets a listener
 * here, so there is nothing to detach.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class MaterielFragment_ViewBinding implements Unbinder {
  private MaterielFragment target;

  public MaterielFragment_ViewBinding(MaterielFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaterielFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smart_refresh_layout = null;
  }
}
