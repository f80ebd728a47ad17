/*
 * Completes the chat-server step of login. On success, while loginInProgress holds, it saves chat
 * credentials and session values to preferences, posts a dialog message update, loads groups and
 * conversations, then calls syncContacts to start the contacts step. An exception while loading
 * runs LoginFailureRunnable and stops, and onError posts LoginErrorRunnable. UI work goes through
 * runOnUiThread.
 */
package com.minoto.marketing.ui;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.UUID;

class LoginEaseMobCallback implements EMCallBack {

    /**
     * Package-private so the runnables created here can reach the activity through
     * parent.activity.
     */
    final SDLoginActivity activity;
    private final String hxName;

    LoginEaseMobCallback(SDLoginActivity activity, String hxName) {
        this.activity = activity;
        this.hxName = hxName;
    }

    @Override
    public void onSuccess() {
        if (activity.loginInProgress) {
            // 登陆成功，保存用户名密码
            SDApplication.getInstance().setChatUsername(hxName);
            // The saved chat password is the MD5 of encryptedPassword, not of the typed text.
            SDApplication.getInstance().setChatPassword(Md5Util.md5(activity.encryptedPassword));
            String userId = (String) PreferenceUtil.get(activity, "user_id", "-1");
            // userChanged is false only when the stored user_id is the default "-1" or the literal
            // "userId"; any other stored id sets it true.
            if (userId.equals("-1") || userId.equals("userId")) {
                activity.userChanged = false;
            } else {
                activity.userChanged = true;
                SDLogUtil.d("====用户发生改变===");
            }
            PreferenceUtil.put(activity, "change_user", activity.userChanged);
            PreferenceUtil.put(activity, "user_name", activity.account);
            PreferenceUtil.put(activity, "hx_name", hxName);
            PreferenceUtil.put(activity, "company_account", activity.companyAccount);
            PreferenceUtil.put(activity, "lgoing_company_account", activity.companyAccount);
            PreferenceUtil.put(activity, "company_id", activity.pendingCompanyId);
            PreferenceUtil.put(activity, "company_name", activity.pendingCompanyName);
            PreferenceUtil.put(activity, "annexWay", activity.loginAnnexWay);
            // "pwd" keeps an MD5 of the trimmed typed password whether or not remember-password is
            // on.
            PreferenceUtil.put(activity, "pwd", Md5Util.md5(activity.passwordInput.getText().toString().trim()));
            PreferenceUtil.put(activity, "is_remember_pwd", activity.rememberPassword);
            if (activity.rememberPassword) {
                // A fresh seed on every such login: a random UUID without its four dashes, 32 hex
                // characters. It is passed to encrypt with the trimmed password and stored beside
                // the result.
                activity.aesSeed = UUID.randomUUID().toString().replace("-", "");
                PreferenceUtil.put(activity, "aes_pwd", AesDecryptor.encrypt(activity.aesSeed,
                        activity.passwordInput.getText().toString().trim()));
                PreferenceUtil.put(activity, "aes_seed", activity.aesSeed);
            }
            activity.runOnUiThread(new LoginUpdateMessageRunnable(this));
            // syncContacts is reached only when all three loading calls finish without throwing.
            try {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                activity.clearConversations();
            } catch (Exception e) {
                e.printStackTrace();
                // 环信登录失败
                activity.runOnUiThread(new LoginFailureRunnable(this));
                return;
            }
            activity.syncContacts();
        }
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onError(final int errorCode, final String errorMessage) {
        if (activity.loginInProgress) {
            activity.runOnUiThread(new LoginErrorRunnable(this, errorCode, errorMessage));
        }
    }
}
