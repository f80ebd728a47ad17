package com.minoto.marketing.ui.workcircle;

import com.minoto.im.helper.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

/**
 * Send normal approval callback.
 */
class SendNormalApprovalCallback implements UploadListener {

    final SendNormalApprovalActivity activity;
    /**
     * Using for IM message.
     */
    final String message;// send IM message.

    SendNormalApprovalCallback(SendNormalApprovalActivity activity, String message) {
	this.activity = activity;
	this.message = message;
    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onResponse(SDResponseInfo objResponse,
	    HashMap<String, Object> paramsMap) {
	String config = ImConfigHelper.buildSimpleConfig(message);
	String atConfig = ImConfigHelper.buildSimpleConfig("atwork");

	activity.showSubmitResult(activity.getString(R.string.send_success));
	ImManager.getInstance().sendMessage(
		activity.approvers.get(0).getHxAccount(),
		config);

	ImManager.getInstance().sendGroupMessage(
		activity.getAtHxAccounts(activity.atEntities),
		atConfig);
    }

    @Override
    public void onError(Exception e) {
	activity.showSubmitFailure(null);
    }
}
