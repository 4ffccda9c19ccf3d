/*
 * Connects ChoiceServiceProviderActivity's list, empty view and search field to its layout. It
 * also routes the back and search taps to finishThis and searchData. unbind clears these
 * references once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class ChoiceServiceProviderActivity_ViewBinding implements Unbinder {
  private ChoiceServiceProviderActivity target;

  private View viewBack;

  private View viewSearchText;

  public ChoiceServiceProviderActivity_ViewBinding(ChoiceServiceProviderActivity target) {
    // Searches from the window's decor view, so any id in the content view is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceServiceProviderActivity_ViewBinding(final ChoiceServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    viewBack = view;
    // Debounced, so rapid repeat taps are ignored; the listener captures the target activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'searchData'");
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceServiceProviderActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.search_key = null;

    // Detaching the listeners releases the activity they capture; the view fields are nulled as
    // well.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
  }
}
