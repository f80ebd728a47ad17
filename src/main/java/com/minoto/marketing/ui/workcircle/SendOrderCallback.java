/*
 * Upload callback for a new order. Success shows the default result, sends an order notice over IM
 * to the first executor and sends an @-notice to the mentioned accounts. Failure shows the
 * exception's message.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.TextUtils;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

/**
 * Send new order callback.
 */
class SendOrderCallback implements UploadListener {

    final SendOrderActivity activity;

    SendOrderCallback(SendOrderActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void onResponse(SDResponseInfo objResponse,
	    HashMap<String, Object> paramsMap) {
	activity.showSubmitResult((String) null);
	String notice = ImConfigHelper.buildMessage("order");
	String atNotice = ImConfigHelper.buildMessage("atwork");
	// The first executor is cast to SDUserEntity to read its IM account, so executors must be
	// non-empty and hold that type at index 0.
	ImManager.getInstance().sendMessage(((SDUserEntity) activity.executors.get(0)).getHxAccount(), notice);

	ImManager.getInstance().sendMessage(
		TextUtils.join(",", activity.getAtHxAccounts(activity.atList2)),
		atNotice);

    }

    @Override
    public void onError(Exception e) {
	activity.showSubmitFailure(e.getMessage());
    }

}
