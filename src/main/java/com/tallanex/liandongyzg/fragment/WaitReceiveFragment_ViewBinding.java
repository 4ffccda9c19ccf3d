/*
 * Assigns WaitReceiveFragment's list view, refresh view and empty layout from the inflated source
 * view, checking each id and type as it goes, and sets all three back to null on unbind.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.pulltorefreshview.PullToRefreshView;

public class WaitReceiveFragment_ViewBinding implements Unbinder {
  private WaitReceiveFragment target;

  public WaitReceiveFragment_ViewBinding(WaitReceiveFragment target, View source) {
    this.target = target;

    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitReceiveFragment target = this.target;
    // The target reference doubles as the "still bound" flag: once cleared, any further unbind
    // call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;
    target.rl_empty = null;
  }
}
