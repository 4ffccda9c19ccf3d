/*
 * Binds three views from the fragment's layout into WaitDeliverFragment's fields and clears them
 * again on unbind. Each view is found by id and cast in the constructor, so a missing or wrongly
 * typed view throws during binding rather than later in the fragment.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.pulltorefreshview.PullToRefreshView;

public class WaitDeliverFragment_ViewBinding implements Unbinder {
  private WaitDeliverFragment target;

  public WaitDeliverFragment_ViewBinding(WaitDeliverFragment target, View source) {
    this.target = target;

    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitDeliverFragment target = this.target;
    // Nulling the target before clearing fields makes any second unbind throw here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;
    target.rl_empty = null;
  }
}
