/*
 * Marks the compose activity's text as changed after any edit to a watched field, and records the
 * field's text as it was just before each change.
 */
package com.minoto.marketing.ui.msg.email;

import android.text.Editable;
import android.text.TextWatcher;

class SendTextWatcher implements TextWatcher {
    final MailSendActivity activity;
    SendTextWatcher(MailSendActivity activity){
        this.activity = activity;
        lastText = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    String lastText;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.textUnchanged = false;
    }

}
