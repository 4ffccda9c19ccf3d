/*
 * Wires MyDiscountActivity's four view fields to their layout ids and clears them in unbind().
 * Each lookup is required, so a missing or mistyped view fails with the quoted field name. The
 * user_rule field maps to the use_rule id. No click listeners are attached, so unbind() only nulls
 * the fields and rejects a second call.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MyDiscountActivity_ViewBinding implements Unbinder {
  private MyDiscountActivity target;

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.user_rule = Utils.findRequiredViewAsType(source, R.id.use_rule, "field 'user_rule'", ListView.class);
    target.image_text = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'image_text'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.user_rule = null;
    target.image_text = null;
    target.text_money = null;
  }
}
