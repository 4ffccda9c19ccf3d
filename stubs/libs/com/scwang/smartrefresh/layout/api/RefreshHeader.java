// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshHeader
// (own code written from this app's callers; not the library's source).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {

    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;

    View getView();

    /** Colour values (not ids): background, then text. */
    void setPrimaryColors(int... colors);

    /** One of STATE_PULL, STATE_RELEASE, STATE_REFRESHING. */
    void onStateChanged(int state);
}
