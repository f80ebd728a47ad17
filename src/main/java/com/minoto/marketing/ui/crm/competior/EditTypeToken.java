package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Type of the status map returned by the edit request.
class EditTypeToken extends TypeToken<Map<String, String>> {
	final EditCallback owner;

	EditTypeToken(final EditCallback owner) {
		this.owner = owner;
	}
}
