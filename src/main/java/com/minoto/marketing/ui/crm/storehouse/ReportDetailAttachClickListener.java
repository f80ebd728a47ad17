/*
 * On each click, starts StorageFileUtil's file picker for the report detail activity with the
 * attachment list given at construction.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

import com.minoto.marketing.util.StorageFileUtil;

import java.util.List;

class ReportDetailAttachClickListener implements View.OnClickListener {

    final SDCrmStorehouseReportDetailActivity activity;
    final List attachments;

    ReportDetailAttachClickListener(SDCrmStorehouseReportDetailActivity activity, List attachments) {
        this.activity = activity;
        this.attachments = attachments;
    }

    @Override
    public void onClick(View view) {
        StorageFileUtil.startFilePicker(activity, attachments);
    }

}
