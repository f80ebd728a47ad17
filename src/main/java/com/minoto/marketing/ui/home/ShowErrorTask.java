/*
 * Shows the result of a chat disconnect on the UI thread, choosing by error code. Code -1023 opens
 * the account-removed dialog. Code -1014 restarts OutMainAcitity with the "conflict" extra and
 * shows the conflict dialog. Any other code reveals the conversation fragment's error bar with one
 * of two texts, depending on whether the device has a network.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

class ShowErrorTask implements Runnable {
    final ChatConnectionListener listener;
    final int errorCode;
    /**
     * Shown when the device has a network; ChatConnectionListener fills it with the chat-server
     * connection message.
     */
    final String connectedText;
    /**
     * Shown when the device has no network at all.
     */
    final String disconnectedText;

    ShowErrorTask(ChatConnectionListener paramChatConnectionListener, int paramInt, String paramString1, String paramString2) {
        listener = paramChatConnectionListener;
        errorCode = paramInt;
        connectedText = paramString1;
        disconnectedText = paramString2;
    }

    @Override
    public void run() {
        if (errorCode == -1023) {
            listener.activity.showAccountRemovedDialog();
        } else if (errorCode == -1014) {
            Intent localIntent = new Intent(listener.activity, OutMainAcitity.class);
            // The new-task flag is combined with a second raw flag value to start this activity.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 32768);
            localIntent.putExtra("conflict", true);
            listener.activity.startActivity(localIntent);
            listener.activity.showConflictDialog();
        } else if ((listener.activity.conversationFragment != null) && (listener.activity.conversationFragment.errorLayout != null)) {
            listener.activity.conversationFragment.errorLayout.setVisibility(View.VISIBLE);
            if (com.easemob.util.NetUtils.hasNetwork(listener.activity)) {
                listener.activity.conversationFragment.errorText.setText(connectedText);
            } else {
                listener.activity.conversationFragment.errorText.setText(disconnectedText);
            }
        }
    }
}
