/*
 * Dialog button handler on the settings screen that takes no action when clicked.
 */
package com.minoto.marketing.ui.person;

import android.content.DialogInterface;

class SettingsCancelListener implements android.content.DialogInterface.OnClickListener {

    SettingsCancelListener(SettingsActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }

    final SettingsActivitiy activity;
}
