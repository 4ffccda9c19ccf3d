// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout
// (own code written from this app's callers; not the library's source).
package com.scwang.smartrefresh.layout.api;

/**
 * What the refresh listeners and the header creator get: the layout being pulled.
 */
public interface RefreshLayout {

    /**
     * Sets the header colours from colour resources: the first is the background, the second the
     * text colour.
     */
    void setPrimaryColorsId(int... primaryColorId);
}
