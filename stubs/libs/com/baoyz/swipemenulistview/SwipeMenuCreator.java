// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenuCreator
// (own code written from this app's callers; not the library's source).
package com.baoyz.swipemenulistview;

/** Fills the menu of each row of a SwipeMenuListView. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
