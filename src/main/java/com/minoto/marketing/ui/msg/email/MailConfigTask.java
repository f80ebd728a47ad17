/*
 * Runs off the UI thread to test the entered settings by connecting a MailClient. On success it
 * stores the account, encrypted password, protocol, host and port in preferences and in the
 * selected MailConfig row, then finishes the activity with a result. If connecting throws, it
 * posts a failure toast instead. Either way, the progress dialog is dismissed on the UI thread and
 * the client is closed.
 */
package com.minoto.marketing.ui.msg.email;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;

import javax.mail.MessagingException;

class MailConfigTask implements Runnable {
    final ConfirmSaveListener task;
    MailConfigTask(ConfirmSaveListener task){
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.activity.mailClient = new MailClient(task.activity.host, task.activity.port, task.activity.protocol, task.activity.account, task.activity.password);
            task.activity.mailClient.connect();
            // Preferences are written only after connect succeeds; SendMailClickListener later
            // reads e_host, e_m and e_p from them.
            PreferenceUtil.put(task.activity, "e_m", task.activity.account);
            PreferenceUtil.put(task.activity, "e_p", AesDecryptor.encrypt(task.activity.userId + "!@#", task.activity.password));
            PreferenceUtil.put(task.activity, "e_protocol", task.activity.protocol);
            PreferenceUtil.put(task.activity, "e_host", task.activity.host);
            PreferenceUtil.put(task.activity, "e_port", task.activity.port);

            MailDao dao = new MailDao(task.activity);
            try {
                // An existing selected config is updated in place. Otherwise a new one is created,
                // marked selected and tied to the user id parsed as an integer, which throws if
                // userId is not numeric.
                MailConfig config = dao.findSelectedConfig();
                if (config != null) {
                    config.setAccount(task.activity.account);
                    config.setHost(task.activity.host);
                    config.setPassword(AesDecryptor.encrypt(task.activity.userId + "!@#", task.activity.password));
                    config.setPort(task.activity.port);
                    config.setProtocal(task.activity.protocol);
                } else {
                    config = new MailConfig();
                    config.setSelected(true);
                    config.setUserId(Integer.parseInt(task.activity.userId));
                    config.setAccount(task.activity.account);
                    config.setHost(task.activity.host);
                    config.setPassword(AesDecryptor.encrypt(task.activity.userId + "!@#", task.activity.password));
                    config.setPort(task.activity.port);
                    config.setProtocal(task.activity.protocol);
                }
                dao.saveMailConfig(config);
            } catch (DbException e) {
                e.printStackTrace();
            }
            task.activity.finishWithResultIf(true);
        } catch (MessagingException e) {
            e.printStackTrace();
                task.activity.runOnUiThread(new ShowConfigFailedTask(this));
        } finally {
            task.activity.runOnUiThread(new DismissProgressTask(this));
            try {
                task.activity.mailClient.close();
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
    }
}
