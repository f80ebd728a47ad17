/*
 * Handles the ok button for a required update. It hides both buttons, shows the progress bar and
 * reports true with the dialog's version entity and file path.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

class VersionUpdateDownloadListener implements View.OnClickListener {
    final VersionUpdateDialog dialog;

    VersionUpdateDownloadListener(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancelButton.setVisibility(View.GONE);
        dialog.okButton.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);

        dialog.callback.ok(true, dialog.versionInfo, dialog.filePath);
    }
}
