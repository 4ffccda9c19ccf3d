/*
 * Connects CreateBigPOSProfitModelActivity to its layout. The constructor looks up the top bar,
 * date text, name field, list and empty view and stores them on the activity. It also binds two
 * clickable views: submit_button calls submitCode and iv_data_picker calls getData. Both click
 * targets are kept in fields so that unbind, after nulling the activity's view fields, can detach
 * their listeners; unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CreateBigPOSProfitModelActivity_ViewBinding implements Unbinder {
  private CreateBigPOSProfitModelActivity target;

  /**
   * Holds the submit button so unbind can clear its click listener.
   */
  private View view2131231722;

  /**
   * Holds the date-picker icon so unbind can clear its click listener.
   */
  private View view2131231197;

  public CreateBigPOSProfitModelActivity_ViewBinding(CreateBigPOSProfitModelActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateBigPOSProfitModelActivity_ViewBinding(final CreateBigPOSProfitModelActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The submit view is both a field and a click target, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view2131231722 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_data_picker, "method 'getData'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBigPOSProfitModelActivity target = this.target;
    // A second unbind call throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.data_text = null;
    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;

    view2131231722.setOnClickListener(null);
    view2131231722 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
