/*
 * Outcomes of a version check: no update, a failed check, or the user's cancel or ok on the update
 * dialog.
 */
package com.minoto.marketing.ui.home;

import com.minoto.marketing.bean.dao.SDVersionEntity;

public interface VersionUpdateListener {
	public void onNoUpdate();

	public void onUpdateFailed();

	public void cancel();

	public void ok(boolean isDownloadForce, SDVersionEntity info, String filePath);
}
