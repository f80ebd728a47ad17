/*
 * Binds ChanceBean rows into the activity_sale_apply layout. Each row shows the submitter, title
 * and time, plus a status badge that is shown only when an approver is set. Item clicks open
 * ChanceDetilsActivity for result, so the list activity refetches when the detail screen returns
 * RESULT_OK.
 */
package com.minoto.marketing.ui.crm.chance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.ChanceBean;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

public class ChanceListAdapter extends LayoutListAdapter<ChanceBean> implements AdapterView.OnItemClickListener {

	private Activity activity;

	public ChanceListAdapter(Activity activity) {
		// The adapter starts empty and is filled by ChanceListCallback.
		super(activity, new ArrayList<ChanceBean>(), R.layout.activity_sale_apply);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, ChanceBean bean, int position) {
		// getUserEntity is filled by ChanceListCallback from the local user table. A user missing
		// there leaves it null, and this call would then throw.
		holder.setText(R.id.user_name, bean.getUserEntity().getRealName());

		ChangeStatusView statusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
		// With no approver, meaning an id of zero or less, the badge is hidden but still given
		// text below.
		if (bean.getApproveUserId() <= 0) {
			statusView.setVisibility(View.GONE);
		} else {
			statusView.setVisibility(View.VISIBLE);
		}
		holder.setText(R.id.title, bean.getName());
		holder.setText(R.id.time, bean.getCreateTime());
		statusView.setLeftName(activity.getString(R.string.crm_chance));
		// Status 0 shows unread with badge state 0; any other status shows read with state 2.
		if (bean.getStatus() == 0) {
			statusView.setRightName(activity.getString(R.string.unread));
			statusView.setStatus(0);
		} else {
			statusView.setRightName(activity.getString(R.string.read));
			statusView.setStatus(2);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChanceBean bean = (ChanceBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity,ChanceDetilsActivity.class);
		intent.putExtra("chanceId", bean.getChanceId());
		intent.putExtra("status", bean.getStatus());
		// Request code 1 is not checked on return: any RESULT_OK makes ChanceListActivity fetch
		// again.
		activity.startActivityForResult(intent, 1);
	}
}
