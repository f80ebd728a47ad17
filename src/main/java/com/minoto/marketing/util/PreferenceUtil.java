package com.minoto.marketing.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类：按默认值的类型存取
 */
public class PreferenceUtil {
	/** 保存在手机里面的文件名 */
	public static final String FILE_NAME = "share_data";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存数据，根据数据的类型调用不同的保存方法
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = sp(context).edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object == null) {
			editor.remove(key);
		} else {
			editor.putString(key, object.toString());
		}
		editor.commit();
	}

	/**
	 * 得到保存的数据，根据默认值的类型调用不同的读取方法
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = sp(context);
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		} else if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		}
		return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
	}

	public static Object getValue(Context context, String key, Object defaultObject) {
		return get(context, key, defaultObject);
	}

	public static Object getPreference(Context context, String key, Object defaultObject) {
		return get(context, key, defaultObject);
	}

	public static Object getParam(Context context, String key, Object defaultObject) {
		return get(context, key, defaultObject);
	}

	public static void save(Context context, String key, Object object) {
		put(context, key, object);
	}

	public static void setPreference(Context context, String key, Object object) {
		put(context, key, object);
	}

	/**
	 * 移除某个key值对应的值
	 */
	public static void remove(Context context, String key) {
		sp(context).edit().remove(key).commit();
	}
}
