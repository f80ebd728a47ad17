/*
 * Copies the name, phone and email inputs into the activity's fields and then calls save, so save
 * works on the text currently entered.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class PersonalAlterSaveListener implements View.OnClickListener {
	final SDPersonalAlterActivity activity;

	PersonalAlterSaveListener( SDPersonalAlterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.name = activity.nameInput.getText().toString();
		activity.phone = activity.phoneInput.getText().toString();
		activity.email = activity.emailInput.getText().toString();
		activity.save();
	}
}
