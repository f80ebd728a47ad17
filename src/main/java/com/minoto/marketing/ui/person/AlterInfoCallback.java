/*
 * Handles the server reply to a personal-info change. The JSON result is read as a string map, and
 * a status of 200 makes SDPersonalAlterActivity reload the user info, while any other status or a
 * network failure shows a long toast.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class AlterInfoCallback extends BaseHttpCallback {

	final SDPersonalAlterActivity activity;
	
	AlterInfoCallback(SDPersonalAlterActivity atv) {
		activity = atv;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showLong(activity.getString(R.string.getnetfail));
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		Map<String,String> map = new Gson().fromJson(responseInfo.result.toString(),
				new StatusTypeToken(this).getType());
		// Integer.parseInt throws NumberFormatException if the status key is missing or its value
		// is not numeric.
		int flag = Integer.parseInt(map.get("status"));
		if (flag == 200) {
			activity.refreshUserInfo();
		} else {
			ToastUtil.showLong(activity.getString(R.string.supervisor_altefail));
		}
	}

}
