/*
 * Confirms logout from the settings screen. It clears user info, stops background services, and
 * then starts the activity's logout, in that order.
 */
package com.minoto.marketing.ui.person;

import android.content.DialogInterface;

class SettingsConfirmListener implements android.content.DialogInterface.OnClickListener {

    SettingsConfirmListener(SettingsActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.clearUserInfo();
        activity.stopServices();
        activity.logout();
    }

    final SettingsActivitiy activity;
}
