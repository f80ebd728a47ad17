/*
 * Watches the login account field: each edit first records the text before the change, then clears
 * a non-empty password field if the account was already non-empty.
 */
package com.minoto.marketing.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.minoto.marketing.util.SDLogUtil;

class LoginAccountTextWatcher implements TextWatcher {

    private final SDLoginActivity activity;

    LoginAccountTextWatcher(SDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        SDLogUtil.debug("before=" + s.toString());
        // beforeTextChanged runs ahead of onTextChanged for the same edit, so this holds the
        // pre-edit text read below.
        activity.previousAccountText = s.toString();
    }

    // Clears the entered password once the watched text changes
    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        SDLogUtil.debug("Changed=" + s.toString());
        // Example: typing into an empty account keeps the password; changing "ab" to "abc" with a
        // password entered clears it.
        if (!"".equals(activity.previousAccountText) && !"".equals(activity.passwordInput.getText().toString())) {
            activity.passwordInput.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
