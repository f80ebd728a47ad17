/*
 * Hands JavaMail the username and password this object was built with whenever the mail session
 * asks for authentication.
 */
package com.minoto.marketing.util.mail;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class MailAuthenticator extends Authenticator {

    final MailSender mailSender;
    private String username;
    private String password;

    public MailAuthenticator(MailSender mailSender, String username, String password) {
        this.mailSender = mailSender;
        this.username = username;
        this.password = password;
    }

    /**
     * Returns a new PasswordAuthentication on each request, built from the stored credentials.
     */
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username, password);
    }
}
