/*
 * Selects IMAP in the mail settings by setting the protocol that ConfirmSaveListener uses for host
 * and port, and keeps the two checkboxes mutually exclusive.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

class ImapSelectListener implements View.OnClickListener {
    final MailSettingActivity activity;
    ImapSelectListener(MailSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.protocol = "imap";
        activity.imapCheck.setChecked(true);
        activity.pop3Check.setChecked(false);
    }
}
