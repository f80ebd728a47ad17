/*
 * Opens SDBigImagePagerActivity for a tapped image attachment. It passes parallel arrays of
 * full-size and thumbnail keys for every attachment in the adapter, the tapped index, and a flag
 * that turns deletion off.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.util.RequestHelper;

class ImageClickListener implements View.OnClickListener {
	final AttachmentImageAdapter adapter;
	final SDFileListEntity entity;
	final int position;

	ImageClickListener(AttachmentImageAdapter adapter, SDFileListEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Both arrays have one slot per attachment, so index i in each refers to the same file.
		// For example, three attachments tapped at position 1 give two arrays of length 3 and
		// image_index 1.
		String[] big = new String[adapter.attachments.size()];
		String[] small = new String[adapter.attachments.size()];
		for (int i = 0; i < adapter.attachments.size(); i++) {
			SDFileListEntity e = (SDFileListEntity) adapter.attachments.get(i);
			// Keys for every attachment are built with the annex way of the tapped entity, not
			// each attachment's own.
			big[i] = RequestHelper.buildKey(entity.getAnnexWay(), e.getPath());
		}
		for (int i = 0; i < adapter.attachments.size(); i++) {
			SDFileListEntity e = (SDFileListEntity) adapter.attachments.get(i);
			small[i] = RequestHelper.buildKey(entity.getAnnexWay(), e.getPathSmall());
		}
		Intent intent = new Intent(adapter.context, SDBigImagePagerActivity.class);
		intent.putExtra("is_need_del", false);
		intent.putExtra("small_img_uris", small);
		intent.putExtra("big_img_uris", big);
		intent.putExtra("image_index", position);
		adapter.context.startActivity(intent);
	}
}
