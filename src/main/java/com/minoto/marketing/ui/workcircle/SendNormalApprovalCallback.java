/*
 * Upload callback for a normal approval. Success shows the success text, sends the first approver
 * an IM notice built from the given message key, and sends an @-notice to the mentioned accounts.
 * Error shows a failure with no message.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.TextUtils;

import com.minoto.im.config.ImConfigHelper;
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
	String notice = ImConfigHelper.buildMessage(message);
	String atNotice = ImConfigHelper.buildMessage("atwork");

	activity.showSubmitResult(activity.getString(R.string.send_success));
	// Only approvers.get(0) receives the notice, so the list must be non-empty when the upload
	// succeeds.
	ImManager.getInstance().sendMessage(
		activity.approvers.get(0).getHxAccount(),
		notice);

	// Mention accounts are joined into one recipient string, so accounts a and b become "a,b".
	ImManager.getInstance().sendMessage(
		TextUtils.join(",", activity.getAtHxAccounts(activity.atEntities)),
		atNotice);
    }

    @Override
    public void onError(Exception e) {
	activity.showSubmitFailure(null);
    }
}
