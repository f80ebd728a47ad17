package com.minoto.marketing.ui.crm;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 金额输入: 数字和小数点，位数由页面的 TextWatcher 限制
 */
class LimitedKeyListener extends NumberKeyListener {
	final SDCrmEditTextActivity activity;

	LimitedKeyListener(SDCrmEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		// No minus sign or comma is accepted, so amounts are non-negative with a dot separator.
		return "0123456789.".toCharArray();
	}

	@Override
	public int getInputType() {
		// The decimal flag asks the soft keyboard for a dot key.
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}
