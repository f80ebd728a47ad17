package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.OptionDialog;

/**
 * CRM详情回复
 */

class CrmReplyClickListener implements View.OnClickListener{

    final BaseCrmDetailActivity activity;
    final long postId;

    CrmReplyClickListener(BaseCrmDetailActivity baseCrmDetailActivity, long postId) {
        this.activity = baseCrmDetailActivity;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        if (postId == Integer.parseInt(activity.userId) &&
                activity.approvalStatus != 2) {
            //审批
            if (activity.dialog == null) {
                activity.dialog = new OptionDialog(activity, new String[]{ResourceUtil.getString(activity, R.string.agree), ResourceUtil.getString(activity, R.string.disagress)}, 1, activity);
            }
            activity.dialog.showDialog();
        } else {
            Intent intent = new Intent(activity, SendReplyActivity.class);
            intent.putExtra("reply_type", 1);
            intent.putExtra("TYPE", 4);
            intent.putExtra("post_reply_type", activity.getReplyType());
            intent.putExtra("bid", activity.getDetailId());
            activity.startActivity(intent);
        }
    }
}
