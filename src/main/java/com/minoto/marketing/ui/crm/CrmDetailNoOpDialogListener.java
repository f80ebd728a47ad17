/*
 * Dialog button listener whose click handler is empty, for buttons that need no action of their
 * own.
 */
package com.minoto.marketing.ui.crm;

import android.content.DialogInterface;

class CrmDetailNoOpDialogListener implements DialogInterface.OnClickListener {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailNoOpDialogListener(SDCrmDetailTopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
