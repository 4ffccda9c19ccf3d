/*
 * Looks up the ListView with id common_listview_show in the inflated view and stores it in the
 * fragment's commonListViewShow; unbind nulls that field and its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class BaseKnowledgeFragment_ViewBinding implements Unbinder {
  private BaseKnowledgeFragment target;

  public BaseKnowledgeFragment_ViewBinding(BaseKnowledgeFragment target, View source) {
    this.target = target;

    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
  }
}
