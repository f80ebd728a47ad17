package com.minoto.marketing.ui.crm;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 网址和邮箱输入: 字母、数字和网址里的符号
 */
class UrlKeyListener extends NumberKeyListener {
	final SDCrmEditTextActivity activity;

	UrlKeyListener(SDCrmEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		// No space, quote or non-ASCII letter can be typed; the set covers URL and mail
		// characters.
		return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.:/@_-?=&%#~+".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
	}
}
