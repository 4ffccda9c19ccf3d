/*
 * Connects SubordinateDeductionActivity to its layout in ButterKnife's binding style. The
 * constructor looks up each required view under the source view and casts it into the matching
 * activity field. For clickable views it installs a DebouncingOnClickListener that forwards to the
 * matching activity method. Each clickable view is also kept in a field so that unbind() can
 * detach its listener. unbind() then clears the activity's view fields and may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class SubordinateDeductionActivity_ViewBinding implements Unbinder {
  private SubordinateDeductionActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind() can remove its listener.
   */
  private View view2131231513;

  private View view2131231515;

  private View view2131231516;

  private View view2131230908;

  private View view2131231722;

  private View view2131231007;

  private View view2131231009;

  private View view2131230996;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public SubordinateDeductionActivity_ViewBinding(SubordinateDeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateDeductionActivity_ViewBinding(final SubordinateDeductionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The message
    // string names the field in that error.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.fangshi = Utils.findRequiredViewAsType(source, R.id.fangshi, "field 'fangshi'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The three check boxes need both a field and a click handler. So the view is found once, cast
    // into the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.radio_button, "field 'radio_button' and method 'checkRadio'");
    target.radio_button = Utils.castView(view, R.id.radio_button, "field 'radio_button'", CheckBox.class);
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button2, "field 'radio_button2' and method 'checkRadio2'");
    target.radio_button2 = Utils.castView(view, R.id.radio_button2, "field 'radio_button2'", CheckBox.class);
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button3, "field 'radio_button3' and method 'checkRadio3'");
    target.radio_button3 = Utils.castView(view, R.id.radio_button3, "field 'radio_button3'", CheckBox.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio3();
      }
    });
    target.service_provider = Utils.findRequiredViewAsType(source, R.id.service_provider, "field 'service_provider'", TextView.class);
    // The layouts and the submit button only carry click handlers, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'initChoice'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitCode'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_layout, "method 'initDeduction'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDeduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_way, "method 'initDeductionWay'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDeductionWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'initDate'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDate();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateDeductionActivity target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.money = null;
    target.text = null;
    target.fangshi = null;
    target.number = null;
    target.time = null;
    target.radio_button = null;
    target.radio_button2 = null;
    target.radio_button3 = null;
    target.service_provider = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
