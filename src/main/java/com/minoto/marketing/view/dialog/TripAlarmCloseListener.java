/*
 * Handles the reminder dialog's close-remind button. It dismisses the dialog, then cancels the
 * reminder through AlarmScheduler using the dialog's context, id and target class name.
 */
package com.minoto.marketing.view.dialog;

import android.view.View;

import com.minoto.marketing.util.AlarmScheduler;

class TripAlarmCloseListener implements View.OnClickListener {
    final TripAlarmDialog dialog;

    TripAlarmCloseListener(TripAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AlarmScheduler.cancelRemind(dialog.context, dialog.id, dialog.targetClassName);
    }
}
