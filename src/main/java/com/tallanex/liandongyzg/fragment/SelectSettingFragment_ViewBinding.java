/*
 * Connects the fragment's view fields to views found in its inflated layout and routes two clicks
 * to its methods, then undoes all of it on unbind. The constructor looks up five views by id and
 * writes them into the target's fields, casts the select-all view to a CheckBox, and attaches
 * debouncing click listeners that call choiceAll and showServiceMoney. unbind may run only once:
 * it clears the stored target first, so a second call throws, then nulls every field and detaches
 * both listeners so the views no longer reach the fragment.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class SelectSettingFragment_ViewBinding implements Unbinder {
  private SelectSettingFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View choiceRadioButtonView;

  /**
   * The rule text has no field in the target, so this reference is the only way unbind can reach
   * it.
   */
  private View changeRuleTextView;

  public SelectSettingFragment_ViewBinding(final SelectSettingFragment target, View source) {
    this.target = target;

    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast to CheckBox
    // separately.
    view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
    target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
    choiceRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showServiceMoney'");
    changeRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSettingFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.listView = null;
    target.rl_empty = null;
    target.total_number = null;
    target.choice_text = null;
    target.choice_radio_button = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views can
    // outlive it without keeping it.
    choiceRadioButtonView.setOnClickListener(null);
    choiceRadioButtonView = null;
    changeRuleTextView.setOnClickListener(null);
    changeRuleTextView = null;
  }
}
