/*
 * Connects TerminalDetailActivity's annotated fields to views. The constructor finds each required
 * view by id under the given root and casts it to the field's type, and unbind later sets the
 * target and every one of those fields back to null. The one-argument constructor searches the
 * window's decor view, so the content view must already be set when it runs.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value means the bindings have already
   * been cleared.
   */
  private TerminalDetailActivity target;

  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, this throws with the quoted field name in the
    // message, so layout and field ids must stay in step.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.terminal_posnum = Utils.findRequiredViewAsType(source, R.id.terminal_posnum, "field 'terminal_posnum'", TextView.class);
    target.pos_type = Utils.findRequiredViewAsType(source, R.id.pos_type, "field 'pos_type'", TextView.class);
    target.terminal_provider = Utils.findRequiredViewAsType(source, R.id.terminal_provider, "field 'terminal_provider'", TextView.class);
    target.pos_model = Utils.findRequiredViewAsType(source, R.id.pos_model, "field 'pos_model'", TextView.class);
    target.active_state = Utils.findRequiredViewAsType(source, R.id.active_state, "field 'active_state'", TextView.class);
    target.terminal_time = Utils.findRequiredViewAsType(source, R.id.terminal_time, "field 'terminal_time'", TextView.class);
    target.user_model = Utils.findRequiredViewAsType(source, R.id.user_model, "field 'user_model'", TextView.class);
    target.save_time = Utils.findRequiredViewAsType(source, R.id.save_time, "field 'save_time'", TextView.class);
  }

  @Override
  public void unbind() {
    TerminalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call fails the check above instead
    // of running again.
    this.target = null;

    target.mTopBar = null;
    target.terminal_posnum = null;
    target.pos_type = null;
    target.terminal_provider = null;
    target.pos_model = null;
    target.active_state = null;
    target.terminal_time = null;
    target.user_model = null;
    target.save_time = null;
  }
}
