/*
 * Reports the outcome of a mail send; SendMailTask calls one of these methods per task.
 */
package com.minoto.marketing.util.mail;

public interface MailCallback {
    public void onSuccess();

    public void onError(Exception e);
}
