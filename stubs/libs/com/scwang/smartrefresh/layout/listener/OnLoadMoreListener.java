// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
// (own code written from this app's callers; not the library's source).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the content, scrolled to its end, is pulled up past the footer and released. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
