/*
 * Opens or downloads the file entity under a tapped row of FilePickerDialog. It reads the row's
 * entity from the dialog's adapter at the tapped position.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.FileDownloadTask;

class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FilePickerDialog dialog;

    FileItemClickListener(FilePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SDFileListEntity entity = (SDFileListEntity) dialog.adapter.getItem(position);
        // The picker activity is passed as the task's context, together with a true flag.
        new FileDownloadTask(dialog,true).openOrDownload(entity);
    }
}
