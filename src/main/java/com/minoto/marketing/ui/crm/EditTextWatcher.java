package com.minoto.marketing.ui.crm;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed reply text on the detail screen as the user edits it.
 */
class EditTextWatcher implements TextWatcher {
	final SDCrmDetailTopBaseActivity activity;

	EditTextWatcher(SDCrmDetailTopBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit stores the full current text. Clearing the field leaves an empty string, not
		// null.
		activity.text = s.toString();
	}
}
