/*
 * Looks up the top bar and list view for CreateDeductionActivity and stores them on its fields,
 * and unbind nulls them again. With no click handlers, there are no listeners to release, and
 * unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CreateDeductionActivity_ViewBinding implements Unbinder {
  private CreateDeductionActivity target;

  /**
   * The window's decor view is the lookup root, so the activity's layout must be set before this
   * runs.
   */
  public CreateDeductionActivity_ViewBinding(CreateDeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateDeductionActivity_ViewBinding(CreateDeductionActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CreateDeductionActivity target = this.target;
    // A second unbind call throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
  }
}
