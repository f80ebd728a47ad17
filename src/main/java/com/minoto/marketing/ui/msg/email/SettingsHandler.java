package com.minoto.marketing.ui.msg.email;

import android.os.Handler;
import android.os.Message;

import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 保存配置的结果：what 为 1 时配置成功并关闭向导，否则提示失败并停在当前页
 */
class SettingsHandler extends Handler {
    final SDMailSettingsActivity activity;

    SettingsHandler(SDMailSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first so the dialog closes on both outcomes.
        activity.progressDialog.dismiss();
        // Any what other than 1 counts as failure.
        if (msg.what == 1) {
            activity.isConfigured = true;
            activity.finishWithResult(true);
        } else {
            ToastUtil.showShort("配置邮箱失败!");
        }
    }
}
