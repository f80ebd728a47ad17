/*
 * Handles the reply to an add-comment request from SDCrmCompetiorDetailActivity: the JSON result
 * is read as a string map, and its status field decides the outcome. A 200 clears the input box,
 * hides the keyboard and calls onRefresh on the activity; any other status, or a network failure,
 * only shows a toast.
 */
package com.minoto.marketing.ui.crm.competior;

import android.view.inputmethod.InputMethodManager;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

class CommentAddCallback extends BaseHttpCallback {
	final SDCrmCompetiorDetailActivity activity;

	CommentAddCallback(final SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct) {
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
				new CommentAddTypeToken(this).getType());

		// The status field must hold a number; Integer.parseInt throws NumberFormatException on a
		// missing or non-numeric value.
		int code = Integer.parseInt(map.get("status"));
		if (code == 200) {
			ToastUtil.showLong(activity.getString(R.string.add_success));
			activity.sendEditText.setText("");
			activity.inputMethodManager2.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.onRefresh();
		} else {
			ToastUtil.showLong(activity.getString(R.string.add_fail));
		}
	}
}
