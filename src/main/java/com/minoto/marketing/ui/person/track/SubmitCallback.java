/*
 * Handles the reply to the field sign-in upload. On success it shows a toast and finishes the
 * sign-in activity. On failure it does nothing, so the screen stays open.
 */
package com.minoto.marketing.ui.person.track;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitCallback extends BaseHttpCallback {
	
	final SubmitClickListener submitter;
	
	SubmitCallback(SubmitClickListener submitter) {
		this.submitter = submitter;
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		// 记录成功
		ToastUtil.showShort(submitter.activity.getString(R.string.me_track_location_success));
		submitter.activity.finish();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// 记录失败
	}

}
