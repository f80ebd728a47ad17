/*
 * Loads a raw resource as a java.util.Properties file on every call and returns the value stored
 * under one key.
 */
package com.minoto.marketing.view.avatar;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Properties;

public class RawPropertyReader {
	public static String readRawProperty(Context context, String name, int resId) {
		String value;
		Properties properties = new Properties();
		try {
			InputStream is = new BufferedInputStream(context.getResources()
					.openRawResource(resId));
			properties.load(is);
			is.close();

			// Returns null when the key is absent, and the catch below also returns null when
			// opening or parsing the resource fails.
			value = properties.getProperty(name);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return value;
	}
}
