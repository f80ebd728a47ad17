/*
 * Serves the three buttons of the acquire-method dialog for a new avatar. Option one starts the
 * camera writing to a fresh file, option two opens the gallery picker, and cancel closes the
 * dialog. Both pickers report back to SDPersonalAlterActivity through startActivityForResult, with
 * request codes 18 and 19.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;
import com.minoto.marketing.view.dialog.AcquireMethodListener;

import java.io.File;

class AvatarPickListener implements AcquireMethodListener {

	final SDPersonalAlterActivity activity;
	final AcquireMethodDialog dialog;
	AvatarPickListener(SDPersonalAlterActivity atv, AcquireMethodDialog dia) {
		activity = atv;
		dialog = dia;
	}

	@Override
	public void onOptionOne(View v) {
		// The image directory is created on first use and kept on the activity for later captures.
		if (activity.imageDir == null) {
			activity.imageDir = new File(StorageFileUtil.getSdCardPath(), AppConstants.IMAGE_DIR);
		}
		if (!activity.imageDir.exists()) {
			activity.imageDir.mkdirs();
		}
		// The timestamp gives each capture its own file name. captureUri is kept on the activity
		// so the result handler can find the photo.
		activity.captureFile = new File(activity.imageDir, "sd_img_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.captureUri = Uri.fromFile(activity.captureFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri);
		activity.startActivityForResult(intent,
				18);
	}

	@Override
	public void onCancel(View v) {
		dialog.cancel();
	}

	@Override
	public void onOptionTwo(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 19);
	}

}
