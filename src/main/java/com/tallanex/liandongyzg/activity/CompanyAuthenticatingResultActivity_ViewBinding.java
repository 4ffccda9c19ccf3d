/*
 * Connects CompanyAuthenticatingResultActivity's seven views to its layout and routes the add_card
 * tap to addCard. unbind clears the fields and the listener exactly once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CompanyAuthenticatingResultActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticatingResultActivity target;

  private View viewAddCard;

  public CompanyAuthenticatingResultActivity_ViewBinding(
      CompanyAuthenticatingResultActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthenticatingResultActivity_ViewBinding(
      final CompanyAuthenticatingResultActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view of the wrong type, raises an error naming
    // the quoted field.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_card, "method 'addCard'");
    viewAddCard = view;
    // A debounced listener that holds the final target; rapid repeat taps reach addCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthenticatingResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.state = null;
    target.register_time = null;
    target.name = null;
    target.id_number = null;
    target.agreement = null;
    target.card = null;

    // Removing the listener stops the add_card view from keeping the activity reachable.
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
  }
}
