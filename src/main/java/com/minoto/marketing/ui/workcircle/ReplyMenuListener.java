/*
 * Handles the reply option dialog on a detail screen. Option 0 opens SendReplyActivity with
 * reply_type 2 and request code 111. Option 1 opens it with reply_type 1, the activity's post
 * reply type and request code 109. Any other position builds the intent but starts nothing.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.view.dialog.OptionDialogListener;

class ReplyMenuListener implements OptionDialogListener {


    final BaseDetailAcitivity activity;

    ReplyMenuListener(BaseDetailAcitivity activity) {
        this.activity=activity;
    }

    @Override
    public void onOptionClick(View parent, View view, int pos, long id) {
        Intent intent = new Intent(activity, SendReplyActivity.class);
        if (pos == 0) {
            // Only option 0 reloads dailyCommentPosition and orderOvertime from the launching
            // intent; a missing daily_position gives -1.
            activity.dailyCommentPosition = this.activity.getIntent().getIntExtra("daily_position", -1);
            activity.orderOvertime = this.activity.getIntent().getStringExtra("order_overtime");
            intent.putExtra("reply_type", 2);
            intent.putExtra("TYPE", 3);
            intent.putExtra("daily_comment_position",activity.dailyCommentPosition);
            intent.putExtra("order_overtime",activity.orderOvertime);
            intent.putExtra("bid", activity.bid2);
            // Request code 111 identifies this reply kind when the result returns.
            activity.startActivityForResult(intent, 111);

        } else if (pos == 1) {
            intent.putExtra("reply_type", 1);
            intent.putExtra("TYPE", 3);
            intent.putExtra("post_reply_type", activity.getPostReplyType());
            // Option 1 sends whatever dailyCommentPosition the activity already holds.
            intent.putExtra("daily_comment_position",activity.dailyCommentPosition);
            intent.putExtra("bid", activity.bid2);
            // Request code 109 identifies this reply kind when the result returns.
            activity.startActivityForResult(intent, 109);
        }
    }

    @Override
    public void clickCancelListener(View view) {

    }
}
