/*
 * When the confirm view is hidden, reads the account and password, checks them, and works out the
 * mail server from the chosen protocol. Valid input shows the progress dialog and starts
 * MailConfigTask on a new thread. Empty or malformed input posts a toast task to the UI thread
 * instead.
 */
package com.minoto.marketing.ui.msg.email;

import android.text.TextUtils;
import android.view.View;

import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.ViewVisibilityListener;

class ConfirmSaveListener implements ViewVisibilityListener {
    final MailSettingActivity activity;
    ConfirmSaveListener(MailSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewShown(View view) {

    }

    @Override
    public void onViewHidden(View view) {
        activity.account = activity.accountInput.getContent();
        activity.password = activity.passwordInput.getContent();
        if (!TextUtils.isEmpty(activity.account) && !TextUtils.isEmpty(activity.password)) {
            if (ResourceUtil.isEmail(activity.accountInput.getContent())) {
                activity.port = activity.protocol.equals("pop3") ? 995 : 993;
                activity.host = (activity.protocol.equals("pop3") ? "pop" : "imap") + "." + activity.account.substring(activity.account.indexOf("@") + 1, activity.account.length());
                activity.progressDialog.show();
                new Thread(new MailConfigTask(this)).start();
            }
            else {
                activity.runOnUiThread(new ShowInvalidEmailTask(this));
            }
        } else {
            activity.runOnUiThread(new ShowEmptyCredentialsTask(this));
        }
    }
}
