/*
 * Completes a daily report submission. On a response it shows the submit result and sends two IM
 * notices, a "report" notice to the approver and an "atwork" notice to the mentioned accounts. On
 * an error it shows the failure, and upload progress is ignored.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.TextUtils;
import com.minoto.im.manager.ImManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.HashMap;

class SendDailyCallback implements UploadListener {
    final SendDailyActivity sendDailyActivity;

    SendDailyCallback(SendDailyActivity sendDailyActivity) {
        this.sendDailyActivity = sendDailyActivity;
    }

    @Override
    public void onProgress(int total, int current) {
    }

    @Override
    public void onResponse(SDResponseInfo info, HashMap<String, Object> map) {
        this.sendDailyActivity.showSubmitResult((String) null);
        String notice = ImConfigHelper.buildMessage("report");
        String atNotice = ImConfigHelper.buildMessage("atwork");
        ImManager.getInstance().sendMessage(this.sendDailyActivity.approver.getHxAccount(), notice);
        // Mentioned accounts are joined with commas into one recipient string, so an empty list
        // gives an empty string.
        ImManager.getInstance().sendMessage(TextUtils.join(",", this.sendDailyActivity.getAtHxAccounts(this.sendDailyActivity.atEntities)), atNotice);
    }

    @Override
    public void onError(Exception e) {
        this.sendDailyActivity.showSubmitFailure(null);
    }
}
