/*
 * Receives the result of the chat SDK login started for ValidateCodeAcitivity and keeps the
 * account values for the steps that follow. On success it posts a progress message update, loads
 * local groups and conversations, clears conversations for the company account, and saves the mail
 * config. If any of these steps throws, it posts LoginFailedRunnable instead. An SDK error posts
 * LoginFailedToastRunnable with the SDK message. All dialog and toast work goes through
 * runOnUiThread.
 */
package com.minoto.marketing.ui;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 登录回调
 * 
 */
class LoginCallback implements com.easemob.EMCallBack {

    final ValidateCodeAcitivity activity;
    /**
     * Carried into saveMailConfig; companyAccount is also used by clearConversations.
     */
    final String companyAccount, userId, companyId, token;
    final int userType;

    LoginCallback(ValidateCodeAcitivity attacingActivity, String companyAccount, String userId, String companyId, int userType,
            String token) {
        this.activity = attacingActivity;
        this.companyAccount = companyAccount;
        this.userId = userId;
        this.companyId = companyId;
        this.userType = userType;
        this.token = token;
    }

    @Override
    public void onSuccess() {
        // Posted before the loading work, so the dialog text changes while the groups and
        // conversations load.
        activity.runOnUiThread(new UpdateMessageRunnable(this));
        try {
            // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
            // ** manually load all local groups and
            // conversations in case we are auto login
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            activity.clearConversations(companyAccount);
            activity.saveMailConfig(userId, companyId, companyAccount, userType, token);
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new LoginFailedRunnable(this));
        }
    }

    @Override
    public void onError(final int code, final String message) {
        activity.runOnUiThread(new LoginFailedToastRunnable(this, message));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
