/*
 * Turns a tap on a reply row in SDReplyToMyWorkActivity into an Intent for the matching detail
 * screen, filled from the tapped SDReplyToMyWorkEntity. The type code picks the activity class and
 * the extra keys. The task id goes in as the record id and as bid, and the approval types also
 * pass the reply's user id and, except type 20, its agree flag. The Intent starts only when a
 * branch has set its target class.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDReplyToMyWorkEntity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

/**
 * Opens the detail screen for a reply by its work type code (14 to 17, 20 to 23); any other code
 * opens nothing.
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener{
	final SDReplyToMyWorkActivity activity;
	ReplyItemClickListener(SDReplyToMyWorkActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition takes the raw list position, so any header rows are resolved by the
		// list itself and no offset is applied here.
		int type=((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).gettype();
		// index and index2 both hold the task id, and the branches use them under different keys.
		long index=((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).gettaskId();
		long index2=((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).gettaskId();
		Intent intent = new Intent();
		if(type == 14){
			intent.setClass(activity, OrderDetailActivity.class);
		  // Every extra here is a long, so the order detail screen has to read order_id and bid as
		  // longs.
		  intent.putExtra("order_id".trim(), index);
		  intent.putExtra("bid".trim(), index);
		}else if(type == 15){
		  intent.setClass(activity, ShareDetailActivity.class);
		  intent.putExtra("share_id",index);
		  intent.putExtra("bid",index);
		}else if(type == 16){
		  intent.setClass(activity, DailyDetailActivity.class);
		  intent.putExtra("daily_id".trim(), index);
		  intent.putExtra("bid".trim(), index);
		}else if(type == 17){
		  intent.setClass(activity, ApprovalLeaveDetailActivity.class);
		  intent.putExtra("approval_id".trim(), index);
		  intent.putExtra("bid".trim(), index);
		}else if(type == 20){
			intent.setClass(activity, ApprovalCostDetailActitivty.class);
			intent.putExtra("id", index2);
			intent.putExtra("bid".trim(), index);
			// The cost screen gets approvalUserId as a String and no approval status.
			intent.putExtra("approvalUserId", String.valueOf(((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getuserId()));
		}else if(type == 21){
			intent.setClass(activity, ApprovalTravelDetailActivity.class);
			intent.putExtra("travel_id".trim(), index2);
			intent.putExtra("bid".trim(), index);
			// Unlike types 20, 22 and 23, approvalUserId goes in as a long here, parsed from the
			// string form of the user id. The agree flag is passed as approvalStatus.
			intent.putExtra("approvalUserId".trim(), Long.parseLong(String.valueOf(((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getuserId())));
			intent.putExtra("approvalStatus".trim(), ((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getagree());
		}
		else if(type == 22){//工作汇报
			intent.setClass(activity,ApprovalWorkReportDetailActivity.class);
			intent.putExtra("id", index2);
			intent.putExtra("bid".trim(), index);
			intent.putExtra("approvalUserId", String.valueOf(((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getuserId()));
			intent.putExtra("approvalStatus",((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getagree());
		}
		else if(type == 23){//特殊工作汇报
			intent.setClass(activity,ApprovalSpecialWorkReportDetailActivity.class);
			intent.putExtra("id", index2);
			intent.putExtra("bid".trim(), index);
			intent.putExtra("approvalUserId", String.valueOf(((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getuserId()));
			intent.putExtra("approvalStatus",((SDReplyToMyWorkEntity)parent.getItemAtPosition(position)).getagree());
		}
		// Only a branch above sets a component. For an unlisted type such as 18, the empty Intent
		// is dropped and nothing is started.
		if(intent.getComponent() != null){
			activity.startActivity(intent);
		}
	}
}
