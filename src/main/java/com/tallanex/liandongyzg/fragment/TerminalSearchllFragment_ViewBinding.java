/*
 * Connects TerminalSearchllFragment to its inflated layout. The constructor finds each required
 * view by id, casts it into the fragment's fields, and routes the search and scan clicks to
 * searchInfo and getSN. The two clickable views are held in fields so unbind can remove their
 * listeners. unbind nulls the fragment's view fields and may be called only once.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class TerminalSearchllFragment_ViewBinding implements Unbinder {
  private TerminalSearchllFragment target;

  private View view7f080383;

  private View view7f080375;

  public TerminalSearchllFragment_ViewBinding(final TerminalSearchllFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or its view has the wrong type, so the layout
    // must provide all six ids.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
    // search is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchInfo'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f080383 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts a single
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo();
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    // scan is only a click target and has no fragment field.
    view = Utils.findRequiredView(source, R.id.scan, "method 'getSN'");
    view7f080375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSN();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalSearchllFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.sn_edit = null;
    target.search = null;
    target.rl_empty = null;
    target.listView = null;

    // Removing the listeners drops their references to the fragment.
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
  }
}
