/*
 * Handles the reply to editing a competitor from SDCrmCompetiorDetailActivity. The status field
 * picks a success or failure toast, and a network failure shows a generic network toast.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class EditCallback extends BaseHttpCallback {
	final SDCrmCompetiorDetailActivity activity;

	EditCallback(final SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct) {
		activity = sdCrmCompetiorDetailAct;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showLong(activity.getString(R.string.getnetfail));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		FileHelper helper = new FileHelper();
		Map<String, String> map = (Map<String, String>) helper.fromJson(responseInfo.result.toString(),
				new EditTypeToken(this).getType());

		int code = Integer.parseInt(map.get("status"));
		if (code == 200) {
			ToastUtil.showLong(activity.getString(R.string.edit_success));
		} else {
			ToastUtil.showLong(activity.getString(R.string.edit_fail));
		}

		// The broadcast goes out whatever the status, on the same action AttentionCallback uses,
		// carrying the activity's current competitiveness value, so receivers hear about every
		// answered edit request, not only successful ones.
		Intent intent = new Intent("alex.broadcast.action");
		intent.putExtra("competitiveness", activity.competitiveness);
		activity.sendBroadcast(intent);
	}
}
