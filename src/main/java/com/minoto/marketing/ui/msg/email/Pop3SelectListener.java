/*
 * Selects POP3 in the mail settings by setting the protocol that ConfirmSaveListener uses for host
 * and port, and keeps the two checkboxes mutually exclusive.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

class Pop3SelectListener implements View.OnClickListener {
    final MailSettingActivity activity;
    Pop3SelectListener(MailSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.protocol = "pop3";
        activity.pop3Check.setChecked(true);
        activity.imapCheck.setChecked(false);
    }
}
