/*
 * Opens SendShareActivity to share the competitor shown in SDCrmCompetiorDetailActivity, with
 * share_type 6 and the competitor id as bid.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.workcircle.SendShareActivity;

class ShareClickListener implements View.OnClickListener {
	final SDCrmCompetiorDetailActivity activity;

	ShareClickListener(final SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct) {
		activity = sdCrmCompetiorDetailAct;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent();
		intent.putExtra("share_type", 6);
		// The long id is cast to int, so only its low 32 bits are sent.
		intent.putExtra("bid", (int) activity.competitionId);
		intent.setClass(activity, SendShareActivity.class);
		activity.startActivity(intent);
	}
}
