/*
 * Opens the draft screen's top menu, which holds a single delete-all entry, and lets the activity
 * handle item clicks.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class DraftMenuClickListener implements View.OnClickListener {
    final SDDraftActivity activity;

    DraftMenuClickListener( SDDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is built on the first click and kept in the activity; later clicks reuse it,
        // and toggle shows or hides it anchored to the clicked view.
        if (activity.menuPopup == null) {
            List<MyMenuItem> items = new ArrayList<>();
            items.add(new MyMenuItem("全部删除", R.drawable.topmenu_draft_del));
            activity.menuPopup = new MenuPopupWindow(activity, items, 3);
            activity.menuPopup.setOnItemClickListener(activity);
        }
        activity.menuPopup.toggle(v);
    }
}
