/*
 * Click handler for the special work report screen that passes the clicked view to toggle on the
 * MenuPopupWindow it holds, keeping the activity reference alongside it.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class ApprovalSpecialWorkReportClickListener implements View.OnClickListener {
    final ApprovalSpecialWorkReportActivity activity;
    final MenuPopupWindow listener;
    ApprovalSpecialWorkReportClickListener(ApprovalSpecialWorkReportActivity activity,MenuPopupWindow listener){
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        listener.toggle(v);
    }
}
