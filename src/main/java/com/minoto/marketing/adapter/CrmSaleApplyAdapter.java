package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SaleApply;
import com.minoto.marketing.ui.crm.sale.SDSaleApplyDetailActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

/**
 * Shows sales application rows with an approval badge, date, title and applicant, and opens the
 * sales application detail screen on tap.
 */
public class CrmSaleApplyAdapter extends LayoutListAdapter<SaleApply> implements AdapterView.OnItemClickListener {

	private Activity activity;
	
	public CrmSaleApplyAdapter(Activity activity) {
		super(activity,new ArrayList<SaleApply>(),R.layout.activity_sale_apply);
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SaleApply item = (SaleApply)parent.getItemAtPosition(position);
		// Passes only the task id, under taskId, and starts the screen without waiting for a
		// result.
		context.startActivity(new Intent(context,SDSaleApplyDetailActivity.class).putExtra("taskId",item.getTaskId()));		
	}

	@Override
	public void convert(CommonViewHolder holder, SaleApply item, int position) {
		ChangeStatusView approvalView = holder.findView(R.id.apply_stauts);
		// The badge is set before the text fields, using a fixed left label and the item's
		// approval status.
		ApprovalStatusHelper.getInstance().showStatus(context, approvalView, item.getApprovalStatus(), "销售");
		
		holder.setText(R.id.time, DateUtil.toDateString(item.getCreateTime()));
		holder.setText(R.id.title, item.getTitle());
		// Each item must carry a user entity, because its real name is read without a null check.
		holder.setText(R.id.user_name, item.getUserEntity().getRealName());
		
	}
	
}
