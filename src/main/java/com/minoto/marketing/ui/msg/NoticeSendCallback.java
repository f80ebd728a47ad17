package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.minoto.im.manager.ImManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;

/**
 * Upload callback for sending a notice; completion depends on whether the submission was cancelled
 * meanwhile.
 */
class NoticeSendCallback implements UploadListener {
    final SDTeamNoticeAddAtivity activity;
    final ProgressDialog dialog;

    NoticeSendCallback(SDTeamNoticeAddAtivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        dialog = progressDialog;
    }

    @Override
    public void onProgress(int percent, int total) {
    }

    @Override
    public void onResponse(SDResponseInfo responseInfo, HashMap<String, Object> extra) {
        // A cancelled submission only dismisses the dialog; the server may still have stored the
        // notice.
        if (!activity.submitting) {
            dialog.dismiss();
        } else {
            // Result and finish come before the IM broadcast, so recipients are notified even
            // though the screen is closing.
            this.activity.setResult(Activity.RESULT_OK);
            activity.finish();
            dialog.dismiss();
            //发送消息通知
            String msg = ImConfigHelper.buildMessage("notice");
            ImManager.getInstance().sendMessage(TextUtils.join(",", activity.getHxAccounts(activity.selectedUsers)), msg);
            ToastUtil.showLong(this.activity.getString(R.string.send_success));
        }
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.showShort(activity.getString(R.string.operation_fails));
        // Re-enabling lets the user retry after a failed send.
        activity.sendButton.setEnabled(true);
        dialog.dismiss();
    }
}
