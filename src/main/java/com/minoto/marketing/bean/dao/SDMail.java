/*
 * Carries one mail message: sender, recipients, copy list, title, body, send time, a read flag and
 * a list of attachments, each attachment described by the inner MailFile class. Every method only
 * copies a value in or out, so no field is checked, defaulted or derived from another.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDMail extends BaseEntity  {
	
	/**
	 * Attachment list; it stays null until setAtt is called, so callers must check it before
	 * iterating.
	 */
	private List<MailFile> att;
	private String cc;//抄送人
	private String mailuid;//本机数据库主键
	private String recipients;//收件人
	private String senddate;//发送时间
	private String sender;//发送人工号
	private String title;//邮件标题
	private String content;//邮件内容
	/**
	 * Read state is kept as an int, and setReaded passes any value through unchecked.
	 */
	private int readed;//是否已读
	/**
	 * Numeric id kept apart from the String mailuid; nothing in this class links the two.
	 */
	private long uid;
	
	public List<MailFile> getAtt() {
		return att;
	}
	public String getCc() {
		return cc;
	}
	public String getContent() {
		return content;
	}
	public String getMailuid() {
		return mailuid;
	}
	public int getReaded() {
		return readed;
	}
	public String getRecipients() {
		return recipients;
	}
	public String getSenddate() {
		return senddate;
	}
	public String getSender() {
		return sender;
	}
	public String getTitle() {
		return title;
	}
	public long getUid() {
		return uid;
	}
	public void setAtt(List<MailFile> att) {
		this.att = att;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setMailuid(String mailuid) {
		this.mailuid = mailuid;
	}
	public void setReaded(int readed) {
		this.readed = readed;
	}
	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}
	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	
	/**
	 * Non-static inner class: creating one needs an existing SDMail, as in mail.new MailFile(),
	 * and each instance keeps a hidden reference to that mail.
	 */
	public class MailFile {
		
		private String fileName;//附件文件名
		private long fileSize;//附件大小 bytes
		private long num;//序号
		
		public String getFileName() {
			return fileName;
		}
		public long getFileSize() {
			return fileSize;
		}
		public long getNum() {
			return num;
		}
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
		public void setFileSize(long fileSize) {
			this.fileSize = fileSize;
		}
		public void setNum(long num) {
			this.num = num;
		}
		
	}
	
}
