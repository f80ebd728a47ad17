/*
 * Binds each SDDailyComment to one row of a record layout: the left column gets fixed reviewer
 * labels and the right column gets the comment text, its time formatted by DateUtil and the
 * reviewer's name. ReplySuccessReceiver creates it to show a newly posted daily review.
 */
package com.minoto.marketing.receiver;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class DailyCommentAdapter extends LayoutListAdapter<SDDailyComment>
{
	final ReplySuccessReceiver outerReceiver;

	DailyCommentAdapter(ReplySuccessReceiver receiver, Context context, List<SDDailyComment> data, int resourceId)
	{
		super(context, data, resourceId);
		outerReceiver = receiver;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDDailyComment item, int position)
	{
		// OrderCommentAdapter fills this same row layout, so the labels that tell the two lists
		// apart are written here on each bind.
		holder.setText(R.id.tv_name_left, "批阅人");
		holder.setText(R.id.tv_content_left, "批阅意见");
		holder.setText(R.id.tv_time_left, "批阅时间");

		holder.setText(R.id.tv_content, item.getContent());
		holder.setText(R.id.tv_time, DateUtil.toDateString(item.getCommenttime()));
		holder.setText(R.id.tv_name, item.getUserName());

	}

}
