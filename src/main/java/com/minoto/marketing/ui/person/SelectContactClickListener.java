/*
 * Opens the contact picker to choose approvers, pre-selecting the activity's current selectedUsers
 * and setting the picker's title from the set-perform string.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;

class SelectContactClickListener implements View.OnClickListener {

    SelectContactClickListener(SetTaskApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("title", activity.getString(R.string.sd_setting_set_perform));
        intent.putExtra("init_select_contact", activity.selectedUsers);
        intent.setClass(activity, SDSelectContactActivity.class);
        // The picked contacts come back to the activity under request code 1.
        activity.startActivityForResult(intent, 1);
    }

    final SetTaskApproveActivity activity;
}
