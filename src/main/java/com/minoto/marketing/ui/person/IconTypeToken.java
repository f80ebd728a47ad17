/*
 * Gives Gson the generic Map<String,String> type that UpdateInfoCallback parses the upload reply
 * into.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class IconTypeToken extends TypeToken<Map<String,String>> {

	final UpdateInfoCallback callback;
	
	IconTypeToken(UpdateInfoCallback c) {
		callback = c;
	}
	
}
