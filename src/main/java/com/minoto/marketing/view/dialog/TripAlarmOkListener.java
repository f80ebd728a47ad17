/*
 * Dismisses the reminder dialog without touching the scheduled reminder.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

class TripAlarmOkListener implements View.OnClickListener {
    final TripAlarmDialog dialog;

    TripAlarmOkListener(TripAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
