/*
 * Mutable, serializable bean holding the fields of a message header: ids, type and priority bytes,
 * media and connection types, sender and receiver, group, password, creation time and a
 * string-to-string attachment map. Each field has a plain getter and setter with no checks.
 */
package com.im.client.struct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 消息头
 */
public final class Header implements Serializable{
	/**
	 * Every new Header starts with this fixed check code until setCrcCode replaces it.
	 */
	private int crcCode = 0xabef0101; // 校验码
	private long messageId; // 消息id
	private byte type; // 消息类型
	private int mediaType; // 媒体类型
	private byte priority; // 优先级别
	/**
	 * Sender and receiver default to empty strings, while password defaults to null.
	 */
	private String from = ""; // 发送者
	private String to = ""; // 接收者
	private long groupId;//群组id
	private String password;//密码
	private int socketType;//连接类型
	private  long createTime;//创建时间
	/**
	 * Starts as an empty HashMap, so a fresh header never returns null here; setAttachment may
	 * store any map, null included.
	 */
	private Map<String, String> attachment = new HashMap<String, String>();// 附件

	/**
	 * Returns the stored map itself, so edits by callers change this header.
	 */
	public final Map<String, String> getAttachment() {
		return attachment;
	}

	public final int getCrcCode() {
		return crcCode;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getFrom() {
		return from;
	}

	public long getGroupId() {
		return groupId;
	}

	public int getMediaType() {
		return mediaType;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getPassword() {
		return password;
	}

	public final byte getPriority() {
		return priority;
	}

	public int getSocketType() {
		return socketType;
	}

	public String getTo() {
		return to;
	}

	public final byte getType() {
		return type;
	}

	public final void setAttachment(Map<String, String> attachment) {
		this.attachment = attachment;
	}

	public final void setCrcCode(int crcCode) {
		this.crcCode = crcCode;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public final void setPriority(byte priority) {
		this.priority = priority;
	}

	public void setSocketType(int socketType) {
		this.socketType = socketType;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public final void setType(byte type) {
		this.type = type;
	}

	/**
	 * Prints every field, password included, with the attachment map in its own toString form.
	 */
	@Override
	public String toString() {
		return "Header{" +
				"crcCode=" + crcCode +
				", messageId=" + messageId +
				", type=" + type +
				", mediaType=" + mediaType +
				", priority=" + priority +
				", from='" + from + '\'' +
				", to='" + to + '\'' +
				", groupId=" + groupId +
				", password='" + password + '\'' +
				", socketType=" + socketType +
				", createTime=" + createTime +
				", attachment=" + attachment +
				'}';
	}
}
