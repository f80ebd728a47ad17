/*
 * Shows warehouse query report rows with a read or unread badge and, on tap, opens that query's
 * detail screen for a result.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseQueryDetailActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class CrmStoreHouseQueryAdapter extends LayoutListAdapter<SDWorkHouseReportEntity> implements AdapterView.OnItemClickListener {
	
	private Activity activity;

	public CrmStoreHouseQueryAdapter(Activity activity) {
		super(activity, new ArrayList<SDWorkHouseReportEntity>(), R.layout.activity_sale_apply);
		this.activity = activity;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDWorkHouseReportEntity item, int position) {
		ChangeStatusView approvalView = holder.findView(R.id.apply_stauts);
		// The badge is hidden when the approver id is zero or negative.
		if (item.getApproveUserId()<=0) {
			approvalView.setVisibility(View.GONE);
		} else {
			approvalView.setVisibility(View.VISIBLE);
		}
		approvalView.setLeftName("仓库");
		// Only status 1 counts as read, with state 2; every other value, not just 0, shows unread
		// with state 0.
		if (item.getStatus() == 1) {
			approvalView.setRightName("已阅");
			approvalView.setStatus(2);
		} else {
			approvalView.setRightName("未阅");
			approvalView.setStatus(0);
		}
		
		holder.setText(R.id.time, DateUtil.toDateString(item.getCreateTime()));
		holder.setText(R.id.title, item.getTitle());
		// Each item must carry a user entity, because its real name is read without a null check.
		holder.setText(R.id.user_name, item.getUserEntity().getRealName());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, SDCrmStorehouseQueryDetailActivity.class);
		intent.putExtra("queryId", ((SDWorkHouseReportEntity)parent.getItemAtPosition(position)).getQueryId());
		intent.putExtra("status", ((SDWorkHouseReportEntity)parent.getItemAtPosition(position)).getStatus());
		// Passes the query id and status, using request code 1 so the caller can match the
		// returned result.
		activity.startActivityForResult(intent, 1);
	}

}
