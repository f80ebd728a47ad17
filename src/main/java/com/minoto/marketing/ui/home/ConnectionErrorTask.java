/*
 * Runs on the UI thread after a chat disconnect and reacts according to the error code. Account
 * removal and login elsewhere both log out, switch the app to experience mode and show a dialog.
 * Any other code shows the chat list's error banner, with a message chosen by network state.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.SDApplication;

class ConnectionErrorTask implements Runnable {
    final ConnectionStateListener owner;
    final int error;
    final String stringChatServerConnection;
    final String stringCurrentNetwork;

    ConnectionErrorTask(ConnectionStateListener owner, int error, String stringChatServerConnection, String stringCurrentNetwork) {
        this.owner = owner;
        this.error = error;
        this.stringChatServerConnection = stringChatServerConnection;
        this.stringCurrentNetwork = stringCurrentNetwork;
    }

    @Override
    public void run() {
        if (error == -1023) {// 显示帐号已经被移除
            owner.activity.showUserRemovedDialog();
            SDApplication.getInstance().logout();
            SDApplication.getInstance().setExperienceMode(true);
        } else if (error == -1014) {
            // 显示帐号在其他设备登陆dialog
            Intent intent = new Intent(owner.activity, SDMainActivity.class);
            // For a login elsewhere, the main activity is restarted with the "conflict" extra
            // before logging out, and the conflict dialog is shown last.
            intent.putExtra("conflict", true);
            owner.activity.startActivity(intent);
            SDApplication.getInstance().logout();
            SDApplication.getInstance().setExperienceMode(true);
            owner.activity.showConflictDialog();
        } else if (owner.activity.chatFragment != null && owner.activity.chatFragment.errorLayout != null) {
            owner.activity.chatFragment.errorLayout.setVisibility(View.VISIBLE);
            // With a network present, the chat server connection message is shown; otherwise the
            // current-network message is shown.
            if (com.easemob.util.NetUtils.hasNetwork(owner.activity))
                owner.activity.chatFragment.errorText.setText(stringChatServerConnection);
            else
                owner.activity.chatFragment.errorText.setText(stringCurrentNetwork);

        }
    }
}
