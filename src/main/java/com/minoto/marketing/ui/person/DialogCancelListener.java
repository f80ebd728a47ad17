/*
 * Clears MeFragment's uploading flag when the upload progress dialog is cancelled, so that
 * UploadCallback afterwards only dismisses the dialog and ignores the reply.
 */
package com.minoto.marketing.ui.person;

import android.content.DialogInterface;

 class DialogCancelListener implements DialogInterface.OnCancelListener {
     DialogCancelListener(MeFragment meFragment) {
        owner = meFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.uploading = false;
    }

    private final MeFragment owner;
}
