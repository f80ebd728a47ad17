/*
 * Completes a successful logout on the UI thread. It dismisses the progress dialog, finishes each
 * activity in the app's activity stack, and signs out of the IM manager. It then opens
 * RegisterExplanation, stores is_login as false, and finishes the fragment's host activity.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;

import com.minoto.im.manager.ImManager;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.RegisterExplanation;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.LinkedList;

class MeLogoutRunnable implements Runnable {

    MeLogoutRunnable(MeLogoutCallback logoutcallback2) {
        callback = logoutcallback2;
    }

    @Override
    public void run() {
        callback.progressDialog.dismiss();
        LinkedList<Activity> activityList = SDApplication.getInstance().getActivityStack();
        for (int i = 0; i < activityList.size(); i++) {
            // Null entries in the stack are skipped instead of being finished.
            if (activityList.get(i) != null) {
                activityList.get(i).finish();
            }
        }
        ImManager.getInstance().logout();

        Intent loginIntent = new Intent(callback.owner.getActivity(), RegisterExplanation.class);
        callback.owner.startActivity(loginIntent);
        PreferenceUtil.put(callback.owner.getActivity(), "is_login", false);
        callback.owner.getActivity().finish();
    }



    private final MeLogoutCallback callback;
}
