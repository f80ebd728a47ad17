/*
 * Shows market application rows with title, date, applicant and approval badge, and opens the
 * application's detail screen on tap.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketApplayDetailActivity;
import com.minoto.marketing.util.DateUtil;

import java.util.ArrayList;

public class CrmMarketApplyAdapter extends ApprovalStatusAdapter<SDCrmMarketApplayEntity> implements AdapterView.OnItemClickListener{

	public CrmMarketApplyAdapter(Activity context) {
		super(context, new ArrayList<SDCrmMarketApplayEntity>(), R.layout.activity_sale_apply);
	}

	@Override
	public void convert(CommonViewHolder holder, SDCrmMarketApplayEntity item,
			int position) {
		holder.setText(R.id.title, item.getTitle());
		holder.setText(R.id.time, DateUtil.toDateString(item.getCreateTime()));
		// Each item must carry a user entity, because its real name is read without a null check.
		holder.setText(R.id.user_name, item.getUserEntity().getRealName());
		// The base class draws the badge from the approval status, a fixed label and the
		// approver's name, with false as the last flag.
		super.bindApprovalStatus(holder, item.getApprovalStatus(),"市场", item.getApprovalUserName(), false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context, SDCrmMarketApplayDetailActivity.class);
		// Only the task id is passed, under the key marketid.
		intent.putExtra("marketid", ((SDCrmMarketApplayEntity)parent.getItemAtPosition(position)).getTaskId());
		context.startActivity(intent);
	}

}
