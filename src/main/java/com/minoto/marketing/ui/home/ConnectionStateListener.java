/*
 * Listens for chat connection changes and posts the UI work to the main activity's thread. A
 * connect hides the chat list's error banner, and a disconnect hands the error code to
 * ConnectionErrorTask.
 */
package com.minoto.marketing.ui.home;

import com.minoto.marketing.R;

/**连接监听 */
class ConnectionStateListener implements com.easemob.EMConnectionListener {

    final SDMainActivity activity;

    ConnectionStateListener(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        activity.runOnUiThread(new HideConnectionBannerTask(this));
    }

    @Override
    public void onDisconnected(int error) {
        // Both texts are looked up here, so the posted task only has to pick one.
        String stringChatServerConnection = activity.getResources().getString(R.string.Less_than_chat_server_connection);
        String stringCurrentNetwork = activity.getResources().getString(R.string.the_current_network);
        activity.runOnUiThread(new ConnectionErrorTask(this, error, stringChatServerConnection, stringCurrentNetwork));
    }
}
