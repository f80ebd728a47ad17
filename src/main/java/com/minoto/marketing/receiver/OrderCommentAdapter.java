/*
 * Binds each SDOrderComment to one row of the same record layout the daily review list uses. It
 * labels the columns as a report and fills them with the report content, the report time formatted
 * by DateUtil and the comment name. ReplySuccessReceiver creates it to show a newly received order
 * review.
 */
package com.minoto.marketing.receiver;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDOrderComment;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class OrderCommentAdapter extends LayoutListAdapter<SDOrderComment>
{
	final ReplySuccessReceiver outerReceiver;

	OrderCommentAdapter(ReplySuccessReceiver receiver, Context context, List<SDOrderComment> data, int resourceId)
	{
		super(context, data, resourceId);
		outerReceiver = receiver;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDOrderComment item, int position)
	{
		holder.setText(R.id.tv_name_left, "汇报人");
		holder.setText(R.id.tv_content_left, "汇报内容");
		holder.setText(R.id.tv_time_left, "汇报时间");

		holder.setText(R.id.tv_content, item.getReportcontent());
		holder.setText(R.id.tv_time, DateUtil.toDateString(item.getReporttime()));
		holder.setText(R.id.tv_name, item.getCommentName());

	}

}
