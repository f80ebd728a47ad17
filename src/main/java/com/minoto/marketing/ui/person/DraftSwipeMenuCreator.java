/*
 * Builds the swipe menu for each draft row: a single delete item with a fixed RGB background, a
 * width of 90 dp and a delete icon.
 */
package com.minoto.marketing.ui.person;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.minoto.marketing.R;
import com.minoto.marketing.util.DensityUtil;

class DraftSwipeMenuCreator implements SwipeMenuCreator {
    final SDDraftActivity activity;

    DraftSwipeMenuCreator(SDDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                activity.getApplicationContext());
        openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // DensityUtil converts 90 dp to pixels for the current screen density, so the item keeps
        // the same physical width on every device.
        openItem.setWidth(DensityUtil.dp2px(activity, 90.0F));
        openItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(openItem);
    }
}
