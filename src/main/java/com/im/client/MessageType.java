package com.im.client;

/**
 * 消息类型，写在报文头的 type 字段（一个字节）中
 */
public enum MessageType {
	/**
	 * Through GROUP_PUSH each request is odd and its reply the next even code; 15 to 17 have no
	 * request.
	 */
	LOGIN_REQ((byte) 1), // 登录请求
	LOGIN_RESP((byte) 2), // 登录应答，消息体 "0" 表示成功
	HEARTBEAT_REQ((byte) 3), // 心跳请求
	HEARTBEAT_RESP((byte) 4), // 心跳应答
	OFFLINE_REQ((byte) 5), // 离线消息请求
	OFFLINE_RESP((byte) 6), // 离线消息应答
	SINGLE_CHAT_REQ((byte) 7), // 单聊请求
	SINGLE_CHAT_RESP((byte) 8), // 单聊消息
	GROUP_CHAT_REQ((byte) 9), // 群聊请求
	GROUP_CHAT_RESP((byte) 10), // 群聊消息
	SINGLE_PUSH_REQ((byte) 11), // 单人推送请求
	SINGLE_PUSH_RESP((byte) 12), // 单人推送消息
	GROUP_PUSH_REQ((byte) 13), // 群组推送请求
	GROUP_PUSH_RESP((byte) 14), // 群组推送消息
	ANSWER_RESP((byte) 15), // 回执
	ERROR_RESP((byte) 16), // 错误消息
	LOGIN_OUT((byte) 17); // 服务器通知下线

	/**
	 * Sent as one byte, so codes must stay within -128 to 127.
	 */
	private final byte value;

	MessageType(byte value) {
		this.value = value;
	}

	public byte value() {
		return value;
	}
}
