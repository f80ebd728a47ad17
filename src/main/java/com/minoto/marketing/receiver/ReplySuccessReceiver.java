/*
 * Keeps lists already on screen up to date after a reply or review is posted, by editing adapter
 * data in place instead of reloading. The constructor chosen decides which fields are filled: the
 * adapter constructor stores one adapter by type, the view constructors store a comment list and
 * title views, and setListView supplies the share list. On each broadcast onReceive reads
 * "reply_success_type" and routes 1 to a new reply, 2 to a daily review, 3 to an order review and
 * 4 to a share reply count.
 */
package com.minoto.marketing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.ReplyDetailAdapter;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.adapter.SDDailyAdapter;
import com.minoto.marketing.adapter.SDOrderAdapter;
import com.minoto.marketing.adapter.SDShareAdapter;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDOrderComment;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.NoScrollWithListView;
import com.minoto.marketing.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复成功广播接收器
 * 
 */
public class ReplySuccessReceiver extends BroadcastReceiver
{
	private ReplyDetailAdapter replyListAdapter;
	private ReplyRecordAdapter replyItemAdapter;
	/**
	 * Overwritten by every broadcast; the constructor's type argument only picks an adapter and is
	 * never stored here.
	 */
	private int replyType;

	private SDDailyAdapter dailyAdapter;
	private SDOrderAdapter orderAdapter;
	private NoScrollWithListView commentListView;

	private SDShareAdapter shareAdapter;
	private XListView listView;

	private TextView titleView;
	private TextView subtitleView;

	/**
	 * Type 5 stores a ReplyRecordAdapter, which type 1 broadcasts then update, since onReceive has
	 * no case 5. A type outside 1–5 stores nothing, and an adapter of the wrong class throws
	 * ClassCastException here.
	 */
	public ReplySuccessReceiver(BaseAdapter adapter, int replyType)
	{
		switch (replyType)
		{
		case 1:
			replyListAdapter = (ReplyDetailAdapter) adapter;
			break;
		case 2:
			dailyAdapter = (SDDailyAdapter) adapter;
			break;
		case 3:
			orderAdapter = (SDOrderAdapter) adapter;
			break;
		case 4:
			shareAdapter = (SDShareAdapter) adapter;
			break;
		case 5:
			replyItemAdapter = (ReplyRecordAdapter) adapter;
			break;

		default:
			break;
		}
	}

	/**
	 * Leaves every adapter null, so only the comment list branches of type 2 and 3 broadcasts act.
	 */
	public ReplySuccessReceiver(NoScrollWithListView listview, TextView titleView)
	{
		this.commentListView = listview;
		this.titleView = titleView;
	}

	public ReplySuccessReceiver(NoScrollWithListView listview, TextView subtitleView, TextView titleView)
	{
		this.commentListView = listview;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
	}

	/**
	 * Raises the reply count of one share only when its row is on screen, patching both the entity
	 * and the row's TextView instead of refreshing the adapter.
	 */
	private void updateShareReplyCount(Context context, Intent intent)
	{
		int replyPositon = intent.getIntExtra("daily_comment_position", -1);
		if (replyPositon != -1)
		{
			if (listView != null)
			{
				//实际回复条数
				int realReplyCount = ((SDShareEntity) shareAdapter.getItems().get(replyPositon)).getReplyCount();

				int retistFirstVisiblePosition = listView.getFirstVisiblePosition();
				int retistLastVisiblePosition = listView.getLastVisiblePosition();

				SDLogUtil.info("share===position===" + replyPositon);
				SDLogUtil.info("share===replyCount===" + realReplyCount);
				SDLogUtil.info("share===firstVisiblePosition===" + retistFirstVisiblePosition);
				SDLogUtil.info("share===lastVisiblePosition===" + retistLastVisiblePosition);

				// The position indexes the adapter's items, while ListView positions also count
				// headers. With 1 header, position 3 and visible rows 2 to 8, list position 4 is
				// in range and getChildAt(4 - 2) is the row.
				if (replyPositon + listView.getHeaderViewsCount() >= retistFirstVisiblePosition
						&& replyPositon + listView.getHeaderViewsCount() <= retistLastVisiblePosition)
				{
					SDLogUtil.info("share====set");
					((SDShareEntity) shareAdapter.getItems().get(replyPositon)).setReplyCount(realReplyCount + 1);
					//加上header的数量
					int tempReplyPositon = replyPositon + listView.getHeaderViewsCount();
					TextView replyCountTextView = (TextView) listView.getChildAt(tempReplyPositon - retistFirstVisiblePosition).findViewById(
							R.id.tv_reply_count);
					replyCountTextView.setText(String.valueOf(realReplyCount + 1));
				}
			}
		}
	}

