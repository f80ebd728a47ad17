/*
 * On a click, hands the detail activity and the stored attachment list to
 * StorageFileUtil.startFilePicker.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.util.StorageFileUtil;

import java.util.List;

class AnnexPreviewClickListener implements View.OnClickListener {


    final BaseDetailAcitivity activity;
    /**
     * Held by reference and passed as-is when clicked.
     */
    final List list;

    AnnexPreviewClickListener(final BaseDetailAcitivity activity, List list) {
        this.activity=activity;
        this.list=list;
    }

    @Override
    public void onClick(View v) {
        StorageFileUtil.startFilePicker(activity, list);
    }

}
