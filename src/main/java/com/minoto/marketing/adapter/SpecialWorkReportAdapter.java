/*
 * Lists special work reports with their approval status, and opens the matching detail screen for
 * result when a row is tapped.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;

import java.util.ArrayList;

public class SpecialWorkReportAdapter extends ApprovalStatusAdapter<SDWorkReportEntity>
        implements AdapterView.OnItemClickListener {

    private Activity activity;

    public SpecialWorkReportAdapter(Activity activity) {
        // Starts with an empty list, so rows appear only once items are added.
        super(activity, new ArrayList<SDWorkReportEntity>(), R.layout.activity_sale_apply);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDWorkReportEntity data, int position) {
       bindWorkReportItem(holder, data, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from parent.getItemAtPosition, which accounts for any list header rows in the
        // position, rather than from this adapter's list.
        Intent intent = new Intent(context, ApprovalSpecialWorkReportDetailActivity.class);
        intent.putExtra("id",((SDWorkReportEntity) parent.getItemAtPosition(position)).getTaskId());
        // Both id and bid carry the task id.
        intent.putExtra("bid", ((SDWorkReportEntity)parent.getItemAtPosition(position)).getTaskId());
        intent.putExtra("approvalUserId", ((SDWorkReportEntity) parent.getItemAtPosition(position)).getApprovalUserId());
        intent.putExtra("approvalStatus", ((SDWorkReportEntity) parent.getItemAtPosition(position)).getApprovalStatus());
        // Request code 0; the result returns to the hosting activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

}
