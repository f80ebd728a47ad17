package com.minoto.marketing.ui.home;

import android.view.View;

/**
 * Hides the chat error banner once the connection is restored.
 */
class HideBannerTask implements Runnable {
    final ChatConnectionListener listener;

    HideBannerTask(ChatConnectionListener paramChatConnectionListener) {
        listener = paramChatConnectionListener;
    }

    @Override
    public void run() {
        // Both the fragment and its banner may not exist yet, so either being null skips the
        // update.
        if ((listener.activity.conversationFragment != null) && (listener.activity.conversationFragment.errorLayout != null))
            listener.activity.conversationFragment.errorLayout.setVisibility(View.GONE);
    }
}
