/*
 * Filters the conversation list on every text change, and shows the clear button only while the
 * search box holds text.
 */
package com.minoto.marketing.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final ConversationListFragment fragment;

    SearchTextWatcher(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.conversationAdapter.getFilter().filter(s);
        if (s.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
            // typing starts and stops.
            fragment.clearButton.setVisibility(View.INVISIBLE);
        }

    }
}
