/*
 * Opens the avatar full screen in SDBigImagePagerActivity as a single-image pager, with deletion
 * off and the indicator hidden.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.SDBigImagePagerActivity;

class ShowBigImageListener implements View.OnClickListener {

	final SDPersonalAlterActivity activity;
	final String imageUrl;
	
	ShowBigImageListener(SDPersonalAlterActivity atv, String url) {
		activity = atv;
		imageUrl = url;
	}

	@Override
	public void onClick(View v) {
		// A null or empty imageUrl makes the click do nothing.
		if (imageUrl != null && !imageUrl.equals("")) {
			Intent intent = new Intent(activity,
					SDBigImagePagerActivity.class);
			// The pager receives the activity's avatarUrl as it stands at click time, not
			// imageUrl.
			intent.putExtra("big_img_uris",
					new String[] { activity.avatarUrl});
			intent.putExtra("is_need_del", false);// 不需要删除
			intent.putExtra("is_hide_indicator", true);
			activity.startActivity(intent);
		}
	}

}
