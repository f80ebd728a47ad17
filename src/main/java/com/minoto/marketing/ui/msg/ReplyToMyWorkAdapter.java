/*
 * Fills one reply row for SDReplyToMyWorkActivity. The creation time and sender name go in as
 * plain text, while the reply content and a built headline go through SmileUtils as spannable
 * text. The headline is the entity's title with a prefix string from the activity's resources. The
 * prefix is chosen by the type code and, for most types, by the reply kind in hftype.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDReplyToMyWorkEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class ReplyToMyWorkAdapter extends LayoutListAdapter<SDReplyToMyWorkEntity>
{
	final SDReplyToMyWorkActivity activity;
	ReplyToMyWorkAdapter(SDReplyToMyWorkActivity activity,Context context,
			List<SDReplyToMyWorkEntity> list, int itemLayoutId)
	{
		super(context, list, itemLayoutId);
		this.activity=activity;
	}

	@Override
	public void convert(CommonViewHolder viewHolder,
			SDReplyToMyWorkEntity item, int position)
	{
		String content = item.getcontent();
		String title = item.gettitle();
		viewHolder.setText(R.id.time,DateUtil.toDateString(item.getcreateTime()));
		// A missing title and the literal text null both become empty, so only the prefix shows.
		if (title == null)
		{
			title = "";
		}else if(title != null && title.equals("null")){
			title = "";
		}
		viewHolder.setText(R.id.user_name,item.getuname());
		// For example, type 17 with hftype 2 gives approval_to_leave followed by the title, and
		// any other hftype on type 17 gives reply_to_leave. Type 14 checks hftype 1, type 16
		// checks 3, types 15 and 18 have a single prefix, and types with no branch keep the bare
		// title.
		if(item.gettype() == 14){
			if(item.gethftype() == 1){
				title = activity.getString(R.string.report_to_myorder) + title;
			}else{
				title = activity.getString(R.string.reply_to_myorder) + title;
			}
		}else if(item.gettype() == 15){//分享
			title = activity.getString(R.string.reply_to_myshare) + title;
		}else if(item.gettype() == 16){
			if(item.gethftype() == 3){
				title = activity.getString(R.string.remark_to_mywork) + title;
			}else{
				title = activity.getString(R.string.reply_to_mywork) + title;
			}
		}
		else if(item.gettype() == 18){//通知
			title = activity.getString(R.string.reply_to_notice) + title;
		}
		else if(item.gettype() == 17){//请假
			if(item.gethftype() == 2){//审批
				title = activity.getString(R.string.approval_to_leave) + title;
			}else{
				title = activity.getString(R.string.reply_to_leave) + title;
			}
		}else if(item.gettype() == 20){//费用
			if(item.gethftype() == 2){//审批
				title = activity.getString(R.string.approval_to_cost) + title;
			}else{
				title = activity.getString(R.string.reply_to_cost) + title;
			}
		}else if(item.gettype() == 21){//出差
			if(item.gethftype() == 2){//审批
				title = activity.getString(R.string.approval_to_travle) + title;
			}else{
				title = activity.getString(R.string.reply_to_travle) + title;
			}
		}else if(item.gettype() == 22){//工作汇报
			if(item.gethftype() == 2){//审批
				title = activity.getString(R.string.approval_to_workreport) + title;
			}else{
				title = activity.getString(R.string.reply_to_workreport) + title;
			}
		}else if(item.gettype() == 23){//特殊工作汇报
			if(item.gethftype() == 2){//审批
				title = activity.getString(R.string.approval_to_specialworkreport) + title;
			}else{
				title = activity.getString(R.string.reply_to_specialworkreport) + title;
			}
		}
		if (content != null)
		{
			// The content text is placed in the view with id title, and the headline below goes to
			// the view with id content.
			viewHolder.setSpannableText(R.id.title,
					SmileUtils.getSmiledText(context, content));
		}else{
			viewHolder.setText(R.id.title, "");
		}
		if(title != null)
		{
			viewHolder.setSpannableText(R.id.content,
					SmileUtils.getSmiledText(context, title));
		}
	}

	
	
}
