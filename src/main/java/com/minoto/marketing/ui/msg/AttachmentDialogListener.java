package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;
import com.minoto.marketing.view.dialog.AcquireMethodListener;
import com.minoto.marketing.view.dialog.ToastUtil;
import com.minoto.pickerimg.MultiImageSelectorActivity;

import java.io.File;

/**
 * Handles the camera and gallery choices for notice images, capped at nine images in total.
 */
class AttachmentDialogListener implements AcquireMethodListener {
    final SDTeamNoticeAddAtivity activity;
    final AcquireMethodDialog dialog;

    AttachmentDialogListener(SDTeamNoticeAddAtivity sdTeamNoticeAddAtivity,
                             AcquireMethodDialog acquireMethodDialog) {
        activity = sdTeamNoticeAddAtivity;
        dialog = acquireMethodDialog;
    }

    @Override
    public void onOptionOne(View source) {
        // The check blocks a tenth capture when nine images already exist, since it uses <.
        if (activity.imagePaths.size() < 9) {
            if (activity.attachFile == null) {
                // The camera directory is created lazily once and reused for later captures.
                activity.attachFile = new File(
                        StorageFileUtil.getSdCardPath(),
                        AppConstants.CAMERA_DIR);
            }
            if (!activity.attachFile.exists()) {
                activity.attachFile.mkdirs();
            }
            // The timestamp gives each capture a distinct name, e.g. sd_img_1700000000000.jpg.
            activity.imageFile = new File(activity.attachFile,
                    "sd_img_"
                            + System.currentTimeMillis()
                            + ".jpg");
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the photo to imageFile, so the result handler for request 18 reads
            // that path rather than intent data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(activity.imageFile));
            activity.startActivityForResult(intent, 18);
        } else {
            ToastUtil.showShort(activity.getString(R.string.maxsiexphoto));
        }
    }

    @Override
    public void onCancel(View source) {
        dialog.cancel();
    }

    @Override
    public void onOptionTwo(View source) {
        // The check shows the cap toast instead of the gallery when nine images already exist.
        if (activity.imagePaths.size() < 9) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", false);
            //设置最多能选择的图片
            intent.putExtra("max_select_count", 9 - activity.imagePaths.size());
            // 图片选择模式
            intent.putExtra("select_count_mode", 1);
            // Request code 19 identifies gallery results apart from camera results (18).
            activity.startActivityForResult(intent, 19);
        } else {
            ToastUtil.showShort(activity.getString(R.string.maxsiexphoto));
        }
    }
}
