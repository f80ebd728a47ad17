/*
 * Shows SDAnnouncementEntity.dpnames entries for the send-range screen, one list row per entry,
 * using the layout id passed in.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;

import java.util.List;

class DpnameAdapter extends LayoutListAdapter<SDAnnouncementEntity.dpnames> {
	final SDSendRangeActivity activity;
	
	DpnameAdapter(SDSendRangeActivity activity, Context context,
			List<SDAnnouncementEntity.dpnames> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDAnnouncementEntity.dpnames t, int position) {
	    // Only the department name is written to the row's text view; the position and the other
	    // fields of the entry are not used.
	    holder.setText(R.id.tv, t.getdpname());
	 }

}
