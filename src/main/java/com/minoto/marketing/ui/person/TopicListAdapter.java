/*
 * Fills each topic row from an SDTopicEntity with the author name, the title and the formatted
 * creation time, and hides the apply_stauts view in every row.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class TopicListAdapter extends LayoutListAdapter<SDTopicEntity> {

	final SDTopicListActivity activity;
	
	TopicListAdapter(SDTopicListActivity atv, Context context, List<SDTopicEntity> list, int layoutId) {
		super(context, list, layoutId);
		activity = atv;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDTopicEntity info, int position) {
		holder.setText(R.id.user_name, info.getuserName());
		holder.setText(R.id.title, info.getTitle());
		// DateUtil.toDateString turns the stored creation time into the text shown in the row.
		holder.setText(R.id.time,
				DateUtil.toDateString(info.getcreateTime()));
		holder.setVisibility(R.id.apply_stauts, View.GONE);
	}
	
}
