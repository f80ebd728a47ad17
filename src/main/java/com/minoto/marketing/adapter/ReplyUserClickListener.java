/*
 * Opens the profile of a reply's author. The id comes from the reply's user entity when present
 * and non-zero; otherwise the reply's uid string is parsed.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.util.PersonNavigator;

class ReplyUserClickListener implements View.OnClickListener {
    final ReplyDetailAdapter owner;
    final SDReplyEntity reply;

    ReplyUserClickListener(ReplyDetailAdapter owner, SDReplyEntity reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        int uid = 0;
        if (reply.getUserEntity() != null) {
            uid = reply.getUserEntity().getUserId();
        }
        if (uid == 0) {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric uid.
            uid = Integer.valueOf(reply.getUid());
        }
        PersonNavigator.getInstance().navigateToPerson(owner.context3, uid);
    }
}
