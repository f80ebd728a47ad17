package com.easemob.chatuidemo.domain;

import com.easemob.chat.EMContact;

/**
 * 聊天联系人：在环信账号之外记录分组字母和未读数
 */
public class User extends EMContact {

	/** 通讯录分组用的首字母，非字母为"#" */
	private String header;
	/**
	 * Kept only in memory; UserDao stores just username and nick.
	 */
	private int unreadMsgCount;

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}
}
