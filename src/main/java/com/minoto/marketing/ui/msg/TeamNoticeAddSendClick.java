package com.minoto.marketing.ui.msg;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 单击发送按钮
 * 
 */
class TeamNoticeAddSendClick implements View.OnClickListener {
    /**
     * Validates title, content and recipients in that order, showing the first missing one only.
     */
    final SDTeamNoticeAddAtivity activity;

    TeamNoticeAddSendClick(SDTeamNoticeAddAtivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View v) {
        activity.title = activity.noticeTitleView.getContent();
        activity.content = activity.noticeContentView.getContent();
        // Only an exactly empty string is rejected; whitespace-only input passes.
        if (activity.title.equals("")) {
            ToastUtil.showShort(activity
                    .getString(R.string.notice_titlenotempty));
        } else if (activity.content.equals("")) {
            ToastUtil.showShort(activity
                    .getString(R.string.notice_contentnotempty));
        } else if (activity.selectedUsers == null || activity.selectedUsers.isEmpty()) {
            ToastUtil.showShort(activity
                    .getString(R.string.notice_pleaseselectsendrange));
        } else {
            // Disabling the button before submitting blocks double sends; the error callback
            // re-enables it.
            activity.sendButton.setEnabled(false);
            this.activity.submitNotice();
        }
    }

}
