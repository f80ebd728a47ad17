/*
 * Validates the contact form of SDCrmCompetiorContactAddActivity and starts the save only when
 * every field is filled.
 */
package com.minoto.marketing.ui.crm.competior;

import android.text.TextUtils;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContactSubmitClickListener implements View.OnClickListener {
	final SDCrmCompetiorContactAddActivity activity;

	ContactSubmitClickListener(final SDCrmCompetiorContactAddActivity sdCrmCompetiorContactAddAct) {
		activity = sdCrmCompetiorContactAddAct;
	}

	@Override
	public void onClick(final View view) {
		// The fields checked below are read only after readInputs has run.
		activity.readInputs();

		// Fields are checked in the order name, phone, company, position, and only the first empty
		// one is reported; TextUtils.isEmpty treats both null and "" as empty.
		if (TextUtils.isEmpty(activity.contactName)) {
			ToastUtil.showLong(activity.getString(R.string.contasts_name)
					+ activity.getString(R.string.cannotempty));
		} else if (TextUtils.isEmpty(activity.contactPhone)) {
			ToastUtil.showLong(activity
					.getString(R.string.contact_information)
					+ activity.getString(R.string.cannotempty));
		} else if (TextUtils.isEmpty(activity.companyName)) {
			ToastUtil.showLong(activity.getString(R.string.incompanyname)
					+ activity.getString(R.string.cannotempty));
		} else if (TextUtils.isEmpty(activity.contactPosition)) {
			ToastUtil.showLong(activity.getString(R.string.contasts_position)
					+ activity.getString(R.string.cannotempty));
		} else {
			// Disabling the button blocks a second submit while the request is pending;
			// ContactSaveCallback enables the same button again.
			activity.saveButton.setEnabled(false);
			activity.saveContact();
		}
	}
}
