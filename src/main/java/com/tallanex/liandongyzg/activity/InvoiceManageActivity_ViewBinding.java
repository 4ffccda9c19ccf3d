/*
 * Looks up the invoice list screen's views inside a root view and stores each one on
 * InvoiceManageActivity's fields; unbind later sets them back to null. Each lookup is required, so
 * a layout missing any of these ids fails when this object is built, and unbind may be called only
 * once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * Binds the invoice list screen's eight views. There are no click bindings; the top bar's
 * right text gets its listener in the activity.
 */
public class InvoiceManageActivity_ViewBinding implements Unbinder {
  private InvoiceManageActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_name_text = Utils.findRequiredViewAsType(source, R.id.no_name_text, "field 'no_name_text'", TextView.class);
    target.real_name_text = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name_text'", TextView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.trade_title = Utils.findRequiredViewAsType(source, R.id.trade_title, "field 'trade_title'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceManageActivity target = this.target;
    // Setting target to null before clearing the fields is what makes a second unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity meets null.
    target.topBarView = null;
    target.number = null;
    target.listView = null;
    target.no_name_text = null;
    target.real_name_text = null;
    target.add_number = null;
    target.layout = null;
    target.trade_title = null;
  }
}
