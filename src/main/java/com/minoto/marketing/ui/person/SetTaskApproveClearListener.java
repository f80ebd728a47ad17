/*
 * Leaves delete mode and submits the current approver list.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;

class SetTaskApproveClearListener implements View.OnClickListener {

    SetTaskApproveClearListener(SetTaskApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delete mode is switched off and the footer redrawn before the list is submitted.
        activity.deleteButton.setVisibility(View.GONE);
        activity.inDeleteMode = false;
        activity.refreshFooter(activity.inDeleteMode);
        // builds the id list in the form [id1,id2,...]
        StringBuffer stringbuffer = new StringBuffer("");
        if (activity.selectedUsers.size() > 0) {
            stringbuffer.append("[");
            for (int i = 0; i < activity.selectedUsers.size(); i++) {
                stringbuffer.append(((SDUserEntity) activity.selectedUsers.get(i)).getUserId());
                // Breaking on the last index keeps a trailing comma out, so ids 5 and 9 give [5,9]
                // and a single id 7 gives [7].
                if (i == -1 + activity.selectedUsers.size())
                    break;
                stringbuffer.append(",");
            }

            stringbuffer.append("]");
        }
        // With no selected users the buffer stays empty rather than holding [], and that empty
        // buffer is what gets submitted.
        activity.submitApproveOrder(stringbuffer);
    }

    final SetTaskApproveActivity activity;
}