	/**
	 * A missing "rely_data" extra ends here. Otherwise the reply is inserted at index 0 of each
	 * reply adapter that is held, and the detail adapter's separate count goes up by one.
	 */
	private void handleReplyAdded(Context context, Intent intent)
	{
		SDReplyEntity replyEntity = (SDReplyEntity) intent.getSerializableExtra("rely_data");

		if (replyEntity == null)
			return;
		if (replyListAdapter != null)
		{
			replyListAdapter.getReplies().add(0, replyEntity);
			replyListAdapter.setReplyCount(replyListAdapter.getReplyCount() + 1);
			replyListAdapter.notifyDataSetChanged();
		}
		if (replyItemAdapter != null)
		{
			replyItemAdapter.addAt(replyEntity, 0);
			replyItemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A null or empty list leaves the view as it was; otherwise a fresh adapter replaces whatever
	 * the view showed before.
	 */
	private void showDailyComments(Context context, List<SDDailyComment> comments)
	{
		if (comments != null && !comments.isEmpty())
		{

			commentListView.setVisibility(View.VISIBLE);

			DailyCommentAdapter commentListAdapter = new DailyCommentAdapter(this, context, comments,
					R.layout.sd_workcircle_record_item);

			commentListView.setAdapter(commentListAdapter);
		}

	}

	/**
	 * Both the comment and the "daily_comment_position" index are required. The held order
	 * adapter's item has its comment list replaced by a one-element list, not appended to, and
	 * takes the comment's state and status.
	 */
	private void handleOrderComment(Context context, Intent intent)
	{
		SDOrderComment comment = (SDOrderComment) intent.getSerializableExtra("order_comment");
		intent.getStringExtra("order_overtime");
		int tempPositon = intent.getIntExtra("daily_comment_position", -1);

		if (comment == null)
			return;

		if (tempPositon == -1)
			return;

		List<SDOrderComment> orderComments = new ArrayList<SDOrderComment>();
		orderComments.add(comment);

		if (orderAdapter != null)
		{
			List<SDOrderEntity> items = orderAdapter.getItems3();
			items.get(tempPositon).setOrderComments(orderComments);
			items.get(tempPositon).setState(comment.getState());
			items.get(tempPositon).setStatus(comment.getStatus());
			orderAdapter.notifyDataSetChanged();
		}

		if (commentListView != null)
		{
			showOrderComments(context, orderComments);

		}

	}

	/**
	 * Same flow as handleOrderComment for daily reports: the item at the position in getItems2
	 * gets a one-element comment list and the comment's status.
	 */
	private void handleDailyComment(Context context, Intent intent)
	{
		SDDailyComment comment = (SDDailyComment) intent.getSerializableExtra("daily_comment");
		int tempPositon = intent.getIntExtra("daily_comment_position", -1);

		if (comment == null)
			return;

		if (tempPositon == -1)
			return;

		SDLogUtil.debug("comment============" + comment.toString());

		List<SDDailyComment> dailyComments = new ArrayList<SDDailyComment>();
		dailyComments.add(comment);

		if (dailyAdapter != null)
		{
			List<SDDailyEntity> items = dailyAdapter.getItems2();
			items.get(tempPositon).setComments(dailyComments);
			items.get(tempPositon).setStatus(comment.getStatus());
			dailyAdapter.notifyDataSetChanged();

		}

		if (commentListView != null)
		{
			showDailyComments(context, dailyComments);

		}

	}

	protected void showOrderComments(Context context, List<SDOrderComment> comments)
	{
		if (comments != null && !comments.isEmpty())
		{

			commentListView.setVisibility(View.VISIBLE);

			OrderCommentAdapter commentListAdapter = new OrderCommentAdapter(this, context, comments,
					R.layout.sd_workcircle_record_item);

			commentListView.setAdapter(commentListAdapter);
		}
	}

	/**
	 * Must be called before a type 4 broadcast arrives, or share counts are left unchanged.
	 */
	public void setListView(XListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// A missing extra gives -1, which matches no case, like any type other than 1 to 4.
		replyType = intent.getIntExtra("reply_success_type", -1);

		switch (replyType)
		{
		case 1:
			//添加回复
			handleReplyAdded(context, intent);
			break;
		case 2:
			//处理日报
			handleDailyComment(context, intent);
			break;
		case 3:
			handleOrderComment(context, intent);

			break;
		case 4:
			updateShareReplyCount(context, intent);
			break;
		}

	}
}
