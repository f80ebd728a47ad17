/*
 * Reports the result of a send started by SendMailClickListener. Success shows a toast and closes
 * the compose activity. Any error only shows a failure toast and leaves the screen open.
 */
package com.minoto.marketing.ui.msg.email;

import com.minoto.marketing.R;
import com.minoto.marketing.util.mail.MailCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class SendResultCallback implements MailCallback {
    final SendMailClickListener listener;

    SendResultCallback(SendMailClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onSuccess() {//发送回调
        ToastUtil.showShort(listener.activity.getString(R.string.save_suceess));
        listener.activity.finish();
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.showShort(listener.activity.getString(R.string.operation_fails));
    }
}
