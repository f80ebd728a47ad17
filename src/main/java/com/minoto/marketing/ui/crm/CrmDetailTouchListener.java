/*
 * Touch listener that calls the detail activity's hideFunctions on every touch, then returns false
 * so the touched view still handles the event.
 */
package com.minoto.marketing.ui.crm;

import android.view.MotionEvent;
import android.view.View;

class CrmDetailTouchListener implements View.OnTouchListener {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailTouchListener(SDCrmDetailTopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideFunctions();
        return false;
    }
}
