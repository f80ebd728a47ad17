// Replaces baoyz SwipeMenuListView (com.baoyz.swipemenulistview, not served by any registry): the action buttons shown when a row is swiped open.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    /**
     * The context is dropped; the library's SwipeMenu keeps it and returns it from getContext().
     */
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
