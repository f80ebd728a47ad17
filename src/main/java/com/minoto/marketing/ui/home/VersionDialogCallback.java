/*
 * Passes the update dialog's cancel and ok choices, unchanged, to the listener given to
 * checkVersion, reached through the owning VersionCheckCallback.
 */
package com.minoto.marketing.ui.home;

import com.minoto.marketing.bean.dao.SDVersionEntity;
import com.minoto.marketing.view.dialog.UpdateDialogListener;

class VersionDialogCallback implements UpdateDialogListener {

	final VersionCheckCallback owner;

	VersionDialogCallback(VersionCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void cancel() {
		owner.listener.cancel();
	}

	@Override
	public void ok(boolean isDownloadForce, SDVersionEntity info, String filePath) {
		owner.listener.ok(isDownloadForce, info, filePath);
	}
}
