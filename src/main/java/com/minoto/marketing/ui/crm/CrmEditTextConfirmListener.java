/*
 * Click listener that saves the edit activity's value on tap by handing all the work to saveValue.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;

class CrmEditTextConfirmListener implements View.OnClickListener {
    final SDCrmEditTextActivity activity;

    CrmEditTextConfirmListener(SDCrmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveValue();
    }
}
