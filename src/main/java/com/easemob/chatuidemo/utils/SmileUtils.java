package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：文字里的表情键（如"[sd_1]"）显示为同名的表情图片 sd_1 ... sd_100
 */
public class SmileUtils {

	private static final String SD_EXPRESSION_PREFIX = "sd_";
	private static final int SD_EXPRESSION_COUNT = 100;

	/** 表情键 -> 图片资源 */
	private static final Map<String, Integer> emoticons = new LinkedHashMap<String, Integer>();

	/** 载入表情图片；没有图片的表情不登记 */
	public static synchronized void initSDExpression(Context context) {
		// Clearing first means a second call drops keys whose images no longer exist.
		emoticons.clear();
		for (int i = 1; i <= SD_EXPRESSION_COUNT; i++) {
			String fileName = SD_EXPRESSION_PREFIX + i;
			// getIdentifier returns 0 when no drawable has this name.
			int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
			if (resId != 0) {
				emoticons.put(getSDExpressionKey(fileName), resId);
			}
		}
	}

	/** 表情图片名对应的表情键，如 sd_1 -> [sd_1] */
	public static String getSDExpressionKey(String fileName) {
		return "[" + fileName + "]";
	}

	public static synchronized boolean containsKey(String key) {
		return emoticons.containsKey(key);
	}

	/** 把文字里的表情键换成表情图片 */
	public static synchronized Spannable getSmiledText(Context context, CharSequence text) {
		// Null text is treated as empty.
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
		String content = spannable.toString();
		for (Map.Entry<String, Integer> entry : emoticons.entrySet()) {
			String key = entry.getKey();
			int start = content.indexOf(key);
			while (start >= 0) {
				int end = start + key.length();
				// getSpans returns spans overlapping the range, so an image span already there is
				// left in place.
				if (spannable.getSpans(start, end, ImageSpan.class).length == 0) {
					spannable.setSpan(new ImageSpan(context, entry.getValue()), start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// The search resumes after this match, so every occurrence of a key gets its own
				// image.
				start = content.indexOf(key, end);
			}
		}
		return spannable;
	}
}
