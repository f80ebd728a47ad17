/*
 * A click handler whose only effect is hiding the conversation list fragment's soft keyboard.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final ConversationListFragment fragment;

    HomeRefreshClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
    }
}
