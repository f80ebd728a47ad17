/*
 * Runs on the UI thread after the chat sign-out succeeds. It dismisses the progress dialog and
 * finishes every activity on the application's activity stack. It then logs out of the IM manager,
 * opens the login screen, blanks the stored passwords, sets is_login to false and finishes the
 * password screen.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;

import com.minoto.im.manager.ImManager;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.LinkedList;

class PswChangeLogoutRunnable implements Runnable {
        final PswChangeLogoutCallback callback;

        PswChangeLogoutRunnable(PswChangeLogoutCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.progressDialog.dismiss();
            SDApplication.getInstance();
            LinkedList<Activity> activityStack = SDApplication
                    .getActivityStack();
            // Each non-null entry is finished in stack order, and null slots are skipped.
            for (int i = 0; i < activityStack.size(); i++) {// 将所有Activity清空,处理掉再登陆
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            ImManager.getInstance().logout();
            // The login screen is started after the loop, then pwd and aes_pwd are set to empty
            // strings and is_login to false.
            callback.activity.startActivity(new Intent(callback.activity, SDLoginActivity.class));
            PreferenceUtil.put(callback.activity, "pwd", "");
            PreferenceUtil.put(callback.activity, "aes_pwd", "");
            PreferenceUtil.put(callback.activity, "is_login", false);
            callback.activity.finish();
        }
    }
