/*
 * Lists work reports in the shared approval layout, filling each row through bindWorkReportSimple.
 * A tap opens the approval detail screen for that report.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;

import java.util.ArrayList;

public class WorkReportAdapter extends ApprovalStatusAdapter<SDWorkReportEntity>
        implements AdapterView.OnItemClickListener {

    private Activity activity;

    public WorkReportAdapter(Activity activity) {
        // Begins with an empty list; the layout is fixed to activity_sale_apply.
        super(activity, new ArrayList<SDWorkReportEntity>(), R.layout.activity_sale_apply);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDWorkReportEntity data, int position) {
        bindWorkReportSimple(holder, data, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each extra re-reads the tapped item through parent.getItemAtPosition, which maps
        // positions past any header rows; id and bid both get the task id.
        Intent intent = new Intent(context, ApprovalWorkReportDetailActivity.class);
        intent.putExtra("id",((SDWorkReportEntity) parent.getItemAtPosition(position)).getTaskId());
        intent.putExtra("bid", ((SDWorkReportEntity)parent.getItemAtPosition(position)).getTaskId());
        intent.putExtra("approvalUserId", ((SDWorkReportEntity) parent.getItemAtPosition(position)).getApprovalUserId());
        intent.putExtra("approvalStatus", ((SDWorkReportEntity) parent.getItemAtPosition(position)).getApprovalStatus());
        // Request code 0 sends the result back to the hosting activity.
        activity.startActivityForResult(intent, 0);
    }

}
