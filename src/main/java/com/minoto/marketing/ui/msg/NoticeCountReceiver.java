package com.minoto.marketing.ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 公告评论数量广播更新接收器
 *
 */
class NoticeCountReceiver extends BroadcastReceiver {
    /**
     * Increments the shown reply count on each broadcast without reloading.
     */
    final SDTeamNoticeDetailActivity activity;

    NoticeCountReceiver(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity) {
        activity = sdTeamNoticeDetailActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Shows the adapter count plus one, e.g. 5 loaded replies display "6", on the assumption
        // the new reply is not yet in the adapter.
        activity.tvReplyCount.setText(activity.replyAdapter.getCount() + 1 + "");
    }
}
