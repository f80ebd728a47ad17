package com.minoto.marketing.ui.home;

import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * Reacts to chat server connection changes by hiding or showing the error banner on the UI thread.
 */
class ChatConnectionListener implements EMConnectionListener {
    final OutMainAcitity activity;

    ChatConnectionListener(OutMainAcitity paramOutMainAcitity) {
        activity = paramOutMainAcitity;
    }

    @Override
    public void onConnected() {
        activity.runOnUiThread(new HideBannerTask(this));
    }

    /**
     * A disconnect caused by account removal or a login conflict clears the stored approvals,
     * switches the app to experience mode and marks the user logged out, before the error is shown.
     */
    @Override
    public void onDisconnected(int paramInt) {
        if (paramInt == EMError.USER_REMOVED || paramInt == EMError.CONNECTION_CONFLICT) {
            PreferenceUtil.remove(activity, "orderApprovals");
            SDApplication.getInstance().setExperienceMode(true);
            PreferenceUtil.put(activity, "login", false);
        }
        String str1 = activity.getResources().getString(R.string.Less_than_chat_server_connection);
        String str2 = activity.getResources().getString(R.string.the_current_network);
        activity.runOnUiThread(new ShowErrorTask(this, paramInt, str1, str2));
    }
}
