/*
 * Binds warehouse report entities into the shared approval-list row and opens the report detail
 * screen when a row is tapped. convert shows an approval-status badge labelled "仓库", the formatted
 * creation time, the report name and the submitter's real name. onItemClick reads the tapped
 * entity back through the AdapterView, so the position it gets is the one the list reports. Only
 * the entity's task id is handed to the detail screen. The adapter starts with an empty list, so
 * no rows appear until items are added.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseReportListDetailActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class CrmStoreHouseReportAdapter extends LayoutListAdapter<SDWorkHouseReportEntity>
        implements AdapterView.OnItemClickListener {

    private Activity mActivity;


    public CrmStoreHouseReportAdapter(Activity activity) {
        super(activity, new ArrayList<SDWorkHouseReportEntity>(), R.layout.activity_sale_apply);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDWorkHouseReportEntity sdWorkHouseReportEntity, int position) {
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // ApprovalStatusHelper maps the numeric approval status to the badge's text and style, so
        // every approval list shows the same status the same way.
        ApprovalStatusHelper.getInstance().setApprovalStatus(context, changeStatusView, sdWorkHouseReportEntity.getApprovalStatus(), "仓库");
        holder.setText(R.id.time, DateUtil.toDateString(sdWorkHouseReportEntity.getCreateTime()));
        holder.setText(R.id.title, sdWorkHouseReportEntity.getName());
        holder.setText(R.id.user_name,sdWorkHouseReportEntity.getUserEntity().getRealName());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(context, SDCrmStorehouseReportListDetailActivity.class);
        // The detail screen gets only "taskId" and nothing else from the entity.
        context.startActivity(intent.putExtra("taskId", ((SDWorkHouseReportEntity)adapterView.getItemAtPosition(position)).getTaskId()));
    }
}
