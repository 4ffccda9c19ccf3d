/*
 * Binds SelectSettingDjFragment's refresh layout, list, empty view, labels and select-all checkbox
 * from its layout, and wires two debounced clicks: the checkbox calls choiceAll and
 * change_rule_text calls showServiceMoney. Missing views or views of the wrong type make the
 * constructor throw. unbind nulls the fields and removes both listeners, and fails if it is called
 * twice.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class SelectSettingDjFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null in unbind.
   */
  private SelectSettingDjFragment target;

  private View view7f0800bd;

  private View view7f0800ae;

  @UiThread
  public SelectSettingDjFragment_ViewBinding(final SelectSettingDjFragment target, View source) {
    this.target = target;

    View view;
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
    // The checkbox is both a field and a click target; castView checks the CheckBox type.
    view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
    target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
    // change_rule_text gets only a listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showServiceMoney'");
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectSettingDjFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.listView = null;
    target.rl_empty = null;
    target.total_number = null;
    target.choice_text = null;
    target.choice_radio_button = null;

    // Removing the listeners drops their references to the fragment.
    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
