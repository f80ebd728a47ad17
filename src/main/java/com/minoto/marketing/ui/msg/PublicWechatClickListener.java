/*
 * Opens SDPublicWechatActivity from the owning SDPublicActivity when the view is clicked, passing
 * no extras.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

class PublicWechatClickListener implements View.OnClickListener {
	final SDPublicActivity activity;
	PublicWechatClickListener(SDPublicActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent wintent = new Intent(activity, SDPublicWechatActivity.class);
		activity.startActivity(wintent);
	}

}
