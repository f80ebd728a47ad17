/*
 * Click handler for the leave screen that passes the clicked view to toggle on the MenuPopupWindow
 * it was built with.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.view.MenuPopupWindow;

class ApprovalLeaveClickListener implements View.OnClickListener {
    final ApprovalLeaveActivity activity;
    final MenuPopupWindow listener;
    ApprovalLeaveClickListener(ApprovalLeaveActivity activity,MenuPopupWindow listener){
        this.activity = activity;
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        listener.toggle(v);
    }
}
