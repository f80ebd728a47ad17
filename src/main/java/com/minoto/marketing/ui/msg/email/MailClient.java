package com.minoto.marketing.ui.msg.email;

import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

/**
 * 收信服务器（pop3 / imap，SSL）连接，用于检验邮箱配置。
 * 系统属性 mail.storeHost / mail.storePort / mail.storeSsl 可覆盖服务器，便于指向本地邮件服务器。
 */
class MailClient {
    private final String host;
    private final int port;
    private final String protocol;
    private final String account;
    private final String password;
    private Store store;

    MailClient(String host, int port, String protocol, String account, String password) {
        // A set system property takes precedence over the argument.
        this.host = System.getProperty("mail.storeHost", host);
        // A non-numeric mail.storePort throws NumberFormatException.
        this.port = Integer.parseInt(System.getProperty("mail.storePort", String.valueOf(port)));
        this.protocol = protocol;
        this.account = account;
        this.password = password;
    }

    /** 登录收信服务器，账号或密码不对时抛出 MessagingException */
    void connect() throws MessagingException {
        // SSL stays on unless mail.storeSsl is set to something other than "true", ignoring case.
        boolean ssl = Boolean.parseBoolean(System.getProperty("mail.storeSsl", "true"));
        Properties props = new Properties();
        // Property keys follow the protocol: "imap" gives mail.imap.host.
        props.put("mail." + protocol + ".host", host);
        props.put("mail." + protocol + ".port", String.valueOf(port));
        if (ssl) {
            props.put("mail." + protocol + ".ssl.enable", "true");
        }
        Session session = Session.getInstance(props);
        store = session.getStore(protocol);
        store.connect(host, port, account, password);
    }

    void close() throws MessagingException {
        // close() can be called before connect or more than once.
        if (store != null && store.isConnected()) {
            store.close();
        }
    }
}
