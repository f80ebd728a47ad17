/*
 * Opens the detail screen for a tapped sent-work row, choosing the target from the entry's type 1
 * to 7. Each branch passes the entry's bid under the id key the target uses, plus a bid key. Types
 * 2 to 5 also pass the approver id and status. Type 5 starts for a result after recording the row
 * index, and any type outside 1 to 7 starts nothing.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;

class SDISendWorkItemClickListener implements AdapterView.OnItemClickListener {

	final SDISendWorkActivity activity;

	SDISendWorkItemClickListener(SDISendWorkActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int clickedPosition, long id) {

		// sendWorkList holds no header rows, so the header count is subtracted; with one header, a
		// tap at position 3 reads index 2.
		int position = clickedPosition - activity.listView.getHeaderViewsCount();
		// The int cast truncates the long bid to 32 bits before it widens back, so itemid equals
		// bid only for ids that fit in an int.
		long itemid = (int) activity.sendWorkList.get(position).getbid();
		long bid = activity.sendWorkList.get(position).getbid();

		if ((activity.sendWorkList.get(position)).gettype() == 1) {
			// 待办（请假）
			final Intent intent = new Intent(activity, ApprovalLeaveDetailActivity.class);
			intent.putExtra("approval_id".trim(), itemid);
			intent.putExtra("bid".trim(), itemid);
			activity.startActivity(intent);
		} else if ((activity.sendWorkList.get(position)).gettype() == 2) {
			// 报销
			final Intent intent = new Intent(activity, ApprovalCostDetailActitivty.class);
			// Type 2 sends the full bid under id but itemid under bid.
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), itemid);
			intent.putExtra("approvalUserId", (activity.sendWorkList.get(position)).getApprovalUserId());
			activity.startActivity(intent);
		} else if ((activity.sendWorkList.get(position)).gettype() == 3) {
			// 差旅
			final Intent intent = new Intent(activity, ApprovalTravelDetailActivity.class);
			intent.putExtra("travel_id".trim(), bid);
			intent.putExtra("bid".trim(), itemid);
			// Unlike types 2, 4 and 5, this branch parses approvalUserId into a long, so a
			// non-numeric or null id throws NumberFormatException.
			intent.putExtra("approvalUserId".trim(),
					Long.parseLong((activity.sendWorkList.get(position)).getApprovalUserId()));
			intent.putExtra("approvalStatus".trim(),
					(activity.sendWorkList.get(position)).getApprovalStatus());
			activity.startActivity(intent);
		} else if ((activity.sendWorkList.get(position)).gettype() == 4) {
			// 工作报告
			final Intent intent = new Intent(activity, ApprovalWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), itemid);
			intent.putExtra("approvalUserId", activity.sendWorkList.get(position).getApprovalUserId());
			intent.putExtra("approvalStatus", activity.sendWorkList.get(position).getApprovalStatus());
			activity.startActivity(intent);
		} else if ((activity.sendWorkList.get(position)).gettype() == 5) {
			// 	外出报告
			final Intent intent = new Intent(activity, ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), itemid);
			intent.putExtra("approvalUserId", activity.sendWorkList.get(position).getApprovalUserId());
			intent.putExtra("approvalStatus", activity.sendWorkList.get(position).getApprovalStatus());
			// Only this branch stores the header-adjusted index in selectedIndex and starts with
			// request code 0.
			activity.selectedIndex = position;
			activity.startActivityForResult(intent, 0);
		} else if ((activity.sendWorkList.get(position)).gettype() == 6) {
			// 订单
			final Intent intent = new Intent(activity, OrderDetailActivity.class);
			intent.putExtra("order_id".trim(), itemid);
			intent.putExtra("bid".trim(), itemid);

			
			activity.startActivity(intent);
		} else if ((activity.sendWorkList.get(position)).gettype() == 7) {
			// 日志-日报
			final Intent intent = new Intent(activity, DailyDetailActivity.class);
			intent.putExtra("daily_id".trim(), itemid);
			intent.putExtra("bid".trim(), itemid);
			activity.startActivity(intent);
		}
	}

}
