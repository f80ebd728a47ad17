/*
 * Runs one MailSender.sendMail call as an AsyncTask with a progress dialog and reports the outcome
 * through a MailCallback. The constructor stores every mail argument and builds the dialog.
 * onPreExecute shows the dialog, and doInBackground sends the mail and captures any exception.
 * onPostExecute then dismisses the dialog and calls onSuccess or onError, depending on whether an
 * exception was captured.
 */
package com.minoto.marketing.util.mail;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.List;

class SendMailTask extends AsyncTask<Void, Void, Void> {

    final MailSender mailSender;
    private ProgressDialog progressDialog;
    private String subject;
    private String content;
    private String recipient;
    private String cc;
    private String bcc;
    private String attachmentName;
    private List<String> attachmentPaths;
    private List<String> imagePaths;
    private MailCallback callback;
    private List<SDFileListEntity> fileEntities;

    /**
     * Stays null unless sendMail throws; onPostExecute reads it to choose the callback.
     */
    private Exception error;

    SendMailTask(MailSender mailSender, String subject, String content, String recipient, String cc, String bcc, String attachmentName, List attachmentPaths, List imagePaths, List fileEntities, MailCallback callback) {
        this.mailSender = mailSender;
        this.subject = subject;
        this.content = content;
        this.recipient = recipient;
        this.cc = cc;
        this.bcc = bcc;
        this.attachmentName = attachmentName;
        this.attachmentPaths = attachmentPaths;
        this.imagePaths = imagePaths;
        this.fileEntities = fileEntities;
        this.callback = callback;

        if (progressDialog == null) {
            // The dialog is tied to the MailSender's context.
            progressDialog = new ProgressDialog(mailSender.context);
            progressDialog.setMessage("正在发送中...");
            progressDialog.setCanceledOnTouchOutside(false);// 设置点击进度对话框外的区域对话框不消失,false为不消失
        }

    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            mailSender.sendMail(subject, content, recipient, cc, bcc, attachmentName, attachmentPaths, imagePaths, fileEntities);
        } catch (Exception e) {
            // Catching the exception instead of rethrowing it lets the failure reach onError in
            // the post-execute step.
            e.printStackTrace();
            error = e;
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (error == null) {
            // Exactly one of the two callbacks runs per task.
            callback.onSuccess();
        } else {
            callback.onError(error);
        }
    }
}
