/*
 * Connects NewMessageListActivity's RecyclerView, empty-state layout and top bar to their ids
 * under a root view, which defaults to the decor view. unbind clears them again and throws if it
 * is called a second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class NewMessageListActivity_ViewBinding implements Unbinder {
  private NewMessageListActivity target;

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent or bound to a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
  }

  @Override
  public void unbind() {
    NewMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.rl_empty = null;
    target.topBarView = null;
  }
}
