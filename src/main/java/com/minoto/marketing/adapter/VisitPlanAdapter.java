/*
 * Lists visit plans with title, creation date, an approval status typed 拜访, and the plan user's
 * real name. Tapping a row opens the plan's detail screen for result.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.VisitPlan;
import com.minoto.marketing.ui.crm.visit.VisitPlanDetailActivity;
import com.minoto.marketing.util.DateUtil;

import java.util.ArrayList;

public class VisitPlanAdapter extends ApprovalStatusAdapter<VisitPlan> implements AdapterView.OnItemClickListener {

    private Activity activity;

    public VisitPlanAdapter(Activity activity) {
        super(activity, new ArrayList<VisitPlan>(), R.layout.activity_sale_apply);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, VisitPlan data, int position) {
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(data.getCreateTime()));
        bindApprovalStatus(holder, data.getApprovalStatus(),
                "拜访", data.getApprovalUserName(), false);
        // getUserEntity must be non-null for every plan shown here.
        holder.setText(R.id.user_name, data.getUserEntity().getRealName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes through parent.getItemAtPosition, so list headers are accounted for.
        // The detail screen receives the task id as both id and bid, plus the approval user id and
        // status.
        VisitPlan ap = (VisitPlan) parent.getItemAtPosition(position);
        Intent intent = new Intent(context, VisitPlanDetailActivity.class);
        intent.putExtra("id", ap.getTaskId());
        intent.putExtra("bid", ap.getTaskId());
        intent.putExtra("approvalUserId", ap.getApprovalUserId());
        intent.putExtra("approvalStatus", ap.getApprovalStatus());
        // Request code 0 returns the result to the hosting activity.
        activity.startActivityForResult(intent, 0);
    }
}
