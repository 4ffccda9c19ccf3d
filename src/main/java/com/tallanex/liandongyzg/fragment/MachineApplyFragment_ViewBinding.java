/*
 * Attaches MachineApplyFragment's views to its fields and wires two of them to click methods, then
 * undoes all of it in unbind. The constructor finds each required view in source. The all_chekbox
 * and tv_go_to_pay views are stored as fields, given debouncing listeners that call checkAll and
 * go_to_pay, and also kept privately so unbind can detach those listeners. unbind is valid once,
 * after construction.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class MachineApplyFragment_ViewBinding implements Unbinder {
  private MachineApplyFragment target;

  private View view7f080059;

  private View view7f0804b7;

  public MachineApplyFragment_ViewBinding(final MachineApplyFragment target, View source) {
    this.target = target;

    View view;
    target.grid_pos = Utils.findRequiredViewAsType(source, R.id.grid_pos, "field 'grid_pos'", GridView.class);
    target.ll_machine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'll_machine'", LinearLayout.class);
    target.ll_metrail_layout = Utils.findRequiredViewAsType(source, R.id.ll_metrail_layout, "field 'll_metrail_layout'", LinearLayout.class);
    target.lv_metrail = Utils.findRequiredViewAsType(source, R.id.lv_metrail, "field 'lv_metrail'", ListView.class);
    // The layout id all_chekbox is bound to the field cb_check_all, so searching the layout for
    // the field name will not find it.
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'cb_check_all' and method 'checkAll'");
    target.cb_check_all = Utils.castView(view, R.id.all_chekbox, "field 'cb_check_all'", CheckBox.class);
    view7f080059 = view;
    // A click listener, not a checked-state listener, drives checkAll, so it runs on every tap
    // whether the box ends up checked or unchecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_free_delver = Utils.findRequiredViewAsType(source, R.id.tv_free_delver, "field 'tv_free_delver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay' and method 'go_to_pay'");
    target.tv_go_to_pay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_to_pay();
      }
    });
  }

  @Override
  public void unbind() {
    MachineApplyFragment target = this.target;
    // Throws if unbind already ran, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_pos = null;
    target.ll_machine = null;
    target.ll_metrail_layout = null;
    target.lv_metrail = null;
    target.cb_check_all = null;
    target.tv_total_price = null;
    target.tv_free_delver = null;
    target.tv_go_to_pay = null;

    view7f080059.setOnClickListener(null);
    view7f080059 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
  }
}
