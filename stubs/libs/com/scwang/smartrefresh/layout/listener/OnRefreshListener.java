// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.listener.OnRefreshListener
// (own code written from this app's callers; not the library's source).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the content is pulled down past the header and released. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
