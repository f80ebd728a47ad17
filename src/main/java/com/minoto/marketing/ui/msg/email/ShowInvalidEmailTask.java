/*
 * Shows a fixed toast on the UI thread when the account fails ConfirmSaveListener's ResourceUtil
 * email check.
 */
package com.minoto.marketing.ui.msg.email;

import com.minoto.marketing.view.dialog.ToastUtil;

class ShowInvalidEmailTask implements Runnable {
    final ConfirmSaveListener parent;
    ShowInvalidEmailTask(ConfirmSaveListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showShort("请输入正确的邮箱账号！");
    }
}
