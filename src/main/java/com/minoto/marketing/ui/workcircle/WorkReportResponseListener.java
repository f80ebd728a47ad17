/*
 * After an upload, parses the returned work report and puts it into the adapter in place of each
 * item with the same task id, attaching the applicant's local user record before refreshing the
 * list.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;

import java.util.HashMap;
import java.util.List;

class WorkReportResponseListener implements UploadListener {
	final ApprovalWorkReportActivity activity;

	WorkReportResponseListener(ApprovalWorkReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onResponse(SDResponseInfo obj, HashMap<String, Object> extras) {

		SDWorkReportInfo info = activity.helper.parse(obj.result.toString(),
				SDWorkReportInfo.class);
		SDWorkReportEntity entity = info.getData();
		List<SDWorkReportEntity> list = activity.adapter.getItems();
		// removeAt then addAt at index i keeps the size and order, so the loop goes on safely; the
		// user record is set before notify, so the redrawn row already has it.
		for (int i = 0; i < list.size(); i++) {
			if (entity.getTaskId() == list.get(i).getTaskId()) {

				activity.adapter.removeAt(i);
				activity.adapter.addAt(entity, i);
				String id = entity.getApplyUserId();
				entity.setUserEntity(activity.userDao.findUser(id));
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onError(Exception exception) {

	}
}
