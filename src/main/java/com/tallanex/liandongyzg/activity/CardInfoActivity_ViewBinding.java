/*
 * Connects CardInfoActivity to its layout. Five fields are filled from required views under a
 * root. Two views, the change-card row and the back button, forward debounced clicks to
 * toChangeCard and finishThis. unbind may run only once; it nulls those fields and detaches both
 * listeners.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  private View view7f080064;

  private View view7f080276;

  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    // With only the activity given, the window's decor view becomes the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.card_type = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'card_type'", TextView.class);
    target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", TextView.class);
    // The change-card row is both a field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.change_card_layout, "field 'change_card_layout' and method 'toChangeCard'");
    target.change_card_layout = Utils.castView(view, R.id.change_card_layout, "field 'change_card_layout'", LinearLayout.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    CardInfoActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name = null;
    target.time = null;
    target.card_type = null;
    target.card_number = null;
    target.change_card_layout = null;

    // Clearing the listeners stops these views from holding on to the activity through the
    // anonymous listeners.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
  }
}
