package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Type of the status map returned by the attention request.
class AttentionTypeToken extends TypeToken<Map<String, String>> {
	final AttentionCallback owner;

	AttentionTypeToken(final AttentionCallback owner) {
		this.owner = owner;
	}
}
