/*
 * Connects BusinessSchoolFragment to its layout. The constructor looks up the list, the empty page
 * and the four tab background and text views by id and stores them in the fragment's fields. It
 * then attaches listeners to the four tab containers that call the matching choice method. The
 * containers are kept so unbind can detach their listeners after nulling the fragment's fields and
 * its own target reference.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  private View posLayoutView;

  private View policyLayoutView;

  private View operationLayoutView;

  private View trainLayoutView;

  public BusinessSchoolFragment_ViewBinding(final BusinessSchoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, with the quoted field name in the message.
    target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.pos_layout_bg = Utils.findRequiredViewAsType(source, R.id.pos_layout_bg, "field 'pos_layout_bg'", RelativeLayout.class);
    target.pos_text = Utils.findRequiredViewAsType(source, R.id.pos_text, "field 'pos_text'", TextView.class);
    target.policy_layout_bg = Utils.findRequiredViewAsType(source, R.id.policy_layout_bg, "field 'policy_layout_bg'", RelativeLayout.class);
    target.policy_text = Utils.findRequiredViewAsType(source, R.id.policy_text, "field 'policy_text'", TextView.class);
    target.operation_layout_bg = Utils.findRequiredViewAsType(source, R.id.operation_layout_bg, "field 'operation_layout_bg'", RelativeLayout.class);
    target.operation_text = Utils.findRequiredViewAsType(source, R.id.operation_text, "field 'operation_text'", TextView.class);
    target.train_layout_bg = Utils.findRequiredViewAsType(source, R.id.train_layout_bg, "field 'train_layout_bg'", RelativeLayout.class);
    target.train_text = Utils.findRequiredViewAsType(source, R.id.train_text, "field 'train_text'", TextView.class);
    // One local is reused for each tab container; it is stored in the matching field before the
    // listener is set, so unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.pos_layout, "method 'choicePosLayout'");
    posLayoutView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its reset after
    // the previous click, so a quick double tap calls choicePosLayout, and thus requestList, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePosLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_layout, "method 'choicePolicy'");
    policyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_layout, "method 'choiceOperation'");
    operationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceOperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.train_layout, "method 'choiceTrain'");
    trainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceTrain();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_list = null;
    target.rl_empty = null;
    target.pos_layout_bg = null;
    target.pos_text = null;
    target.policy_layout_bg = null;
    target.policy_text = null;
    target.operation_layout_bg = null;
    target.operation_text = null;
    target.train_layout_bg = null;
    target.train_text = null;

    // Removing the listeners stops the tab views from calling into the fragment after unbind.
    posLayoutView.setOnClickListener(null);
    posLayoutView = null;
    policyLayoutView.setOnClickListener(null);
    policyLayoutView = null;
    operationLayoutView.setOnClickListener(null);
    operationLayoutView = null;
    trainLayoutView.setOnClickListener(null);
    trainLayoutView = null;
  }
}
