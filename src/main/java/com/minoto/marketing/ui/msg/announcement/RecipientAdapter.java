/*
 * List adapter for the detail screen's recipient rows. It binds each SDNoticeSpanEntity's name and
 * user icon into the item layout supplied by SDAnnouncementActivity.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;

import java.util.List;

class RecipientAdapter extends LayoutListAdapter<SDNoticeSpanEntity> {
	final SDAnnouncementActivity activity;

	RecipientAdapter(SDAnnouncementActivity sdAnnouncementActivity,
			Context context, List recipients, int layoutId) {
		super(context, recipients, layoutId);
        activity=sdAnnouncementActivity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDNoticeSpanEntity recipient, int position) {
		holder.setText(R.id.tvName, recipient.getuname());
		// The icon is bound from the recipient's linked user entity, not from the span entity
		// itself.
		bindUserIcon(holder, recipient.getUserEntity());
	}
}
