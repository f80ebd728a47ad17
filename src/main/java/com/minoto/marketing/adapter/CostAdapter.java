/*
 * Lists cost entries using the shared approval-status binding and opens the cost approval detail
 * screen for a tapped row.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;

import java.util.ArrayList;

public class CostAdapter extends ApprovalStatusAdapter<SDCostEntity> implements AdapterView.OnItemClickListener {
	
	private Activity activity;

	public CostAdapter(Activity context) {
		super(context, new ArrayList<SDCostEntity>(), R.layout.activity_sale_apply);
		this.activity = context;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDCostEntity item, int position) {
		// All row binding is delegated to the base class, with false passed as its third argument.
		super.bindCostItem(holder, item, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context, ApprovalCostDetailActitivty.class);
		// The task id is sent twice, under id and bid, along with the approver id and approval
		// status, so the detail screen can use either key.
		intent.putExtra("id", ((SDCostEntity)parent.getItemAtPosition(position)).getTaskId());
		intent.putExtra("bid", ((SDCostEntity)parent.getItemAtPosition(position)).getTaskId());
		intent.putExtra("approvalUserId", ((SDCostEntity)parent.getItemAtPosition(position)).getApprovalUserId());
		intent.putExtra("approvalStatus", ((SDCostEntity)parent.getItemAtPosition(position)).getApprovalStatus());
		activity.startActivity(intent);
	}
}
