/*
 * Opens or downloads the tapped document through FileDownloadTask.
 */
package com.minoto.marketing.ui.person;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.FileDownloadTask;

class DocumentItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    DocumentItemClickListener(Document2Activity document2activity) {
        this.activity = document2activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The click position counts header views, so they are subtracted before indexing
        // documentList; with one header, position 3 maps to entry 2.
        SDFileListEntity sdfilelistentity = (SDFileListEntity) activity.documentList.get(i - activity.listView.getHeaderViewsCount());
        new FileDownloadTask(activity, false).openOrDownload(sdfilelistentity);
    }

    final Document2Activity activity;
}
