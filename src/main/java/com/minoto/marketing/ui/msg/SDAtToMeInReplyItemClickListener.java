/*
 * Opens the detail screen for a tapped reply entry, choosing the target activity from the entry's
 * btype. Each branch passes the entry's bid under the id key that the target uses, such as
 * order_id or daily_id. Most branches also pass it under a plain bid key.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDAtToMeInReplyEntity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

class SDAtToMeInReplyItemClickListener implements AdapterView.OnItemClickListener {

	final SDAtToMeInReplyActivity activity;

	SDAtToMeInReplyItemClickListener(SDAtToMeInReplyActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The entry is fetched through parent rather than from the activity's list, and any item
		// that is not an SDAtToMeInReplyEntity throws ClassCastException.
		int btype = ((SDAtToMeInReplyEntity) parent.getItemAtPosition(position)).getbtype();
		long bid = ((SDAtToMeInReplyEntity) parent.getItemAtPosition(position)).getbid();

		Intent intent = new Intent();

		// Types 13 and 18 both open SDTeamNoticeDetailActivity; type 18 also passes readed as the
		// string "0".
		if (btype == 13) {
			intent.setClass(activity, SDTeamNoticeDetailActivity.class);
			intent.putExtra("bid", bid);

		} else if (btype == 14) {
			intent.setClass(activity, OrderDetailActivity.class);
			// trim() on a literal with no spaces returns the same text, so the key is simply
			// order_id.
			intent.putExtra("order_id".trim(), bid);
			intent.putExtra("bid".trim(), bid);

		} else if (btype == 15) {
			intent.setClass(activity, ShareDetailActivity.class);
			intent.putExtra("share_id", bid);
			intent.putExtra("bid", bid);

		} else if (btype == 16) {
			intent.setClass(activity, DailyDetailActivity.class);
			intent.putExtra("daily_id".trim(), bid);
			intent.putExtra("bid".trim(), bid);

		} else if (btype == 17) {
			intent.setClass(activity, ApprovalLeaveDetailActivity.class);
			intent.putExtra("approval_id".trim(), bid);
			intent.putExtra("bid".trim(), bid);
		} else if (btype == 18) {
			intent.setClass(activity,SDTeamNoticeDetailActivity.class);
			intent.putExtra("bid", bid);
			intent.putExtra("readed", "0");
		}

		else if (btype == 20) {
			intent.setClass(activity, ApprovalCostDetailActitivty.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), bid);
		}

		else if (btype == 21) {
			intent.setClass(activity, ApprovalTravelDetailActivity.class);
			intent.putExtra("travel_id".trim(), bid);
			intent.putExtra("bid".trim(), bid);
		}
		
		else if(btype==22){
			// Types 22 and 23 take identical branches to the same activity with id and bid extras.
			intent.setClass(activity, ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), bid);
		}else if(btype==23){
			intent.setClass(activity, ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", bid);
			intent.putExtra("bid".trim(), bid);
		}
		// An unmatched btype leaves the Intent with no component set, so nothing is started.
		if (intent.getComponent() == null) {
			return;
		}
		// Only types 13 to 18 and 20 to 23 reach this line. Type 19 or any other value takes the
		// early return above.
		activity.startActivity(intent);
	}
	

}
