/*
 * Reacts to the image-source chooser: option one starts the system camera, option two opens the
 * multi-image album picker, and cancel does nothing. Both options check the activity's imgPaths
 * size against the same limit. The camera path stores its output file in the activity's
 * cameraFile, where the activity can read it once the capture returns.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.dialog.AcquireMethodListener;
import com.minoto.marketing.view.dialog.ToastUtil;
import com.minoto.pickerimg.MultiImageSelectorActivity;

import java.io.File;

/**
 * Handles the choice between taking a photo and picking from the album.
 */
class SendMsgImageSourceListener implements AcquireMethodListener {

    final SendMsgBaseActivity activity;

    SendMsgImageSourceListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onOptionOne(View v) {
	// The camera output is written to external storage, so without a mounted SD card only a toast
	// is shown.
	if (StorageFileUtil.isSdCardMounted()) {
	    if (activity.imgPaths.size() <= 9) {
		// The camera directory is built once, kept on the activity and reused by later captures.
		if (activity.tempImageFile == null) {
		    activity.tempImageFile = new File(StorageFileUtil.getSdCardPath(),
			    AppConstants.cameraDirName);
		}
		if (!activity.tempImageFile.exists()) {
		    activity.tempImageFile.mkdirs();
		}
		// A millisecond timestamp in the name, as in sd_img_<millis>.jpg, gives each capture its
		// own file.
		activity.cameraFile = new File(activity.tempImageFile,
			"sd_img_" + System.currentTimeMillis() + ".jpg");

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
		activity.startActivityForResult(intent, 1000);
	    } else {
		ToastUtil.showShort(ResourceUtil.getString(activity, R.string.album_at_more_select));
	    }

	} else {
	    ToastUtil.showShort(ResourceUtil.getString(activity, R.string.sd_not_exist));
	}
    }

    @Override
    public void onCancel(View v) {

    }

    @Override
    public void onOptionTwo(View v) {
	if (activity.imgPaths.size() <= 9) {
	    Intent intent = new Intent(activity, MultiImageSelectorActivity.class);// 自定义相册
	    intent.putExtra("show_camera", false);
	    intent.putExtra("max_select_count", 9);
	    // The picker gets the current paths as its default selection and a cap of 9, so it starts
	    // from the images already chosen.
	    intent.putExtra("default_list", activity.imgPaths);
	    activity.startActivityForResult(intent, 1001);
	} else {
	    ToastUtil.showShort(ResourceUtil.getString(activity, R.string.album_at_more_select));
	}
    }
}
