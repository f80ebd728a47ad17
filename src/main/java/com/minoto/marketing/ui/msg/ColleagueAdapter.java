/*
 * Binds each colleague SDUserEntity to a list row: it loads the avatar and makes it clickable, and
 * fills in the name, job and formatted creation time. It keeps the owning SDNewColleagueActivity,
 * which ColleagueClickListener reads to open a profile.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class ColleagueAdapter extends LayoutListAdapter<SDUserEntity> {

	/**
	 * Held so that ColleagueClickListener can navigate from this activity.
	 */
	final SDNewColleagueActivity activity;

	ColleagueAdapter(SDNewColleagueActivity activity, Context context, List entities,
			int layoutId) {
		super(context, entities, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDUserEntity result, int position) {
		
		SimpleDraweeView imgView = (SimpleDraweeView)holder.findView(R.id.img);
		// The listener is set again on every bind, so a reused row view opens the user it now
		// shows and not an earlier one.
		imgView.setOnClickListener(new ColleagueClickListener(this, result));
		// R.drawable.temp_user_head is passed as the default image for the avatar key built from
		// the user's icon.
		com.minoto.marketing.audio.ImageLoader.getInstance(context).displayImage(RequestHelper.buildKey(annexWay2, result.getIcon()), R.drawable.temp_user_head, imgView);
		holder.setText(R.id.name, result.getRealName());
		holder.setText(R.id.department, result.getJob());
		holder.setText(R.id.time, DateUtil.toDateString(result.getCreateTime()));
	}

}
