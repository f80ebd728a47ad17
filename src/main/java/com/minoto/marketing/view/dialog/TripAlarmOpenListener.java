/*
 * Opens the activity whose class name the reminder dialog holds, then dismisses the dialog.
 */
package com.minoto.marketing.view.dialog;

import android.content.Intent;
import android.view.View;

class TripAlarmOpenListener implements View.OnClickListener {
    final TripAlarmDialog dialog;

    TripAlarmOpenListener(TripAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        com.lidroid.xutils.util.LogUtils.d("setOnClickListener");
        Intent intent = null;
        // The class is looked up by name at tap time. If the lookup throws, intent stays null and
        // the dialog is only dismissed.
        try {
            intent = new Intent(dialog.context,
                    Class.forName(dialog.targetClassName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent == null) {
            dialog.dismiss();
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity. The
        // reminder id goes along as a long "id" extra.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", dialog.id);
        dialog.context.startActivity(intent);

        dialog.dismiss();
    }
}
