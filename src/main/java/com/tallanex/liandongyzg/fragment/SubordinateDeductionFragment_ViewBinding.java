/*
 * Binds SubordinateDeductionFragment's four view fields and its two click handlers to views inside
 * the inflated source using ButterKnife's lookup helpers, and undoes all of it in unbind. The two
 * views with handlers are kept in this object's view fields only so their listeners can be removed
 * later. unbind must run once; a second call throws because target is already null.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class SubordinateDeductionFragment_ViewBinding implements Unbinder {
  private SubordinateDeductionFragment target;

  private View view2131231226;
  private View view2131230969;

  /**
   * The lookups fail when an id is absent or has the wrong view type, so the layout must hold all
   * six ids used here.
   */
  public SubordinateDeductionFragment_ViewBinding(final SubordinateDeductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.real_name_text = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name_text'", TextView.class);
    target.no_name_text = Utils.findRequiredViewAsType(source, R.id.no_name_text, "field 'no_name_text'", TextView.class);
    // layout1 has no field on the fragment, so it is only looked up, stored here and given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'toWithholdDetail'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithholdDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_deduction, "method 'toCreateDeduction'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateDeduction();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateDeductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.real_name_text = null;
    target.no_name_text = null;

    // Clearing the listeners keeps a late tap from calling toWithholdDetail or toCreateDeduction
    // after the fragment's view is gone.
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
