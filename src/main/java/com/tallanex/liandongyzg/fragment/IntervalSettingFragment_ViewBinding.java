/*
 * Binds IntervalSettingFragment to the views under a root View in the ButterKnife style. The
 * constructor resolves each required id, fills the fragment's typed fields, and installs debounced
 * click listeners that call the matching fragment methods. It records each clicked view here for
 * later cleanup. unbind() reverses all of this once; calling it again throws
 * IllegalStateException.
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

public class IntervalSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(), where setting it to null marks the binding as
   * released.
   */
  private IntervalSettingFragment target;

  /**
   * References to the eight clicked views exist only so unbind() can clear their listeners. The
   * scan and change_text views have no matching field on the fragment.
   */
  private View tenTextView;

  private View fiftyTextView;

  private View oneHundredTextView;

  private View twoHundredTextView;

  private View editNumberView;

  private View startScanView;

  private View endScanView;

  private View changeTextView;

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException, with
   * the quoted field or method name in its text. Any fields assigned before that point stay set.
   */
  public IntervalSettingFragment_ViewBinding(final IntervalSettingFragment target, View source) {
    this.target = target;

    View view;
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // One untyped lookup feeds both the cast into ten_text and the listener setup below.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    tenTextView = view;
    // The debouncing listener suppresses a second click that arrives before its posted re-enable,
    // then forwards to tenChange(). Because it captures target, unbind() has to remove it.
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
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    editNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    // Wired for clicks only; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.start_scan, "method 'getStartScan'");
    startScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_scan, "method 'getEndScan'");
    endScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndScan();
      }
    });
    // Clicks on change_text call showServiceMoney(); the names differ, so the lookup message is
    // what ties them together.
    view = Utils.findRequiredView(source, R.id.change_text, "method 'showServiceMoney'");
    changeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalSettingFragment target = this.target;
    // A repeated unbind() stops here, before touching the view fields that the first call already
    // nulled.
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

    // Clearing each listener before dropping the view reference means the view no longer reaches
    // the fragment through the captured target.
    tenTextView.setOnClickListener(null);
    tenTextView = null;
    fiftyTextView.setOnClickListener(null);
    fiftyTextView = null;
    oneHundredTextView.setOnClickListener(null);
    oneHundredTextView = null;
    twoHundredTextView.setOnClickListener(null);
    twoHundredTextView = null;
    editNumberView.setOnClickListener(null);
    editNumberView = null;
    startScanView.setOnClickListener(null);
    startScanView = null;
    endScanView.setOnClickListener(null);
    endScanView = null;
    changeTextView.setOnClickListener(null);
    changeTextView = null;
  }
}
