/*
 * Looks up the views of ModelDetailActivity under a root view and stores them in the activity's
 * fields, then routes clicks on the submit button to the activity's submitCode method. The
 * one-argument constructor uses the window's decor view as that root. unbind clears every stored
 * field and detaches the click listener, and it may run only once per binding.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class ModelDetailActivity_ViewBinding implements Unbinder {
  private ModelDetailActivity target;

  /**
   * Holds the submit button so that unbind can remove the click listener set on it; it is the only
   * view in this binding that gets a listener.
   */
  private View view7f0803ea;

  public ModelDetailActivity_ViewBinding(ModelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelDetailActivity_ViewBinding(final ModelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // Every lookup here is required, so a layout without one of these ids makes the constructor
    // throw instead of leaving a field null. The description string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view7f0803ea = view;
    // The debouncing listener ignores a click that comes before its reset has run, so a fast
    // double tap calls submitCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitCode();
      }
    });
    target.model_type = Utils.findRequiredViewAsType(source, R.id.model_type, "field 'model_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
  }

  @Override
  public void unbind() {
    ModelDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here with
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;
    target.model_type = null;
    target.recyclerView = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;

    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
  }
}
