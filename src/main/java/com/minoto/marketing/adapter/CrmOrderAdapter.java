/*
 * Shows CRM order rows, optionally from a pre-filled item list, and opens the order detail screen
 * for a tapped row.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.ui.crm.order.OrderDetailActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;
import java.util.List;

public class CrmOrderAdapter extends LayoutListAdapter<SDCrmOrderEntity> implements
		AdapterView.OnItemClickListener {

	public CrmOrderAdapter(Activity activity) {
		super(activity, new ArrayList<SDCrmOrderEntity>(), R.layout.activity_sale_apply);
	}

	public CrmOrderAdapter(Activity activity, List<SDCrmOrderEntity> items) {
		super(activity, items, R.layout.activity_sale_apply);
	}

	@Override
	public void convert(CommonViewHolder holder, SDCrmOrderEntity item, int position) {
		holder.setText(R.id.title, item.getTitle());
		// The creation time is shown as stored, without the date formatting the other adapters
		// apply.
		holder.setText(R.id.time, item.getCreatetime());
		// A missing user entity shows an empty name instead of throwing.
		if (null != item.getUserEntity()) {
			holder.setText(R.id.user_name, item.getUserEntity().getRealName());
		} else {
			holder.setText(R.id.user_name, "");
		}
		ChangeStatusView approvalView = holder.findView(R.id.apply_stauts);
		// ApprovalStatusHelper picks the badge text and state from the approval status and labels
		// it with the order string resource.
		ApprovalStatusHelper.getInstance().showStatus(context, approvalView, item.getApprovalStatus(), context.getString(R.string.crm_order));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The task id is a long and is passed under extr_task_id.
		long taskId = ((SDCrmOrderEntity)parent.getItemAtPosition(position)).getTaskId();
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("extr_task_id", taskId);
		context.startActivity(intent);
	}

}
