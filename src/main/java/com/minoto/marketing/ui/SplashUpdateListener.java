/*
 * Reacts to the splash screen's version check. No update or a cancelled update continues to
 * checkLoginState, while accepting an update only dismisses the updater's dialog. A failed check
 * shows a dialog whose button or cancel is handled by listeners built from this one.
 */
package com.minoto.marketing.ui;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.minoto.marketing.bean.dao.SDVersionEntity;
import com.minoto.marketing.ui.home.VersionUpdateListener;
import com.minoto.marketing.ui.home.VersionUpdater;

class SplashUpdateListener implements VersionUpdateListener {

    final SDSplashActivity activity;
    private final VersionUpdater updateChecker;

    SplashUpdateListener(SDSplashActivity activity, VersionUpdater updateChecker) {
        this.activity = activity;
        this.updateChecker = updateChecker;
    }

    @Override
    public void ok(boolean forceUpdate, final SDVersionEntity entity, String changeLog) {
        updateChecker.dismissUpdateDialog();
    }

    @Override
    public void cancel() {
        activity.checkLoginState();
    }

    @Override
    public void onUpdateFailed() {
        // The positive button finishes the splash activity through SplashExitClickListener, and
        // since the dialog is cancelable, a cancel is handled by FinishOnCancelListener given this
        // listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("网络请求失败");
        builder.setMessage("网络请求失败，请设置网络后重新进入应用。");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new SplashExitClickListener(this));
        builder.setOnCancelListener(new FinishOnCancelListener(this));
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    public void onNoUpdate() {
        activity.checkLoginState();
    }
}
