package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * 已收取的邮件(本地表 MAIL_MESSAGE)，以邮件 uid 为主键
 */
@Table(name = "MAIL_MESSAGE")
public class MailMessageEntity implements Serializable {
    /**
     * Column names follow the field names, so renaming a field also changes the MAIL_MESSAGE
     * table.
     */
    private String fromAddress;
    private String subject;
    private String sendTime;
    private String cCAddress; // 抄送地址
    private String content;
    private String attachId; // 附件 id，逗号分隔
    private String attachPath; // 附件本地路径，逗号分隔
    /**
     * With NoAutoIncrement, uid must be set before the entity is saved. It is the only key, so two
     * mails with the same uid map to one row.
     */
    @Id(column = "uid")
    @NoAutoIncrement
    private String uid;

    public String getFromAddress() {
        return fromAddress;
    }

    public String getSubject() {
        return subject;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * The getter keeps the field's exact casing, cCAddress.
     */
    public String getcCAddress() {
        return cCAddress;
    }

    public String getContent() {
        return content;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setcCAddress(String cCAddress) {
        this.cCAddress = cCAddress;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }
}
