/*
 * Calls the meeting screen's group-finished handler when the reported group id equals that
 * screen's own group id; other ids are only logged.
 */
package com.minoto.marketing.ui.home;

import com.minoto.im.counter.StringListener;
import com.minoto.marketing.util.SDLogUtil;

class MeetingGroupIdListener implements StringListener {

    final MeetingActivity activity;

    MeetingGroupIdListener(MeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringChanged(String v) {
        SDLogUtil.debug("groupId = " + v);
        if (v.equals(activity.groupId))
            activity.handleGroupFinished();
    }
}
