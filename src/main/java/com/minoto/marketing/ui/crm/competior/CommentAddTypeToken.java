package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// Type of the status map returned by the add-comment request.
class CommentAddTypeToken extends TypeToken<Map<String, String>> {
	final CommentAddCallback owner;

	CommentAddTypeToken(final CommentAddCallback owner) {
		this.owner = owner;
	}
}
