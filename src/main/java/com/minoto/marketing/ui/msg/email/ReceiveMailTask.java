package com.minoto.marketing.ui.msg.email;

import android.os.Environment;
import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.MailMessageEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.sun.mail.pop3.POP3Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.UIDFolder;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeUtility;

/**
 * 后台收取收件箱（pop3 / imap，连接方式同 MailClient，系统属性 mail.storeHost / mail.storePort / mail.storeSsl
 * 可覆盖服务器）。本地表里已有的邮件（按 uid）不再下载，新邮件存入本地表，附件存到 chaoxiang/email/ 下。
 * 结果（新的在前）交给 ShowMailsTask 在界面线程显示。
 */
class ReceiveMailTask implements Runnable {
    /** 登录时会清空的邮件缓存目录 */
    private static final String EMAIL_CACHE_DIR = Environment.getExternalStorageDirectory().toString() + "/chaoxiang/email/";

    final MailActivity activity;
    private final String host;
    private final int port;
    private final String protocol;
    private final String account;
    private final String password;

    List<MailMessageEntity> mails = new ArrayList<MailMessageEntity>();
    boolean success;

    ReceiveMailTask(MailActivity activity, String host, int port, String protocol, String account, String password) {
        this.activity = activity;
        this.host = System.getProperty("mail.storeHost", host);
        this.port = Integer.parseInt(System.getProperty("mail.storePort", String.valueOf(port)));
        this.protocol = protocol;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        Store store = null;
        Folder folder = null;
        try {
            boolean ssl = Boolean.parseBoolean(System.getProperty("mail.storeSsl", "true"));
            Properties props = new Properties();
            props.put("mail." + protocol + ".host", host);
            props.put("mail." + protocol + ".port", String.valueOf(port));
            if (ssl) {
                props.put("mail." + protocol + ".ssl.enable", "true");
            }
            store = Session.getInstance(props).getStore(protocol);
            store.connect(host, port, account, password);
            folder = store.getFolder("INBOX");
            folder.open(Folder.READ_ONLY);
            Message[] messages = folder.getMessages();
            for (int i = messages.length - 1; i >= 0; i--) {
                String uid = uidOf(folder, messages[i]);
                MailMessageEntity mail = null;
                try {
                    mail = activity.mailDao.findMailMessage(uid);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                if (mail == null) {
                    try {
                        mail = toEntity(uid, messages[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    try {
                        activity.mailDao.saveMailMessage(mail);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                mails.add(mail);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (folder != null && folder.isOpen()) {
                    folder.close(false);
                }
                if (store != null && store.isConnected()) {
                    store.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.runOnUiThread(new ShowMailsTask(this));
    }

    /** imap 用 UID，pop3 用 UIDL，都没有时用邮件序号 */
    private static String uidOf(Folder folder, Message message) throws Exception {
        String uid = null;
        if (folder instanceof UIDFolder) {
            uid = String.valueOf(((UIDFolder) folder).getUID(message));
        } else if (folder instanceof POP3Folder) {
            uid = ((POP3Folder) folder).getUID(message);
        }
        return uid != null ? uid : String.valueOf(message.getMessageNumber());
    }

    private static MailMessageEntity toEntity(String uid, Message message) throws Exception {
        MailMessageEntity mail = new MailMessageEntity();
        mail.setUid(uid);
        Address[] from = message.getFrom();
        mail.setFromAddress(from != null && from.length > 0 ? addressText(from[0]) : "");
        mail.setSubject(message.getSubject() != null ? message.getSubject() : "");
        Date date = message.getSentDate() != null ? message.getSentDate() : message.getReceivedDate();
        mail.setSendTime(date != null ? DateUtil.formatDateTime(date) : "");
        Address[] cc = message.getRecipients(Message.RecipientType.CC);
        StringBuilder ccText = new StringBuilder();
        if (cc != null) {
            for (Address address : cc) {
                if (ccText.length() > 0) ccText.append(',');
                ccText.append(addressText(address));
            }
        }
        mail.setcCAddress(ccText.toString());

        // 附件目录，详情页把 attachPath 与 attachId 里的文件名直接相连
        File dir = new File(EMAIL_CACHE_DIR + uid.replaceAll("[^A-Za-z0-9._-]", "_"));
        List<String> names = new ArrayList<String>();
        String content = readPart(message, dir, names);
        mail.setContent(content != null ? content : "");
        mail.setAttachPath(dir.getAbsolutePath() + "/");
        mail.setAttachId(TextUtils.join(",", names));
        return mail;
    }

    private static String addressText(Address address) {
        return address instanceof InternetAddress ? ((InternetAddress) address).toUnicodeString() : address.toString();
    }

    /**
     * 取正文（html；纯文本转成 html），附件存入 dir 并把文件名加到 names
     *
     * @return 正文，没有时为 null
     */
    private static String readPart(Part part, File dir, List<String> names) throws Exception {
        if (part.getFileName() != null
                && (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) || !part.isMimeType("text/*"))) {
            // 文件名里的逗号会拆开 attachId，斜杠会变成目录
            String name = MimeUtility.decodeText(part.getFileName()).replace(',', '_').replace('/', '_');
            if (part instanceof MimeBodyPart) {
                ((MimeBodyPart) part).saveFile(new File(StorageFileUtil.createDirIfAbsent(dir.getAbsolutePath()), name));
                names.add(name);
            }
            return null;
        }
        if (part.isMimeType("text/html")) {
            return part.getContent().toString();
        }
        if (part.isMimeType("text/*")) {
            return TextUtils.htmlEncode(part.getContent().toString()).replace("\n", "<br />");
        }
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            // alternative 里是同一正文的几种格式，取最后（最丰富）的一种；其他 multipart 依次相连
            boolean alternative = part.isMimeType("multipart/alternative");
            String content = null;
            for (int i = 0; i < multipart.getCount(); i++) {
                String text = readPart(multipart.getBodyPart(i), dir, names);
                if (text != null) {
                    content = alternative || content == null ? text : content + "<br />" + text;
                }
            }
            return content;
        }
        if (part.isMimeType("message/rfc822")) {
            return readPart((Part) part.getContent(), dir, names);
        }
        return null;
    }
}
