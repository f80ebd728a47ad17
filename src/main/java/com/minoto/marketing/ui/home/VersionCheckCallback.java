/*
 * Handles the server's answer to a version check. A failure whose message is "no related record"
 * and whose code is 500 counts as no update, and any other failure counts as a failed check. On
 * success, a newer server version shows the update dialog; an equal or older one reports no
 * update.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDVersionEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDVersionInfo;
import com.minoto.marketing.view.dialog.VersionUpdateDialog;

class VersionCheckCallback extends BaseHttpCallback {

	final VersionUpdater updater;

	final VersionUpdateListener listener;

	VersionCheckCallback(VersionUpdater updater, Class mClass, VersionUpdateListener listener) {
		super(mClass);
		this.updater = updater;
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		if ("没有相关记录".equals(message) && exception.getExceptionCode() == 500) {
			listener.onNoUpdate();
		} else {
			listener.onUpdateFailed();
		}
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDVersionInfo versionInfo = (SDVersionInfo) responseInfo.result;
		SDVersionEntity info = versionInfo.getData();
		// When the response carries no data, neither listener callback runs.
		if (info != null) {
			// For example, with currentVersionCode 12 a server versionCode of 13 shows the dialog,
			// while 12 or 11 calls onNoUpdate.
			if (updater.currentVersionCode < info.getVersionCode()) {
				// The dialog is kept on the updater so that dismissUpdateDialog can reach it
				// later. The file path comes from buildApkPath for the new version.
				updater.updateDialog = new VersionUpdateDialog(updater.context, info, updater.requester, updater.buildApkPath(info.getVersionCode()), updater.currentVersionCode, new VersionDialogCallback(this));
				updater.updateDialog.show();
			} else {
				listener.onNoUpdate();
			}
		}
	}
}
