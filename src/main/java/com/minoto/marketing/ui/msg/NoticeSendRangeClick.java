package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.util.ResourceUtil;

import java.io.Serializable;

/**
 * Shows the notice's recipients in a read-only contact list.
 */
class NoticeSendRangeClick implements View.OnClickListener {
    final SDTeamNoticeDetailActivity activity;

    NoticeSendRangeClick(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity) {
        activity = sdTeamNoticeDetailActivity;
    }

    @Override
    public void onClick(View arg0) {
        // Nothing happens when there are no recipients, so no empty list screen opens.
        if (activity.ccUsers != null && !activity.ccUsers.isEmpty()) {
            Intent intent = new Intent(activity, SDSelectContactActivity.class);
            intent.putExtra("cc_data", (Serializable) activity.ccUsers);
            // is_no_check_box makes the contact screen display-only.
            intent.putExtra("is_no_check_box", true);
            intent.putExtra("title", ResourceUtil.getString(activity, R.string.send_range));
            activity.startActivity(intent);
        }
    }
}
