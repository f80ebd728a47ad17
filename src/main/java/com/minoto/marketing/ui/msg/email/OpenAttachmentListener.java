/*
 * Opens the given attachment file with easemob's FileUtils.openFile, passing the activity,
 * whenever the bound view is clicked.
 */
package com.minoto.marketing.ui.msg.email;

import android.app.Activity;
import android.view.View;

import java.io.File;

class OpenAttachmentListener implements View.OnClickListener {
    final File file;
    final Activity activity;
    OpenAttachmentListener(Activity activity, File file){
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        com.easemob.util.FileUtils.openFile(file, activity);
    }
}
