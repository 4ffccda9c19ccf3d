/*
 * Binds SuperNoticeFragment's list, empty view and pull-to-refresh container from the inflated
 * source with ButterKnife's required lookups, and unbind clears them again. With no click
 * handlers, no views are kept in this object; unbind throws if the bindings were already cleared.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.pulltorefreshview.PullToRefreshView;

public class SuperNoticeFragment_ViewBinding implements Unbinder {
  private SuperNoticeFragment target;

  /**
   * Each lookup fails if its id is missing from source or the view found there has another type.
   */
  public SuperNoticeFragment_ViewBinding(SuperNoticeFragment target, View source) {
    this.target = target;

    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    SuperNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonListViewShow = null;
    target.rl_empty = null;
    target.commonPullRefreshViewShow = null;
  }
}
