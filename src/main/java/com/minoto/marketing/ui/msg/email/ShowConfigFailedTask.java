/*
 * Shows a fixed failure toast; MailConfigTask posts it to the UI thread when connecting with the
 * entered settings throws.
 */
package com.minoto.marketing.ui.msg.email;

import com.minoto.marketing.view.dialog.ToastUtil;

class ShowConfigFailedTask implements Runnable {
    final MailConfigTask parent;
    ShowConfigFailedTask(MailConfigTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showShort("配置邮箱失败!");
    }
}
