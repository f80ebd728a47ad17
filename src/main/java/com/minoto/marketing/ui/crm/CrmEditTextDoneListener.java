/*
 * Click listener that, like the confirm listener, passes the tap to the edit activity's saveValue.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;

class CrmEditTextDoneListener implements View.OnClickListener {
    final SDCrmEditTextActivity activity;

    CrmEditTextDoneListener(SDCrmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveValue();
    }
}
