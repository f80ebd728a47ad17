/*
 * After an upload, turns the response result into text, parses it into work report info through
 * the activity's stateHelper and passes whatever the parse returns to updateFromInfo; progress and
 * errors are ignored.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;

import java.util.HashMap;

class WorkReportDetailResponseListener implements UploadListener {

	final ApprovalWorkReportDetailActivity activity;

	WorkReportDetailResponseListener(ApprovalWorkReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onResponse(SDResponseInfo obj, HashMap<String, Object> extras) {
		SDWorkReportInfo info = activity.stateHelper.parse(obj.result.toString(),
				SDWorkReportInfo.class);
		activity.updateFromInfo(info);
	}

	@Override
	public void onError(Exception exception) {

	}
}
