package com.easemob.chatuidemo.domain;

/**
 * 会话列表的一行：type 0 为聊天会话（data 为 EMConversation），1 到 5 为固定入口（2、4 的 data 为未读数）
 */
public class ChatItem {

	private int type;
	/**
	 * Callers cast this by type; the class comment lists which types carry what.
	 */
	private Object data;
	private String name;
	private String avatar;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
