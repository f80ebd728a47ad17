/*
 * Handles the response of a code-based login. On failure it shows the server message and closes
 * the activity's progress dialog. On success it parses the result into a string map and marks the
 * user as switched. It then stores userId, companyId, token, hxUser, annexWay, userType and
 * companyAccount in preferences. Finally it passes the same values to the activity's loginEasemob
 * to continue with the chat login.
 */
package com.minoto.marketing.ui;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

/**
 *
 * 登录
 */

class CodeLoginCallback extends com.minoto.marketing.api.http.BaseHttpCallback {

	private final ValidateCodeAcitivity activity;

	CodeLoginCallback(ValidateCodeAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
		activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(SDResponseInfo result) {
		// The result object is turned back into text with toString and parsed again by the
		// activity's helper. MapTypeToken supplies the generic Map<String, String> type, so each
		// value comes back as a string.
		Map<String, String> jsonResult = (Map<String, String>) activity.helper.fromJson(result.result.toString(),
				new MapTypeToken(this).getType());
		String userId = jsonResult.get("userId");
		String companyId = jsonResult.get("companyId");
		String token = jsonResult.get("token");
		final String hxName = jsonResult.get("hxUser");
		String annexWay = jsonResult.get("annexWay");
		String userType = jsonResult.get("userType");
		String companyAccount = jsonResult.get("companyAccount");
		// 标记用户已切换
		PreferenceUtil.put(activity, "change_user", true);

		PreferenceUtil.put(activity, "user_id", userId);
		PreferenceUtil.put(activity, "company_id", companyId);
		PreferenceUtil.put(activity, "access_token", token);
		PreferenceUtil.put(activity, "hx_name", hxName);
		// Read as PasswordLoginCallback reads it: the text "null" means 1.
		if (annexWay != null) {
			// If the key is absent, nothing is written and any annexWay stored earlier is kept; a
			// value of "3" stores 3.
			PreferenceUtil.put(activity, "annexWay", "null".equals(annexWay) ? 1 : Integer.parseInt(annexWay));
		}
		// Integer.parseInt throws NumberFormatException when userType is missing or not numeric.
		// In that case neither the company_account write nor the chat login runs.
		PreferenceUtil.put(activity, "user_type", Integer.parseInt(userType));
		PreferenceUtil.put(activity, "company_account", companyAccount);
		activity.loginEasemob(hxName, userId, companyId, companyAccount, Integer.parseInt(userType), token);

	}

}
