/*
 * Reacts to the choices in the avatar source dialog that MeFragment opens. Option one starts a
 * camera capture that writes to a new timestamped JPEG under the fragment's imageDir, and the
 * result comes back as request code 18. Option two opens the gallery picker under request code 19.
 * Cancel closes the dialog. The file and its Uri are written straight into the fragment's fields
 * so that its onActivityResult can crop them later.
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

class AvatarDialogListener implements AcquireMethodListener {

    AvatarDialogListener(MeFragment meFragment, AcquireMethodDialog acquiremethoddialog) {
        owner = meFragment;
        pickDialog = acquiremethoddialog;
    }

    @Override
    public void onOptionOne(View v) {
        // imageDir is created on the first capture and reused afterwards, and the directories are
        // made if they are missing.
        if (owner.imageDir == null) {
            owner.imageDir = new File(StorageFileUtil.getSdCardPath(), AppConstants.CAMERA_DIR);
        }
        if (!owner.imageDir.exists()) {
            owner.imageDir.mkdirs();
        }
        // The millisecond timestamp gives each capture its own name, sd_img_<millis>.jpg, so an
        // earlier shot is not overwritten.
        owner.imageFile = new File(owner.imageDir, "sd_img_" + System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // photoUri has to be set before the camera starts, because a camera result with no Intent
        // is cropped from this Uri.
        owner.photoUri = Uri.fromFile(owner.imageFile);
        cameraIntent.putExtra("output", owner.photoUri);
        owner.startActivityForResult(cameraIntent, 18);
    }



    @Override
    public void onCancel(View v) {
        pickDialog.cancel();
    }



    @Override
    public void onOptionTwo(View v) {
        Intent picIntent = new Intent("android.intent.action.PICK");
        picIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        owner.startActivityForResult(picIntent, 19);
    }

    private final MeFragment owner;
    private final AcquireMethodDialog pickDialog;
}
