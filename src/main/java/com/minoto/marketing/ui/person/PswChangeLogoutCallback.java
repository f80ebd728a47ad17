package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;
import com.minoto.marketing.SDApplication;

/**
 * Finishes the local logout once the chat sign-out call succeeds; on an error the dialog closes.
 * Progress does nothing.
 */
class PswChangeLogoutCallback implements EMCallBack {
    final SDPersonAlterPswActivity activity;
    final ProgressDialog progressDialog;

    PswChangeLogoutCallback(SDPersonAlterPswActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess() {
        // The callback may run off the main thread, so the UI work is posted to it.
        SDApplication.getInstance().logout();
        activity.runOnUiThread(new PswChangeLogoutRunnable(this));

    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new LogoutFailedRunnable(progressDialog));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
