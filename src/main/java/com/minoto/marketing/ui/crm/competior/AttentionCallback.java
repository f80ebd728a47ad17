/*
 * Handles the reply to a request that toggles attention on the competitor shown in
 * SDCrmCompetiorDetailActivity, using that activity's focus field, where 1 means attention is on.
 * On success the flag flips, the interest button label and a toast follow the new state, and the
 * new value is broadcast; on failure a toast says which way the toggle failed.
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

class AttentionCallback extends BaseHttpCallback {
	final SDCrmCompetiorDetailActivity activity;

	AttentionCallback(final SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct) {
		activity = sdCrmCompetiorDetailAct;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onFailure(HttpException error, String msg) {
		// The flag still holds the state from before the request, so 1 here means a cancel attempt
		// failed.
		if (activity.focus == 1) {
			ToastUtil.showLong(activity.getString(R.string.cancelattentionfail));
		} else {
			ToastUtil.showLong(activity.getString(R.string.attentionfail));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		FileHelper helper = new FileHelper();
		Map<String, String> map = (Map<String, String>) helper.fromJson(responseInfo.result.toString(),
				new AttentionTypeToken(this).getType());
		// The status field must hold a number; Integer.parseInt throws NumberFormatException on a
		// missing or non-numeric value.
		int code = Integer.parseInt(map.get("status"));
		if (code == 200) {
			if (activity.focus == 1) {
				activity.focus = 0;
				activity.interestButton.setText(activity.getString(R.string.attention));
				ToastUtil.showLong(activity.getString(R.string.cancelattentionsuccess));
			} else {
				activity.focus = 1;
				activity.interestButton.setText(activity.getString(R.string.cancelattention));
				ToastUtil.showLong(activity.getString(R.string.attentionsuccess));
			}

			// Receivers get the new flag under the focus extra, e.g. 0 right after a successful
			// cancel.
			Intent intent = new Intent("alex.broadcast.action");
			intent.putExtra("focus", activity.focus);
			activity.sendBroadcast(intent);
		}
	}
}
