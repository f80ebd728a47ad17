/*
 * Lists saved track entries, each showing its creation time in smart format and its latest
 * address. As its own item-click listener, it opens TrackDetilsMapActivity for the tapped entry,
 * and it starts with an empty list.
 */
package com.minoto.marketing.ui.person.track;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDTrackEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.ArrayList;

public class TrackListAdapter extends LayoutListAdapter<SDTrackEntity> implements
		AdapterView.OnItemClickListener {
	
	private Activity activity;

	public TrackListAdapter(Activity activity) {
		super(activity, new ArrayList<SDTrackEntity>(), R.layout.sd_track_list_item_layout);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDTrackEntity track, int position) {
		holder.setText(R.id.tv_address, DateUtil.formatSmart(track.getCreateTime()));
		holder.setText(R.id.tv_time, "最近位置："+track.getAddress());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the parent's item lookup, so positions are resolved by the list view itself,
		// including any header offset.
		SDTrackEntity track = (SDTrackEntity) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, TrackDetilsMapActivity.class);
		// The entity is passed as a serializable extra under the key TrackDetilsMapActivity reads.
		intent.putExtra("trackEntity", track);
		activity.startActivity(intent);
	}

}
