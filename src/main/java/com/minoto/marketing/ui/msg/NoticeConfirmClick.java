package com.minoto.marketing.ui.msg;

import android.view.View;

/**
 * Sends the confirmation for the notice whose id was captured when the listener was built.
 */
class NoticeConfirmClick implements View.OnClickListener {
    final SDTeamNoticeDetailActivity activity;
    final Long noticeId;

    NoticeConfirmClick(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity, Long id) {
        activity = sdTeamNoticeDetailActivity;
        noticeId = id;
    }

    @Override
    public void onClick(View v) {
        SDTeamNoticeDetailActivity.confirmNoticeOf(activity, noticeId);
    }
}
