/*
 * Wires a CreateEPOSProfitModelActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It then attaches debounced click
 * listeners that forward taps to the activity's handler methods. The one-argument constructor
 * searches the window's decor view, so the layout must already be inflated or the required-view
 * lookups fail. The six clickable views are also kept in this object's fields so unbind can detach
 * their listeners; unbind clears everything and may be called only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class CreateEPOSProfitModelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and a null value marks the bindings as
   * already cleared.
   */
  private CreateEPOSProfitModelActivity target;

  /**
   * This and the next five view fields hold every view that got a click listener. Three of them
   * (top_back_btn, model_type_layout, notice) have no field in the activity, so these fields are
   * the only way unbind can reach them.
   */
  private View view2131231722;

  private View view2131231196;

  private View view2131231198;

  private View view2131231718;

  private View view2131231316;

  private View view2131231330;

  public CreateEPOSProfitModelActivity_ViewBinding(CreateEPOSProfitModelActivity target) {
    // The decor view is the window's root, so lookups cover the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEPOSProfitModelActivity_ViewBinding(final CreateEPOSProfitModelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has another type, so binding fails at once instead of leaving a
    // null field.
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // One lookup serves both the submit_button field and the submitCode listener; castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view2131231722 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on submit
    // normally reaches submitCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'setEPos'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike submitCode, setEPos receives the clicked view p0; setBigPos below does the same.
        target.setEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.model_type = Utils.findRequiredViewAsType(source, R.id.model_type, "field 'model_type'", TextView.class);
    target.transaction_layout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transaction_layout'", RelativeLayout.class);
    target.cash_back_layout = Utils.findRequiredViewAsType(source, R.id.cash_back_layout, "field 'cash_back_layout'", RelativeLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.model_layout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'model_layout'", RelativeLayout.class);
    target.rl_empty3 = Utils.findRequiredViewAsType(source, R.id.rl_empty3, "field 'rl_empty3'", RelativeLayout.class);
    // top_back_btn is bound only for its click, with no activity field, so its reference lives
    // solely in view2131231718.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.model_type_layout, "method 'showSeleectModel'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSeleectModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'showNotice'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotice();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEPOSProfitModelActivity target = this.target;
    // A second call to unbind lands here and throws, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields so a repeated call hits the check above even if a
    // later step fails.
    this.target = null;

    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.recyclerView = null;
    target.model_type = null;
    target.transaction_layout = null;
    target.cash_back_layout = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.model_layout = null;
    target.rl_empty3 = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // then the view reference itself is released.
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231718.setOnClickListener(null);
    view2131231718 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
