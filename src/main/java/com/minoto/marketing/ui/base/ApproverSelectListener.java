/*
 * Launches the contact picker from a BaseNewsActivity's bottom menu. onViewShown sends the current
 * approvers with selected_one set to true under request code 1001. onViewHidden sends the current
 * copyUsers under request code 2002. BaseNewsActivity.onActivityResult tells the two results apart
 * by these codes, so they must stay in step.
 */
package com.minoto.marketing.ui.base;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.view.ViewVisibilityListener;

class ApproverSelectListener implements ViewVisibilityListener {
    final BaseNewsActivity activity;

    ApproverSelectListener(BaseNewsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onViewShown(View v) {

        Intent intent = new Intent();
        intent.putExtra("selected_one", true);
        intent.putExtra("init_select_contact",activity.approvers);
        intent.setClass(activity, SDSelectContactActivity.class);
        // The picker is seeded with the existing list so a reopened picker starts from the earlier
        // choice.
        activity.startActivityForResult( intent,1001);

    }

    @Override
    public void onViewHidden(View v) {
        Intent intent = new Intent();
        intent.putExtra("init_select_contact",activity.copyUsers);
        intent.setClass(activity, SDSelectContactActivity.class);
        activity.startActivityForResult( intent,2002);
    }
}
