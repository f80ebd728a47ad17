/*
 * Runs on the UI thread after the chat logout succeeds and tears the session down.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;

import com.minoto.im.manager.ImManager;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.LinkedList;

class SettingsLogoutRunnable implements Runnable {

    SettingsLogoutRunnable(SettingsLogoutCallback logoutcallback) {
        callback = logoutcallback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        LinkedList linkedlist = SDApplication.getInstance().getActivityStack();
        // Every non-null activity on the application's stack is finished, which can include the
        // settings activity itself.
        for (int i = 0; i < linkedlist.size(); i++)
            if (linkedlist.get(i) != null)
                ((Activity) linkedlist.get(i)).finish();

        ImManager.getInstance().logout();
        // The login screen is started before the login flag is set to false and the settings
        // activity finished.
        callback.activity.startActivity(new Intent(callback.activity, SDLoginActivity.class));
        PreferenceUtil.put(callback.activity, "is_login", false);
        callback.activity.finish();
    }

    final SettingsLogoutCallback callback;
}
