/*
 * Handles the result of the avatar upload started by MeFragment.uploadFiles. While the fragment
 * still flags an upload, the reply is parsed into a string map and its icon value is used. A
 * present icon evicts the old cached head image, a non-empty one is also saved to the database and
 * shown, and a success toast follows. A missing icon gives the failure toast.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class UploadCallback implements UploadListener {

    UploadCallback(MeFragment meFragment, ProgressDialog progressdialog) {
        owner = meFragment;
        progressDialog = progressdialog;
    }


    @Override
    public void onProgress(int current, int total) {

    }

    @Override
    public void onResponse(SDResponseInfo responseInfo,
                           HashMap<String, Object> filelist) {
        // A cancelled dialog clears uploading, so a late reply only dismisses the dialog and
        // leaves the avatar unchanged.
        if (owner.uploading) {
            Gson gson = new Gson();
            String response = responseInfo.result.toString();
            Map<String, String> objmap = (Map<String, String>) gson.fromJson(response,
                    new StringMapTypeToken(this).getType());
            String iconUrl = objmap.get("icon");
            // With no "icon" key, the dialog is closed and the failure toast is shown.
            if (iconUrl != null) {
                if (owner.imagePath != null) {
                    owner.saveHeadLocally(AppConstants.IMAGE_DIR, iconUrl);
                }
                // An empty icon still counts as a success, but nothing is saved or reloaded.
                if (!iconUrl.equals("")) {
                    owner.saveIconToDb(iconUrl);
                    owner.loadHeadImage(iconUrl);
                }
                progressDialog.dismiss();
                ToastUtil.showLong(owner.getString(R.string.person_picuploadsuccess));
            } else {
                progressDialog.dismiss();
                ToastUtil.showLong(owner.getString(R.string.person_picuploadfail));
            }
        } else {
            progressDialog.dismiss();
            return;
        }
    }


    @Override
    public void onError(Exception exception) {
        // Transport errors show the same failure toast as a reply that has no icon.
        progressDialog.dismiss();
        ToastUtil.showLong(owner.getString(R.string.person_picuploadfail));
    }

    private final MeFragment owner;
    private final ProgressDialog progressDialog;
}
