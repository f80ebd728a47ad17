/*
 * Opens SDCrmCompetiorContactAddActivity from SDCrmCompetiorContactListActivity on each click of
 * the attached view, using an explicit intent that carries no extras.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;

class ContactAddOpenListener implements View.OnClickListener {
	final SDCrmCompetiorContactListActivity activity;

	ContactAddOpenListener(final SDCrmCompetiorContactListActivity sdCrmCompetiorContactListAct) {
		activity = sdCrmCompetiorContactListAct;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent();
		intent.setClass(activity, SDCrmCompetiorContactAddActivity.class);
		activity.startActivity(intent);
	}
}
