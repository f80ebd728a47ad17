package com.minoto.marketing.ui.crm;

import android.view.View;

/**
 * "批复" button of a detail screen: the subclass's loadRecords opens its approval dialog.
 */
class ReplyClickListener implements View.OnClickListener {
    final BaseDetailActivity activity;

    ReplyClickListener(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button does nothing but call loadRecords; the subclass decides what it shows.
        activity.loadRecords();
    }
}
