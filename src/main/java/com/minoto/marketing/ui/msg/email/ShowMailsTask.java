package com.minoto.marketing.ui.msg.email;

/**
 * 把 ReceiveMailTask 收到的邮件交给收件箱界面（在界面线程运行）
 */
class ShowMailsTask implements Runnable {
    final ReceiveMailTask parent;

    ShowMailsTask(ReceiveMailTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs on the UI thread after run has finished writing mails and success.
        parent.activity.showMails(parent.mails, parent.success);
    }
}
