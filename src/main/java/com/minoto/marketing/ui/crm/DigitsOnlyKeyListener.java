package com.minoto.marketing.ui.crm;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 只能输入数字 (0-9)
 */
class DigitsOnlyKeyListener extends NumberKeyListener {
	final SDCrmEditTextActivity activity;

	DigitsOnlyKeyListener(SDCrmEditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		// Only ASCII digits are accepted: no sign, decimal point or spaces.
		return "0123456789".toCharArray();
	}

	@Override
	public int getInputType() {
		// This asks for the numeric soft keyboard.
		return InputType.TYPE_CLASS_NUMBER;
	}
}
