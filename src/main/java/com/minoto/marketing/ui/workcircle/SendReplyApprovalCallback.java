/*
 * Completes the approval reply upload. On success it closes the progress dialog and sends an
 * approval IM message carrying approvalType to hxAccount. It then notifies observers under
 * observerId with the response, shows the completion text, starts location and finishes with
 * RESULT_OK. On error it closes the dialog, shows a failure and finishes with RESULT_CANCELED.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;

import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.ObserverEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.observer.EntityNotifier;

import java.util.HashMap;

/**
 * Send reply approval callback.
 */
class SendReplyApprovalCallback implements UploadListener {

    final SendReplyActivity activity;
    /**
     * Turned into the string key of the ObserverEntity that EntityNotifier publishes.
     */
    final int observerId;

    SendReplyApprovalCallback(SendReplyActivity activity, int observerId) {
	this.activity = activity;
	this.observerId = observerId;
    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onResponse(SDResponseInfo objResponse,
	    HashMap<String, Object> paramsMap) {
	activity.progressDialog.dismiss();
	HashMap<String, Object> map = new HashMap<String, Object>();
	map.put("approvalType", activity.approvalType);
	String attachment = ImConfigHelper.buildMessage(
		"approval",
		map);
	ImManager.getInstance().sendMessage(activity.hxAccount,
		attachment);

	ObserverEntity entity = new ObserverEntity(String.valueOf(observerId));
	entity.setObject(objResponse);

	// A notifier failure is only printed, so the result text, location start and finish below
	// still run.
	try {
	    EntityNotifier.getInstance().notifyEntityChanged(entity);
	} catch (Exception e) {
	    e.printStackTrace();
	}

	activity.showSubmitResult(activity.getString(R.string.approval_finish));
	LocationHelper.startLocation(activity.getApplication());
	activity.setResult(Activity.RESULT_OK);
	activity.finish();
    }

    @Override
    public void onError(Exception e) {
	activity.progressDialog.dismiss();
	activity.showSubmitFailure(null);
	activity.setResult(Activity.RESULT_CANCELED);
	activity.finish();
    }
}
