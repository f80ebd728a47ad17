/*
 * Removes one attachment from the compose screen when clicked, taking both its row view out of the
 * attachment layout and its entity out of the activity's attachment list.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;

class AttachmentRemoveListener implements View.OnClickListener {
    final MailSendActivity activity;
    final View view;
    final SDFileListEntity entity;
    AttachmentRemoveListener(MailSendActivity activity,final View view, final SDFileListEntity entity){
        this.activity = activity;
        this.view = view;
        this.entity = entity;
    }
    @Override
    public void onClick(View v) {
        activity.attachmentLayout.removeView(view);
        activity.attachments.remove(entity);
        // Once the last attachment is gone, the padding is cleared so the empty layout takes no
        // extra space.
        if (activity.attachments != null && activity.attachments.isEmpty()){
            activity.attachmentLayout.setPadding(0, 0, 0, 0);
        }
    }
}
