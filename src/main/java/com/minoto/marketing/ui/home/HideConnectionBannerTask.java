/*
 * Hides the chat list's connection error banner on the UI thread; nothing happens if the chat
 * fragment or its banner view has not been created yet.
 */
package com.minoto.marketing.ui.home;

import android.view.View;

class HideConnectionBannerTask implements Runnable {
    final ConnectionStateListener owner;

    HideConnectionBannerTask(ConnectionStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.chatFragment != null && owner.activity.chatFragment.errorLayout != null) {
            owner.activity.chatFragment.errorLayout.setVisibility(View.GONE);
        }
    }
}
