/*
 * Binds each image attachment to a grid thumbnail and to a click handler that opens the full-image
 * pager at that item's position.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class AttachmentImageAdapter extends LayoutListAdapter<SDFileListEntity> {
	final SDAnnouncementActivity activity;

	/**
	 * ImageClickListener reads this whole attachment list to build the pager's URI arrays;
	 * SDAnnouncementActivity passes the same list it uses as the data source.
	 */
	final List attachments;

	AttachmentImageAdapter(SDAnnouncementActivity sdAnnouncementActivity,
			Context context, List source, int layoutId, List imgPaths) {
		super(context, source, layoutId);
		activity=sdAnnouncementActivity;
		this.attachments = imgPaths;
	}

	@Override
	public void convert(CommonViewHolder holder, SDFileListEntity item, int position) {
		// The thumbnail uses the small path, keyed through RequestHelper.buildKey with the item's
		// own annex way.
		holder.loadImage(R.id.iv_img, RequestHelper.buildKey(item.getAnnexWay(), item.getPathSmall()));
		holder.setOnClickListener2(R.id.iv_img, new ImageClickListener(this, item, position));
	}
}
