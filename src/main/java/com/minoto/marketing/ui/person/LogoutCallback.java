/*
 * Reacts to the outcome of a logout: on success it removes the stored order approvals, sets the
 * login flag to false and runs LogoutRunnable on the UI thread; on error it runs
 * LogoutFailedRunnable there with the dialog.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;
import com.minoto.marketing.util.PreferenceUtil;

class LogoutCallback implements EMCallBack {
  final OutSettingActivity activity;
  final ProgressDialog dialog;

  LogoutCallback(OutSettingActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess() {
    PreferenceUtil.remove(activity, "orderApprovals");
    PreferenceUtil.put(activity,"login",false);
    activity.runOnUiThread(new LogoutRunnable(this));
  }

  @Override
  public void onError(int i, String s) {
    activity.runOnUiThread(new LogoutFailedRunnable(dialog));
  }

  @Override
  public void onProgress(int i, String s) {

  }
}
