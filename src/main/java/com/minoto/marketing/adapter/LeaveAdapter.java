/*
 * Shows leave requests in the approval-list row and opens the leave approval detail on tap. Row
 * filling is left to the inherited bindLeaveItem. The tap handler sends the approval user id and
 * the task id to the detail screen.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;

import java.util.ArrayList;

public class LeaveAdapter extends ApprovalStatusAdapter<SDLeaveEntity>
        implements AdapterView.OnItemClickListener {

    private Activity mActivity;

    public LeaveAdapter(Activity activity) {
        super(activity, new ArrayList<SDLeaveEntity>(), R.layout.activity_sale_apply);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDLeaveEntity leaveEntity, int position) {
        // The third argument passed to the shared binder is false.
        bindLeaveItem(holder, leaveEntity, false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(context, ApprovalLeaveDetailActivity.class);
        intent.putExtra("approvalUserId", ((SDLeaveEntity) adapterView.getItemAtPosition(position)).getApprovalUserId());
        // The same task id is sent under both "approval_id" and "bid", so the detail screen can
        // read it by either key.
        intent.putExtra("approval_id",((SDLeaveEntity) adapterView.getItemAtPosition(position)).getTaskId());
        intent.putExtra("bid", ((SDLeaveEntity) adapterView.getItemAtPosition(position)).getTaskId());
        context.startActivity(intent);
    }
}
