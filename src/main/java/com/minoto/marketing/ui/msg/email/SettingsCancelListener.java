/*
 * Cancels mail settings by calling finishWithResultIf with false, unlike the true passed after a
 * successful configuration.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

class SettingsCancelListener implements View.OnClickListener {
    final MailSettingActivity activity;
    SettingsCancelListener(MailSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finishWithResultIf(false);
    }
}
