/*
 * Clear-button handler that empties the conversation search box and hides the soft keyboard.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final ConversationListFragment fragment;

    SearchClearClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchBox.getText().clear();
        fragment.hideKeyboard();
    }
}
