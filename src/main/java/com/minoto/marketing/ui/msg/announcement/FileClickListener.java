/*
 * Click handler for the file attachment row. It passes the announcement's file list to
 * StorageFileUtil.startFilePicker, with the detail activity as context.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.view.View;

import com.minoto.marketing.util.StorageFileUtil;

import java.util.List;

class FileClickListener implements View.OnClickListener {
	final SDAnnouncementActivity activity;

	final List files;

	FileClickListener(SDAnnouncementActivity sdAnnouncementActivity,
			List fileList) {
		super();
		activity = sdAnnouncementActivity;
		files = fileList;
	}

	@Override
	public void onClick(View v) {
		StorageFileUtil.startFilePicker(activity, files);
	}
}
