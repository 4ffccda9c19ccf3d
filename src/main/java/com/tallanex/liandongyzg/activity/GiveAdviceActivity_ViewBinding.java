/*
 * Binds GiveAdviceActivity's top bar and feedback field and sends clicks on submit_button to
 * submitButton through a debouncing listener. unbind clears both fields and that listener, and it
 * throws if called a second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class GiveAdviceActivity_ViewBinding implements Unbinder {
  private GiveAdviceActivity target;

  private View view2131231722;

  public GiveAdviceActivity_ViewBinding(GiveAdviceActivity target) {
    // Searches from the window decor view, so setContentView must run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GiveAdviceActivity_ViewBinding(final GiveAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.advice_text = Utils.findRequiredViewAsType(source, R.id.advice_text, "field 'advice_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitButton'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    GiveAdviceActivity target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.advice_text = null;

    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
