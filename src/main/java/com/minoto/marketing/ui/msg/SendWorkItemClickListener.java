/*
 * Opens the detail screen for a tapped row of MySendWorkListFragment, choosing the activity by the
 * entity's type code 1 to 5; other codes do nothing. The row's bid goes in as the record id and as
 * bid. For types 1 and 2 the approval user comes from the stored user_id preference, and for types
 * 3 to 5 it comes from the matching sendWorks entry.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.util.PreferenceUtil;

class SendWorkItemClickListener implements AdapterView.OnItemClickListener {
	final MySendWorkListFragment fragment;
	SendWorkItemClickListener(MySendWorkListFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//将点击位置转换成我发出的工作数据位置
		int indexList = position - fragment.listView.getHeaderViewsCount();
		int type = ((SDMySendWorkEntity) parent.getItemAtPosition(position)).gettype();
		long bid = ((SDMySendWorkEntity) parent.getItemAtPosition(position)).getbid();
		if (type == 1) { // 请假
			Intent intent = new Intent(fragment.getActivity(),
					ApprovalLeaveDetailActivity.class);
			intent.putExtra("approval_id", bid);
			intent.putExtra("bid", bid);
			// If user_id is not stored, the empty default makes Long.parseLong throw
			// NumberFormatException.
			intent.putExtra(
					"approvalUserId",
					Long.parseLong((String) PreferenceUtil.get(
							fragment.getActivity(), "user_id", "")));
			fragment.startActivity(intent);
		} else if (type == 2) {// 费用报销
			Intent intent = new Intent(fragment.getActivity(),
					ApprovalCostDetailActitivty.class);
			intent.putExtra("id", bid);
			// bid is cast to int for the cost and travel screens but passed as a long to the
			// others, so each screen has to read it with the matching type.
			intent.putExtra("bid", (int) bid);
			intent.putExtra(
					"approvalUserId",
					Long.parseLong((String) PreferenceUtil.get(
							fragment.getActivity(), "user_id", "")));
			fragment.startActivity(intent);
		} else if (type == 3) {// 出差
			Intent intent = new Intent(fragment.getActivity(),
					ApprovalTravelDetailActivity.class);
			intent.putExtra("travel_id", bid);
			intent.putExtra("bid", (int) bid);
			intent.putExtra("approvalUserId",
					Long.parseLong(fragment.sendWorks.get(indexList).getApprovalUserId()));
			intent.putExtra("approvalStatus", fragment.sendWorks.get(indexList).getApprovalStatus());
			fragment.startActivity(intent);

		} else if (type == 4) {// 工作汇报
			Intent intent = new Intent(fragment.getActivity(),
					ApprovalWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid", bid);
			// Here approvalUserId is passed as the stored String, unlike the long parsed for
			// travel.
			intent.putExtra("approvalUserId", fragment.sendWorks.get(indexList).getApprovalUserId());
			intent.putExtra("approvalStatus", fragment.sendWorks.get(indexList).getApprovalStatus());
			fragment.startActivity(intent);

		} else if (type == 5) {// 特殊工作汇报
			Intent intent = new Intent(fragment.getActivity(),
					ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid", bid);
			intent.putExtra("approvalUserId", fragment.sendWorks.get(indexList).getApprovalUserId());
			intent.putExtra("approvalStatus", fragment.sendWorks.get(indexList).getApprovalStatus());
			fragment.startActivity(intent);

		}
	}
	
}
