/*
 * Closes the contract details screen and reports RESULT_OK to whichever screen started it for a
 * result.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener ( ContractDetilsActivity activity ) {this.activity = activity;}
    final ContractDetilsActivity activity;
    @Override
    public void onClick ( View v ) {
        activity.setResult( Activity.RESULT_OK );
        activity.finish();
    }
}
