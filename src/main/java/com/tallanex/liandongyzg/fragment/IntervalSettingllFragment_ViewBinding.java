/*
 * Connects the views of IntervalSettingllFragment's layout to its fields and click methods, and
 * later undoes that. The constructor looks up each required view in source and stores it on the
 * fragment. For clickable views it attaches a debouncing listener that calls a fragment method
 * such as tenChange or getStartScan, and keeps the view in a private field. unbind must run after
 * the constructor and only once: it nulls the fragment's view fields, removes each listener it
 * attached and drops its own references.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class IntervalSettingllFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * were already released.
   */
  private IntervalSettingllFragment target;

  /**
   * Each private View field keeps one view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f080144;

  private View view7f08040e;

  private View view7f08015b;

  private View view7f0802a2;

  private View view7f0803e2;

  private View view7f080149;

  private View view7f0800af;

  private View view7f080513;

  /**
   * Every lookup is required: if source lacks an id or the view has another type, the ButterKnife
   * utility throws instead of leaving the field null, and the quoted text names the field or
   * method in that error.
   */
  public IntervalSettingllFragment_ViewBinding(final IntervalSettingllFragment target, View source) {
    this.target = target;

    View view;
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, cast to the
    // field's type for the fragment, and the untyped reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    view7f08040e = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap does not run tenChange
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_text, "field 'fifty_text' and method 'fiftyChange'");
    target.fifty_text = Utils.castView(view, R.id.fifty_text, "field 'fifty_text'", TextView.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fiftyChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_text, "field 'one_hundred_text' and method 'oneHundredChange'");
    target.one_hundred_text = Utils.castView(view, R.id.one_hundred_text, "field 'one_hundred_text'", TextView.class);
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneHundredChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.two_hundred_text, "field 'two_hundred_text' and method 'twoHundredChange'");
    target.two_hundred_text = Utils.castView(view, R.id.two_hundred_text, "field 'two_hundred_text'", TextView.class);
    view7f080513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoHundredChange();
      }
    });
    // edit_number is an EditText, but only its click is wired: editChange runs when the field is
    // tapped, not when its text changes.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    view7f080144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // start_scan, end_scan and change_text are click targets only, with no fragment field, so the
    // private view field is the binding's only reference to each.
    view = Utils.findRequiredView(source, R.id.start_scan, "method 'getStartScan'");
    view7f0803e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_scan, "method 'getEndScan'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_text, "method 'showServiceMoney'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalSettingllFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_sn = null;
    target.end_sn = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.edit_number = null;
    target.scrollView = null;

    // Each anonymous listener holds the fragment, so removing it stops these views from keeping
    // the fragment reachable.
    view7f08040e.setOnClickListener(null);
    view7f08040e = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
    view7f080513.setOnClickListener(null);
    view7f080513 = null;
    view7f080144.setOnClickListener(null);
    view7f080144 = null;
    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
