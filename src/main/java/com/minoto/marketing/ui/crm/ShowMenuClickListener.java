package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

/**
 * The title of the lead list: opens or closes the list filter menu under it.
 */
class ShowMenuClickListener implements View.OnClickListener {
    final SDCrmClueActivity activity;
    final MenuPopupWindow menuPopup;

    ShowMenuClickListener(SDCrmClueActivity activity, MenuPopupWindow menuPopup) {
        this.activity = activity;
        this.menuPopup = menuPopup;
    }

    @Override
    public void onClick(View v) {
        // The tapped title is the anchor, and a second tap closes the menu.
        menuPopup.toggle(v);
    }
}
