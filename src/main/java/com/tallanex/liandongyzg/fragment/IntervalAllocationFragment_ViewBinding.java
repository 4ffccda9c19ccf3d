/*
 * Wires the views of IntervalAllocationFragment's layout into that fragment's fields and click
 * methods, following ButterKnife's Unbinder pattern. The constructor looks up each view by id
 * under the given root, assigns the typed fields, and attaches a debouncing click listener that
 * forwards to a fragment method. It also keeps its own reference to every clicked view. unbind()
 * must be called once, after the constructor, to null those fields and detach the listeners; a
 * second call throws.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class IntervalAllocationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so it also serves as the already-unbound
   * marker.
   */
  private IntervalAllocationFragment target;

  /**
   * Clicked views are kept here, and in the four fields after the constructor, only so unbind()
   * can detach their listeners. The three views bound just for clicks have no fragment field.
   */
  private View editNumberView;

  private View scanStartView;

  private View scanEndView;

  private View choiceLayoutView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong class.
   * A layout change therefore surfaces here as an exception whose text names the field and method.
   */
  public IntervalAllocationFragment_ViewBinding(final IntervalAllocationFragment target,
      View source) {
    this.target = target;

    View view;
    target.provider_name = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'provider_name'", TextView.class);
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // Looked up as a plain View first, so one reference serves both the typed cast into the field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    editNumberView = view;
    // The anonymous listener captures target, which is why unbind() must remove it. The debouncing
    // base class drops a repeat click that arrives before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    target.radio_group1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radio_group1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    tenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_text, "field 'fifty_text' and method 'fiftyChange'");
    target.fifty_text = Utils.castView(view, R.id.fifty_text, "field 'fifty_text'", TextView.class);
    fiftyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fiftyChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_text, "field 'one_hundred_text' and method 'oneHundredChange'");
    target.one_hundred_text = Utils.castView(view, R.id.one_hundred_text, "field 'one_hundred_text'", TextView.class);
    oneHundredTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneHundredChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.two_hundred_text, "field 'two_hundred_text' and method 'twoHundredChange'");
    target.two_hundred_text = Utils.castView(view, R.id.two_hundred_text, "field 'two_hundred_text'", TextView.class);
    twoHundredTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoHundredChange();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.scan_start, "method 'scanStart'");
    scanStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_end, "method 'scanEnd'");
    scanEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceLayout'");
    choiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceLayout();
      }
    });
  }

  /**
   * Declared after the constructor but still assigned in it, since field order does not matter in
   * Java. unbind() dereferences them, so they must be non-null between binding and unbinding.
   */
  private View tenTextView;

  private View fiftyTextView;

  private View oneHundredTextView;

  private View twoHundredTextView;

  @Override
  public void unbind() {
    IntervalAllocationFragment target = this.target;
    // A second call finds target null and throws, instead of dereferencing the view fields already
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provider_name = null;
    target.start_sn = null;
    target.end_sn = null;
    target.edit_number = null;
    target.radio_group1 = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.gridView = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the fragment through the listener's captured target.
    editNumberView.setOnClickListener(null);
    editNumberView = null;
    tenTextView.setOnClickListener(null);
    tenTextView = null;
    fiftyTextView.setOnClickListener(null);
    fiftyTextView = null;
    oneHundredTextView.setOnClickListener(null);
    oneHundredTextView = null;
    twoHundredTextView.setOnClickListener(null);
    twoHundredTextView = null;
    scanStartView.setOnClickListener(null);
    scanStartView = null;
    scanEndView.setOnClickListener(null);
    scanEndView = null;
    choiceLayoutView.setOnClickListener(null);
    choiceLayoutView = null;
  }
}
