package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.view.dialog.OptionDialogListener;

/**
 * Approval dialog of a detail screen: 同意 (0) or 不同意 (1) opens the reply screen for the task.
 */
class ApproveClickListener implements OptionDialogListener {
    final BaseDetailActivity activity;
    final int applyUserId;
    final int approvalType;
    final long taskId;

    ApproveClickListener(BaseDetailActivity activity, int applyUserId, int approvalType, long taskId) {
        this.activity = activity;
        this.applyUserId = applyUserId;
        this.approvalType = approvalType;
        this.taskId = taskId;
    }

    @Override
    public void onOptionClick(View parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SendReplyActivity.class);
        // The dialog position is sent as it stands: 0 for 同意 (agree), 1 for 不同意 (disagree).
        intent.putExtra("approval_status", position);
        intent.putExtra("reply_type", 2);
        intent.putExtra("TYPE", 4);
        // Only an approval carries the applicant's user id. A rejection is sent without it.
        if (position == 0) {
            intent.putExtra("APPLY_USER_ID", applyUserId);
        }
        intent.putExtra("approval_types", approvalType);
        intent.putExtra("taskId", taskId);
        // The reply screen's result comes back to the detail screen under request code 123.
        activity.startActivityForResult(intent, 123);
    }

    @Override
    public void clickCancelListener(View view) {
    }
}
