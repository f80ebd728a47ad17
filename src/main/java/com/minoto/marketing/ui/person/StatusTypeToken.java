/*
 * Gives Gson the generic Map<String,String> type that AlterInfoCallback parses the status reply
 * into.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StatusTypeToken extends TypeToken<Map<String,String>> {
	
	final AlterInfoCallback callback;
	
	StatusTypeToken(AlterInfoCallback cb) {
		callback = cb;
	}
	
}
