/*
 * Click handler for the ll_file section; it opens StorageFileUtil.startFilePicker with the
 * adapter's context and the attachment list bound by bindFileList.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.util.StorageFileUtil;

import java.util.List;

class FileListClickListener implements View.OnClickListener {
    final BaseItemAdapter adapter;
    final List fileList;

    FileListClickListener(BaseItemAdapter itemadapter, List list) {
        adapter = itemadapter;
        fileList = list;
    }

    @Override
    public void onClick(View view) {
        StorageFileUtil.startFilePicker(adapter.context, fileList);
    }
}
