/*
 * Opens the shared top menu, anchored at the clicked view, for the add button that MeFragment puts
 * in its title bar.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.util.TopMenuHelper;

class TopMenuClickListener implements View.OnClickListener {
    TopMenuClickListener(MeFragment meFragment) {
        owner = meFragment;
    }

    @Override
    public void onClick(View v) {
        TopMenuHelper.getInstance(owner.getActivity()).showTopMenu(v);
    }

    private final MeFragment owner;
}
