/*
 * Binds the name spinner's user entries and shows each user's real name in spinner_text.
 * TrackActivity orders the list with the logged-in user first, followed by their subordinates.
 */
package com.minoto.marketing.ui.person.track;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

class TrackUserAdapter extends LayoutListAdapter<SDUserEntity> {
	final TrackActivity activity;

	TrackUserAdapter(TrackActivity activity, Context context, List list, int resLayout) {
		super(context, list, resLayout);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDUserEntity user, int position) {
		holder.setText(R.id.spinner_text, user.getRealName());
	}
	
}
