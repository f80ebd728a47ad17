/*
 * Closes the settings progress dialog; MailConfigTask posts it to the UI thread once its
 * connection attempt ends.
 */
package com.minoto.marketing.ui.msg.email;

class DismissProgressTask implements Runnable {
    final MailConfigTask parent;
    DismissProgressTask(MailConfigTask parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.task.activity.progressDialog.dismiss();
    }
}
