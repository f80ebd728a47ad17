/*
 * Shows or hides the menu popup anchored to the clicked view; each click flips its state through
 * toggle.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class ErweimaClickListener implements View.OnClickListener {

    ErweimaClickListener(ErweimaActivity erweimaactivity, MenuPopupWindow menupopupwindow) {
        activity = erweimaactivity;
        popup = menupopupwindow;
    }

    @Override
    public void onClick(View view) {
        popup.toggle(view);
    }

    final ErweimaActivity activity;
    final MenuPopupWindow popup;
}
