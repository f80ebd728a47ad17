/*
 * Gives Gson the generic Map<String, String> type through a TypeToken subclass; PswChangeCallback
 * calls getType to parse its reply.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken2 extends TypeToken<Map<String, String>> {
	final PswChangeCallback pswCallback;

	StringMapTypeToken2(PswChangeCallback pswCallback) {
		this.pswCallback = pswCallback;
	}
}
