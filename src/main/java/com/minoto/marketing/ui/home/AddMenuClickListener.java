/*
 * Toggles the fragment's menu popup whenever the add button is clicked, passing the clicked view
 * to toggle.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

class AddMenuClickListener implements View.OnClickListener {
    final OutsideFragment fragment;

    AddMenuClickListener(OutsideFragment paramOutsideFragment) {
        this.fragment = paramOutsideFragment;
    }

    @Override
    public void onClick(View paramView) {
        this.fragment.menuPopup.toggle(paramView);
    }
}
