/*
 * Opens the detail screen for a tapped work entry in SDTopicDetailActivity. The row position is
 * first shifted past the list headers, then an id is taken from the entry. The entry's type
 * selects one of eight detail activities, each getting the id under its own extra names, and types
 * outside one to eight are ignored.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

class TopicDetailItemClickListener implements AdapterView.OnItemClickListener {

	final SDTopicDetailActivity activity;
	
	TopicDetailItemClickListener(SDTopicDetailActivity atv) {
		activity = atv;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		long linkId;
		long bId;
		// Header rows come before the data, so the adapter position is reduced by their count, and
		// a tap on a header gives a negative index and returns. For example, with one header, a
		// tap at position 3 reads workEntries index 2.
		pos = pos - activity.listView.getHeaderViewsCount();
		if(pos<0){
			return;
		}
		// The task id is preferred, and when it is 0 the entry's bid is used instead for both
		// variables, so linkId and bId always hold the same value.
		linkId = activity.workEntries.get(pos).getTaskId();
		bId = activity.workEntries.get(pos).getTaskId();
		if(linkId == 0){
			linkId = activity.workEntries.get(pos).getbid();
			bId = activity.workEntries.get(pos).getbid();
		}
		// 待办事务类型 1请假审批，2费用审批，3差旅审批
		if(activity.workEntries.get(pos).gettype() == 1){
			// Type 1 passes linkId twice, as approval_id and as bid.
			Intent intent = new Intent(activity,
					ApprovalLeaveDetailActivity.class);
			intent.putExtra("approval_id".trim(), linkId);
			intent.putExtra("bid".trim(),linkId);
			activity.startActivity(intent);
		}
		else if(activity.workEntries.get(pos).gettype() == 2){
			Intent intent = new Intent(activity,
					ApprovalCostDetailActitivty.class);
			// Types 2, 4 and 5 share the id, bid and approvalUserId extras, and type 2 leaves out
			// approvalStatus.
			intent.putExtra("id", bId);
			intent.putExtra("bid".trim(),linkId);
			// approvalUserId is parsed with Long.parseLong, so for types 2 to 5 a null or
			// non-numeric value throws NumberFormatException before the screen opens.
			intent.putExtra("approvalUserId",Long.parseLong(activity.workEntries.get(pos).getApprovalUserId()));
			activity.startActivity(intent);
		}
		else if(activity.workEntries.get(pos).gettype() == 3){
			Intent intent = new Intent(activity,
					ApprovalTravelDetailActivity.class);
			intent.putExtra("travel_id".trim(), bId);
			intent.putExtra("bid".trim(),linkId);
			intent.putExtra("approvalUserId".trim(),Long.parseLong(activity.workEntries.get(pos).getApprovalUserId()));
			// Types 3 to 5 also pass the entry's approval status.
			intent.putExtra("approvalStatus".trim(),activity.workEntries.get(pos).getApprovalStatus());
			activity.startActivity(intent);
		}
		else if(activity.workEntries.get(pos).gettype() == 4){
			Intent intent = new Intent(activity,
					ApprovalWorkReportDetailActivity.class);
			intent.putExtra("id", bId);
			intent.putExtra("bid".trim(),linkId);
			intent.putExtra("approvalUserId",Long.parseLong(activity.workEntries.get(pos).getApprovalUserId()));
			intent.putExtra("approvalStatus",activity.workEntries.get(pos).getApprovalStatus());
			activity.startActivity(intent);
		}
		else if(activity.workEntries.get(pos).gettype() == 5){
			Intent intent = new Intent(activity,
					ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", bId);
			intent.putExtra("bid".trim(),linkId);
			intent.putExtra("approvalUserId",Long.parseLong(activity.workEntries.get(pos).getApprovalUserId()));
			intent.putExtra("approvalStatus",activity.workEntries.get(pos).getApprovalStatus());
			activity.startActivity(intent);
		}else if(activity.workEntries.get(pos).gettype() == 6){
			Intent intent = new Intent(activity,
					OrderDetailActivity.class);
			// Types 6 to 8 pass only linkId, under a type-specific key and again as bid.
			intent.putExtra("order_id".trim(), linkId);
			intent.putExtra("bid".trim(),linkId);
			activity.startActivity(intent);
		}else if(activity.workEntries.get(pos).gettype() == 7){
			Intent intent = new Intent(activity,
					DailyDetailActivity.class);
			intent.putExtra("daily_id".trim(), linkId);
			intent.putExtra("bid".trim(),linkId);
			activity.startActivity(intent);
		}else if(activity.workEntries.get(pos).gettype() == 8){
			Intent intent = new Intent(activity,
					ShareDetailActivity.class);
			intent.putExtra("share_id", linkId);
			intent.putExtra("bid", linkId);
			activity.startActivity(intent);
		}
	
	}

}
