package com.minoto.marketing.ui.msg;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

/**
 * Toggles the list screen's menu popup anchored at the tapped view.
 */
class PopupClickListener implements View.OnClickListener {
    final SDTeamNoticeListActivity activity;
    final MenuPopupWindow popup;

    PopupClickListener(SDTeamNoticeListActivity activity,
                       MenuPopupWindow menuW) {
        this.activity = activity;
        popup = menuW;
    }

    @Override
    public void onClick(View v) {
        popup.toggle(v);
    }
}
