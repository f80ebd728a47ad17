/*
 * Upload callback for a share post. Success shows the default result and sends an @-work IM notice
 * to all mentioned accounts, joined by commas. Failure shows a failure with no message.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.TextUtils;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

/**
 * Send share message callback.
 */
class SendShareCallback implements UploadListener {

    final SendShareActivity activity;

    SendShareCallback(SendShareActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onResponse(SDResponseInfo objResponse,
	    HashMap<String, Object> paramsMap) {
	activity.showSubmitResult((String) null);
	String atNotice = ImConfigHelper.buildMessage("atwork");
	// An empty mention list gives an empty recipient string, which is still passed to sendMessage.
	ImManager.getInstance().sendMessage(TextUtils.join(",", activity.getAtHxAccounts(activity.atEntities)),
		atNotice);
    }

    @Override
    public void onError(Exception e) {
	activity.showSubmitFailure(null);
    }
}
