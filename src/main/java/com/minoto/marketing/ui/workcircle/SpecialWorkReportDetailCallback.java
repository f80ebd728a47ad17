/*
 * Parses an upload response's result, turned into text with toString, into work report info
 * through the activity's stateHelper and passes it to updateReport; progress and error events are
 * ignored.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;

import java.util.HashMap;

class SpecialWorkReportDetailCallback implements UploadListener {
	final ApprovalSpecialWorkReportDetailActivity activity;

	SpecialWorkReportDetailCallback(ApprovalSpecialWorkReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onResponse(SDResponseInfo obj, HashMap<String, Object> extras) {
		String msg = obj.result.toString();
		SDWorkReportInfo info = activity.stateHelper.parse(msg,
				SDWorkReportInfo.class);
		activity.updateReport(info);
	}

	@Override
	public void onError(Exception exception) {

	}
}
