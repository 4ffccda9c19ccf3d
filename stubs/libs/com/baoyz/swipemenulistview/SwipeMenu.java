// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenu
// (own code written from this app's callers; not the library's source).
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The items a row shows when it is swiped, in order. */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
