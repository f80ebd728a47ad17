package com.minoto.marketing.ui.msg.email;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;

import javax.mail.MessagingException;

/**
 * 设置向导最后一步：用填好的账号登录收信服务器，成功后保存配置；结果交给 uiHandler（1 成功，0 失败）
 */
class SaveConfigTask implements Runnable {
    final SDMailSettingsActivity activity;

    SaveConfigTask(SDMailSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The account and protocol come from preferences saved by earlier steps. The password and
        // server come from the live fragments.
        String account = PreferenceUtil.get(activity, "e_m", "").toString();
        String protocol = PreferenceUtil.get(activity, "e_protocol", "imap").toString();
        String password = activity.securityFragment.getPassword();
        String host = activity.advancedFragment.getServerHost();
        int port = activity.advancedFragment.getPort();
        MailClient client = new MailClient(host, port, protocol, account, password);
        int result = 0;
        try {
            // A failed login throws here, which skips everything below, so nothing is stored for
            // bad credentials.
            client.connect();
            // Host and port are written before the database save. If that save fails, they stay
            // updated while result remains 0.
            PreferenceUtil.put(activity, "e_host", host);
            PreferenceUtil.put(activity, "e_port", port);

            MailDao dao = new MailDao(activity);
            MailConfig config = dao.findSelectedConfig();
            // Only a newly created config gets selected and userId set. Later saves update the
            // selected config in place.
            if (config == null) {
                config = new MailConfig();
                config.setSelected(true);
                // userId must be numeric for this parse.
                config.setUserId(Integer.parseInt(activity.userId));
            }
            config.setAccount(account);
            config.setHost(host);
            // The stored password is encrypted with a key built from userId, so reading it back
            // needs the same userId.
            config.setPassword(AesDecryptor.encrypt(activity.userId + "!@#", password));
            config.setPort(port);
            config.setProtocal(protocol);
            dao.saveMailConfig(config);
            result = 1;
        } catch (MessagingException e) {
            e.printStackTrace();
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs even when connect failed.
                client.close();
            } catch (MessagingException e) {
                e.printStackTrace();
            }
        }
        // 1 only when both the login and the save succeed. Anything else is 0.
        activity.uiHandler.sendEmptyMessage(result);
    }
}
