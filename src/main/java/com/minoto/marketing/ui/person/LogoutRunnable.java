/*
 * Completes a successful logout on the UI thread: dismisses the progress dialog, removes the
 * stored access token, logs out the application, finishes the activities on the application's
 * stack and opens the login screen.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;

import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.LinkedList;

class LogoutRunnable implements Runnable {
    final LogoutCallback parent;

    LogoutRunnable(LogoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        PreferenceUtil.remove(parent.activity, "access_token");
        SDApplication.getInstance().logout();
        // close every open activity before returning to the login screen
        LinkedList<Activity> list = SDApplication.getActivityStack();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                list.get(i).finish();
            }
        }
        // The login screen starts only after the loop, so it is not one of the activities finished
        // above; the settings activity clears its mail config and finishes last.
        Intent intent = new Intent(parent.activity, SDLoginActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.clearMailConfig();
        parent.activity.finish();
    }
}
