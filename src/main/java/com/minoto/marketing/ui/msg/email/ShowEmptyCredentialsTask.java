/*
 * Shows a fixed toast on the UI thread when ConfirmSaveListener finds the account or password
 * empty.
 */
package com.minoto.marketing.ui.msg.email;

import com.minoto.marketing.view.dialog.ToastUtil;

class ShowEmptyCredentialsTask implements Runnable {
    final ConfirmSaveListener parent;
    ShowEmptyCredentialsTask(ConfirmSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showShort("邮箱账号或密码不能为空！");
    }
}
