package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.workcircle.SendReplyActivity;

/**
 * CRM详情回复
 */

class CrmSendReplyListener implements View.OnClickListener {

    final BaseCrmDetailActivity activity;

    CrmSendReplyListener(BaseCrmDetailActivity baseCrmDetailActivity) {
        this.activity = baseCrmDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SendReplyActivity.class);
        intent.putExtra("reply_type", 1);
        intent.putExtra("TYPE", 4);
        intent.putExtra("post_reply_type", activity.getReplyType());
        intent.putExtra("bid", activity.getDetailId());
        activity.startActivity(intent);
    }
}
