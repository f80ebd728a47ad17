/*
 * Binds each ContractBean to a row showing owner, title, sign time and a read/unread status badge.
 * As the list's item click listener, it opens ContractDetilsActivity for the tapped row, passing
 * the contract id and status. The detail screen is started from the hosting activity with request
 * code 1, so that activity's onActivityResult receives the result.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class ContractListAdapter extends LayoutListAdapter<ContractBean>
		implements AdapterView.OnItemClickListener {
	/**
	 * The hosting activity, kept so the detail screen is started for a result there.
	 */
	private Activity activity;

	public ContractListAdapter(Activity activity) {
		super(activity, new ArrayList<ContractBean>(),
				R.layout.activity_sale_apply);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, ContractBean item, int pos) {

		holder.setText(R.id.user_name, item.getOwner());
		holder.setText(R.id.title, item.getTitle());
		holder.setText(R.id.time, item.getSignTime());

		ChangeStatusView changeStatusView = (ChangeStatusView) holder
				.findView(R.id.apply_stauts);

		// The badge is shown only for contracts with a positive approver id.
		if (item.getApprovalUserId() <= 0) {
			changeStatusView.setVisibility(View.GONE);
		} else {
			changeStatusView.setVisibility(View.VISIBLE);
		}

		changeStatusView.setLeftName(context.getString(R.string.contract));
		// conStatus 0 shows unread with status 0; any other value shows read with status 2.
		if (item.getConStatus() == 0) {
			changeStatusView.setRightName(context.getString(R.string.unread));
			changeStatusView.setStatus(0);
		} else {
			changeStatusView.setRightName(context.getString(R.string.read));
			changeStatusView.setStatus(2);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// getItemAtPosition goes through the list view, so the position maps to the right contract
		// even when header views are present.
		ContractBean item = (ContractBean) parent.getItemAtPosition(position);

		Intent intent = new Intent(context, ContractDetilsActivity.class);
		intent.putExtra("contractId", item.getContractId());
		intent.putExtra("conStatus", item.getConStatus());
		activity.startActivityForResult(intent, 1);

	}
}
