/*
 * Toggles the detail screen's popup menu on each click, anchored on the first child of its
 * right-hand layout.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

class DetailViewClickListener implements View.OnClickListener {
    final MailDetailActivity activity;
    DetailViewClickListener(MailDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupMenu.toggle(activity.rightLayout.getChildAt(0));
    }
}
