/*
 * Item click handler for the special work report list: it first forwards the click to the
 * adapter's own onItemClick, then records the tapped item as the activity's reportEntity.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDWorkReportEntity;

class ApprovalSpecialWorkReportItemClickListener implements AdapterView.OnItemClickListener {
    final ApprovalSpecialWorkReportActivity activity;
    ApprovalSpecialWorkReportItemClickListener(ApprovalSpecialWorkReportActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.onItemClick(parent, view, position, id);

        activity.reportEntity = (SDWorkReportEntity) parent.getItemAtPosition(position);
    }
}
