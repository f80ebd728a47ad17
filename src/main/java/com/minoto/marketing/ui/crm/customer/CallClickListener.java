/*
 * Each click shows or hides the detail activity's popup menu, anchored on the tapped view.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final SDCustomerDetail2Activity activity;

    CallClickListener(SDCustomerDetail2Activity act){
        this.activity = act;
    }
    @Override
    public void onClick(View v) {
        activity.menuPopup.toggle(v);

    }
}
