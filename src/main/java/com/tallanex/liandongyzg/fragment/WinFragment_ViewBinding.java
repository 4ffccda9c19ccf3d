/*
 * Looks up the single ListView by id into WinFragment.commonListViewShow, throwing during binding
 * if it is absent or of another type; unbind clears the field and throws if called a second time.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class WinFragment_ViewBinding implements Unbinder {
  private WinFragment target;

  public WinFragment_ViewBinding(WinFragment target, View source) {
    this.target = target;

    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
  }

  @Override
  public void unbind() {
    WinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
  }
}
