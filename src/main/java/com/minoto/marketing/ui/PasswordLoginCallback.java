/*
 * Handles the account-password login response. Success parses the result into a string map and
 * checks its status. It then stores the returned ids, token, user type and annexWay on the
 * activity and in preferences, and copies the selected mail configuration into preferences. Last,
 * it starts the IM login and the chat-service login with hxUser. Results are applied only while
 * loginInProgress holds.
 */
package com.minoto.marketing.ui;

import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Map;

class PasswordLoginCallback extends BaseHttpCallback {

    private final SDLoginActivity activity;

    PasswordLoginCallback(SDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        if (activity.loginInProgress) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(SDResponseInfo resInfo) {
        java.lang.reflect.Type type = new LoginMapTypeToken(this).getType();
        // The result's toString is parsed as JSON into a string map using LoginMapTypeToken's
        // type.
        Map<String, String> mapData = (Map<String, String>) activity.helper.fromJson(resInfo.result.toString(), type);
        // status must be present and numeric, otherwise Integer.parseInt throws
        // NumberFormatException; this happens before the loginInProgress check.
        int statusCode = Integer.parseInt(mapData.get("status"));
        if (activity.loginInProgress) {
            // Any status other than 200 only closes the dialog; no message is shown and nothing is
            // stored.
            if (statusCode != 200) {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }
            activity.pendingUserId = mapData.get("userId");
            activity.pendingCompanyId = mapData.get("companyId");
            activity.pendingAccessToken = mapData.get("token");
            activity.pendingCompanyName = mapData.get("companyName");
            SDLogUtil.debug("accessToken received: " + (activity.pendingAccessToken != null));
            // userType is optional; when it is absent, loginUserType keeps its previous value and
            // user_type is not written.
            if (mapData.get("userType") != null) {
                activity.loginUserType = Integer.parseInt(mapData.get("userType"));
                PreferenceUtil.put(activity, "user_type", activity.loginUserType);
            }
            String hxUser = mapData.get("hxUser");
            String annexWay = mapData.get("annexWay");
            // An absent annexWay leaves loginAnnexWay unchanged, the text "null" sets it to 1, and
            // any other value must parse as an integer, e.g. "2" gives 2.
            if (annexWay != null) {
                if (annexWay == null || annexWay.equals("null")) {
                    activity.loginAnnexWay = 1;
                } else {
                    activity.loginAnnexWay = Integer.parseInt(annexWay);
                }
            }
            // The token is saved only when present, so a previously stored access_token stays
            // otherwise.
            if (activity.pendingAccessToken != null) {
                PreferenceUtil.put(activity, "access_token", activity.pendingAccessToken);
            }
            PreferenceUtil.put(activity, "user_id", activity.pendingUserId);

            MailDao mailDao = new MailDao(activity);
            try {
                // A database error here is printed and login continues without copying mail
                // settings.
                MailConfig mailConfig = mailDao.findSelectedConfig();
                if (mailConfig != null) {

                    PreferenceUtil.put(activity, "e_host", mailConfig.getHost());
                    PreferenceUtil.put(activity, "e_m", mailConfig.getAccount());
                    PreferenceUtil.put(activity, "e_p", mailConfig.getPassword());
                    PreferenceUtil.put(activity, "e_port", mailConfig.getPort());
                    PreferenceUtil.put(activity, "e_protocol", mailConfig.getProtocal());
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            //加入消息监听器
            SDApplication app = (SDApplication) activity.getApplication();
            // The listener is set before ImManager.login so it is in place for this login.
            app.loginMsgHandler.setListener(new LoginImListener(this));
            ImManager.getInstance().login(hxUser, activity.passwordInput.getText().toString());
            activity.loginChatService(hxUser);

        }
    }
}
