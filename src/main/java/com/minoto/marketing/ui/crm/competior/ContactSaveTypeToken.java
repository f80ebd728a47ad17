package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Type of the status map returned by the save request.
class ContactSaveTypeToken extends TypeToken<Map<String, String>> {
	final ContactSaveCallback owner;

	ContactSaveTypeToken(final ContactSaveCallback owner) {
		this.owner = owner;
	}
}
