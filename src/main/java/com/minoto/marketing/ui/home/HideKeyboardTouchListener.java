/*
 * Hides the soft keyboard whenever the conversation list is touched.
 */
package com.minoto.marketing.ui.home;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final ConversationListFragment fragment;

    HideKeyboardTouchListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        fragment.hideKeyboard();
        // Returning false leaves the touch unconsumed, so the view still handles scrolling and
        // clicks.
        return false;
    }
}
