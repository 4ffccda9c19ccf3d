/*
 * Looks up the top bar and list view of a SupplementRecordActivity by id under the given root,
 * casts each to its type and stores it in the activity's fields. unbind clears both fields and
 * throws if called twice. No click listeners are bound here.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class SupplementRecordActivity_ViewBinding implements Unbinder {
  private SupplementRecordActivity target;

  public SupplementRecordActivity_ViewBinding(SupplementRecordActivity target) {
    // The decor view is searched, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupplementRecordActivity_ViewBinding(SupplementRecordActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SupplementRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
  }
}
