/*
 * Holds a SendBorrowingApprovalActivity for use as a view click listener.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class BorrowingApprovalClickListener implements View.OnClickListener {
    final SendBorrowingApprovalActivity sendBorrowingApprovalActivity;

    BorrowingApprovalClickListener(SendBorrowingApprovalActivity sendBorrowingApprovalActivity) {
        this.sendBorrowingApprovalActivity = sendBorrowingApprovalActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
