/*
 * Receives the result of the IM sign-out started by MeFragment.logout. On success it also runs the
 * app's own logout and posts MeLogoutRunnable to the UI thread. On error it posts
 * LogoutFailedRunnable with the progress dialog. Progress reports are ignored.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;
import com.minoto.marketing.SDApplication;

class MeLogoutCallback implements EMCallBack {

    MeLogoutCallback(MeFragment meFragment, ProgressDialog progressdialog) {
        owner = meFragment;
        progressDialog = progressdialog;
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onSuccess() {
        SDApplication.getInstance().logout();
        owner.getActivity().runOnUiThread(new MeLogoutRunnable(this));
    }



    @Override
    public void onError(int arg0, String arg1) {
        owner.getActivity().runOnUiThread(new LogoutFailedRunnable(progressDialog));
    }

 
    /**
     * Both fields are package-visible so that MeLogoutRunnable can reach the fragment and the
     * dialog.
     */
    final MeFragment owner;
    final ProgressDialog progressDialog;
}
