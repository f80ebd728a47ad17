/*
 * Checks the compose form and sends the mail through MailSender when the send button is clicked.
 * Recipient fields must be empty or pass the activity's checks. Content, subject and a non-empty
 * To list are then required, and each gap is reported as a toast. The SMTP host and credentials
 * come from preferences written by MailConfigTask, and SendResultCallback handles the outcome.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.mail.MailSender;
import com.minoto.marketing.view.dialog.ToastUtil;

class SendMailClickListener implements View.OnClickListener {
    final MailSendActivity activity;
    SendMailClickListener(MailSendActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A non-empty To or Cc field must pass checkToInput or checkCcInput. A failed check ends
        // the click without any toast from this method.
        if (activity.toInput.getText().toString().trim().equals("") || activity.checkToInput()) {
            if (activity.ccInput.getText().toString().trim().equals("") || activity.checkCcInput()) {
                if (activity.contentInput.getText().toString().trim().equals("")){
                    ToastUtil.showShort(activity.getString(R.string.p_content));
                } else if (activity.subjectInput.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(activity.getString(R.string.p_title));
                } else if (activity.toList.isEmpty()){
                    ToastUtil.showShort(activity.getString(R.string.p_semail));
                } else {
                    String account = PreferenceUtil.get(activity, "e_host", "").toString();
                    if (account == null || account.equals("")){
                        ToastUtil.showShort("请配置好邮箱再来发送。");
                    } else {
                        MailSender mail = new MailSender(activity);
                        String content = activity.contentInput.getText().toString().trim();
                            // When a mail action is set, the original message is appended below a
                            // separator as HTML.
                            if (activity.mailAction != null){
                                if (activity.mailAction != null && activity.mailAction.equals("reply")){
                                    content += "<br /><br />" + "------- 原始邮件 -------" + "<br /><br />" + activity.originalContent;
                                } else {
                                    content += "<br /><br />" + "------- 原始邮件 -------" + "<br /><br />" + activity.originalContent;
                                }
                            }

                        try {
                            // The SMTP host replaces the stored host's first label, so
                            // imap.example.com becomes smtp.example.com. Port 465 is fixed, and
                            // any exception from decrypting or sending is only logged.
                            mail.send("smtp." + account.substring(account.indexOf(".") + 1, account.length()), "465", AesDecryptor.decrypt(activity.userId + "!@#", (String) PreferenceUtil.get(activity, "e_p", "")), PreferenceUtil.get(activity, "e_m", "").toString(), content, activity.subjectInput.getText().toString().trim(), activity.toList, activity.ccList, activity.attachments, new SendResultCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }



}
