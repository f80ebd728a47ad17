package com.minoto.marketing.util.mail;

import android.content.Context;

import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 通过SMTP发送邮件（正文为html，可带附件）。
 * 系统属性 mail.smtpHost / mail.smtpPort / mail.smtpSsl 可覆盖由账号推出的服务器，便于指向本地邮件服务器。
 */
public class MailSender {
    final Context context;
    private String host;
    private String port;
    private String account;
    private String password;

    public MailSender(Context context) {
        this.context = context;
    }

    /**
     * 在后台发送，发送中显示进度框，结果通过 callback 返回
     *
     * @param toList      收件人
     * @param ccList      抄送人
     * @param attachments 附件：文件路径、File 或附件实体
     */
    public void send(String host, String port, String password, String account, String content, String subject,
                     List<?> toList, List<?> ccList, List<?> attachments, MailCallback callback) {
        // System properties win over the arguments. The host and port passed in are used only when
        // the property is unset.
        this.host = System.getProperty("mail.smtpHost", host);
        this.port = System.getProperty("mail.smtpPort", port);
        this.password = password;
        this.account = account;
        // Attachment entities keep their own display name. A File, or any other object, becomes a
        // path through getAbsolutePath or toString. Null entries are dropped.
        List<String> paths = new ArrayList<String>();
        List<SDFileListEntity> entities = new ArrayList<SDFileListEntity>();
        if (attachments != null) {
            for (Object o : attachments) {
                if (o instanceof SDFileListEntity) {
                    entities.add((SDFileListEntity) o);
                } else if (o instanceof File) {
                    paths.add(((File) o).getAbsolutePath());
                } else if (o != null) {
                    paths.add(o.toString());
                }
            }
        }
        // sendMail reads host, port, account and password from fields, so it uses the values from
        // the most recent send call. Bcc and the attachment name are never set here, and the image
        // list is always empty.
        new SendMailTask(this, subject, content, join(toList), join(ccList), null, null, paths,
                new ArrayList<String>(), entities, callback).execute();
    }

    /**
     * Returns null for a null list, so sendMail adds no cc. An empty or all-null list gives "".
     * Example: ["a", null, "b"] gives "a,b".
     */
    private static String join(List<?> list) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (o == null) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(o.toString());
        }
        return sb.toString();
    }

    /**
     * 发送一封邮件（在调用线程里）
     */
    void sendMail(String subject, String content, String recipient, String cc, String bcc, String attachmentName,
                  List<String> attachmentPaths, List<String> imagePaths, List<SDFileListEntity> fileEntities)
            throws Exception {
        // SSL is on when the property is unset. Once the property is set, any value other than
        // "true" (in any case) turns SSL off.
        boolean ssl = Boolean.parseBoolean(System.getProperty("mail.smtpSsl", "true"));
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", port);
        props.put("mail.smtp.auth", "true");
        if (ssl) {
            props.put("mail.smtp.ssl.enable", "true");
            // The socket factory uses the same port, so the SSL connection is opened directly on
            // the SMTP port.
            props.put("mail.smtp.socketFactory.port", port);
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        }
        Session session = Session.getInstance(props, new MailAuthenticator(this, account, password));

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(account));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipient));
        // A null or empty cc or bcc adds no header.
        if (cc != null && cc.length() > 0) {
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
        }
        if (bcc != null && bcc.length() > 0) {
            message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(bcc));
        }
        // The subject is encoded as UTF-8 so that non-ASCII subjects survive.
        message.setSubject(subject, "UTF-8");
        message.setSentDate(new Date());

        Multipart multipart = new MimeMultipart();
        MimeBodyPart body = new MimeBodyPart();
        body.setContent(content, "text/html;charset=UTF-8");
        multipart.addBodyPart(body);
        List<String> files = new ArrayList<String>();
        if (attachmentPaths != null) files.addAll(attachmentPaths);
        if (imagePaths != null) files.addAll(imagePaths);
        // The html body is always the first part. Plain paths and image paths follow it, each
        // named by its file name.
        for (String path : files) {
            addAttachment(multipart, new File(path), null);
        }
        if (fileEntities != null) {
            for (SDFileListEntity entity : fileEntities) {
                addAttachment(multipart, new File(entity.getAndroidFilePath()), entity.getSrcName());
            }
        }
        message.setContent(multipart);
        message.saveChanges();
        Transport.send(message);
    }

    /**
     * encodeText keeps non-ASCII file names intact in the header. The file itself is read only
     * when the message is sent.
     */
    private static void addAttachment(Multipart multipart, File file, String name) throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        part.setDataHandler(new DataHandler(new FileDataSource(file)));
        part.setFileName(MimeUtility.encodeText(name != null ? name : file.getName()));
        multipart.addBodyPart(part);
    }
}
