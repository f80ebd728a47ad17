/*
 * Dialog button listener that ignores which button was pressed and opens the detail activity's
 * location picker.
 */
package com.minoto.marketing.ui.crm;

import android.content.DialogInterface;

class CrmDetailConfirmListener implements DialogInterface.OnClickListener {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailConfirmListener(SDCrmDetailTopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        activity.openLocationPicker();
    }
}
