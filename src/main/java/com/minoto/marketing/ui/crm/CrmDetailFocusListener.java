/*
 * Switches the background of the detail activity's message input between the active and normal
 * drawables as focus is gained and lost.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.R;

class CrmDetailFocusListener implements View.OnFocusChangeListener {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailFocusListener(SDCrmDetailTopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches restyle sendEditText, whichever view this listener is attached to.
        if (hasFocus) {
            activity.sendEditText
                    .setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            activity.sendEditText
                    .setBackgroundResource(R.drawable.input_bar_bg_normal);
        }
    }
}
