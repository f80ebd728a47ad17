/*
 * Reacts to a broadcast whose "cmd_value" extra is "group_name" by fetching the group named in the
 * "to" extra on a new thread, which keeps the network call off the receiver's thread.
 */
package com.minoto.marketing.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupNameReceiver extends BroadcastReceiver {

    final SDMainActivity activity;

    GroupNameReceiver(SDMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String cmd = intent.getStringExtra("cmd_value");
        if (cmd.equals("group_name")) {
            String groupId = intent.getStringExtra("to");
            new Thread(new GroupNameFetchTask(this, groupId)).start();
        }
    }
}
