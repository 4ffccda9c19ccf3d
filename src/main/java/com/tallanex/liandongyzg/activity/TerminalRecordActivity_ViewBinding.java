/*
 * Binds TerminalRecordActivity's detail views through ButterKnife and stores each found view in
 * the matching activity field. Only the back ImageView gets a debounced click listener, which
 * calls back(). unbind clears those fields and that single listener, and may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.CustomListView;

public class TerminalRecordActivity_ViewBinding implements Unbinder {
  private TerminalRecordActivity target;

  /**
   * Holds the back view, the only view given a listener, so unbind can detach it.
   */
  private View backView;

  /**
   * Searches the decor view, so setContentView must already have run, as it does in onCreate
   * before ButterKnife.bind.
   */
  public TerminalRecordActivity_ViewBinding(TerminalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRecordActivity_ViewBinding(final TerminalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // listView is cast to the app's CustomListView type; a layout that holds a different list
    // class fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.terminal_type = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminal_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.receive_person = Utils.findRequiredViewAsType(source, R.id.receive_person, "field 'receive_person'", TextView.class);
    target.receive_person_layout = Utils.findRequiredViewAsType(source, R.id.receive_person_layout, "field 'receive_person_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TerminalRecordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terminal_number = null;
    target.way = null;
    target.time = null;
    target.listView = null;
    target.terminal_type = null;
    target.back = null;
    target.title_text = null;
    target.receive_person = null;
    target.receive_person_layout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
