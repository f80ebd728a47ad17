package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;
import com.minoto.marketing.SDApplication;

/**
 * Finishes logout once the chat SDK logout succeeds; on an error the dialog closes and the user
 * stays logged in. Progress is ignored.
 */
class SettingsLogoutCallback implements EMCallBack {

    SettingsLogoutCallback(SettingsActivitiy activity, ProgressDialog progressdialog) {
        this.activity = activity;
        dialog = progressdialog;
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new LogoutFailedRunnable(dialog));
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onSuccess() {
        SDApplication.getInstance().logout();
        // The SDK may call back off the main thread, so UI work is posted to the UI thread.
        activity.runOnUiThread(new SettingsLogoutRunnable(this));
    }

    final SettingsActivitiy activity;
    final ProgressDialog dialog;
}
