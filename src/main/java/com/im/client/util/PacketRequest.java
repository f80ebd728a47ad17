package com.im.client.util;

import com.google.protobuf.ByteString;
import com.im.client.MessageType;
import com.im.client.compoment.ConnectionParameter;
import com.im.client.struct.HeaderProtos;
import com.im.client.struct.IMMessageProtos;

import java.util.Map;

/**
 * 构建客户端发往服务器的请求报文
 */
public class PacketRequest {

	/**
	 * 报文头校验码
	 */
	private static final int CRC_CODE = 0xabef0101;

	private static final PacketRequest instance = new PacketRequest();

	private PacketRequest() {
	}

	public static PacketRequest getInstance() {
		return instance;
	}

	/**
	 * 登录请求
	 *
	 * @param from     登录账号
	 * @param password 登录密码
	 */
	public IMMessageProtos.IMMessage buildLoginReq(String from, String password) {
		HeaderProtos.Header.Builder header = buildHeader(MessageType.LOGIN_REQ, MessageSequence.next());
		header.setFrom(from);
		header.setPassword(password);
		header.setSocketType(ConnectionParameter.getInstance().getSocketType());
		return build(header, "");
	}

	/**
	 * 离线消息请求
	 *
	 * @param from 当前登录账号
	 */
	public IMMessageProtos.IMMessage buildOffLineReq(String from) {
		HeaderProtos.Header.Builder header = buildHeader(MessageType.OFFLINE_REQ, MessageSequence.next());
		header.setFrom(from);
		return build(header, "");
	}

	/**
	 * 心跳请求
	 */
	public IMMessageProtos.IMMessage buildHeatBeatReq() {
		HeaderProtos.Header.Builder header = buildHeader(MessageType.HEARTBEAT_REQ, MessageSequence.next());
		String from = ConnectionParameter.getInstance().getFrom();
		if (from != null) {
			header.setFrom(from);
		}
		return build(header, "");
	}

	/**
	 * 聊天请求
	 *
	 * @param from    消息发送方id
	 * @param to      接收方id（单聊为用户，群聊为群组）
	 * @param msgType 消息媒体类型
	 * @param isGroup 是否群聊
	 * @param reqSeq  消息序号
	 */
	public IMMessageProtos.IMMessage buildChatReq(String from, String to, int msgType, boolean isGroup, long reqSeq) {
		return buildChatReq(from, to, msgType, isGroup, reqSeq, null);
	}

	public IMMessageProtos.IMMessage buildChatReq(String from, String to, int msgType, boolean isGroup, long reqSeq,
			Map<String, String> params) {
		HeaderProtos.Header.Builder header = buildHeader(isGroup ? MessageType.GROUP_CHAT_REQ
				: MessageType.SINGLE_CHAT_REQ, reqSeq);
		header.setMediaType(msgType);
		header.setFrom(from);
		header.setTo(to);
		addAttachments(header, params);
		return build(header, "");
	}

	public IMMessageProtos.IMMessage buildChatReq(String from, String to, boolean isGroup, long reqSeq) {
		return buildChatReq(from, to, 0, isGroup, reqSeq, null);
	}

	public IMMessageProtos.IMMessage buildChatReq(String from, String to, boolean isGroup, long reqSeq,
			Map<String, String> params) {
		return buildChatReq(from, to, 0, isGroup, reqSeq, params);
	}

	/**
	 * 推送请求：发送方是当前登录账号
	 *
	 * @param to      接收方（多个账号以逗号分隔；群组推送为群组id）
	 * @param body    推送内容
	 * @param isGroup 是否群组推送
	 * @param reqSeq  消息序号
	 */
	public IMMessageProtos.IMMessage buildPushReq(String to, String body, boolean isGroup, long reqSeq) {
		return buildPushReq(to, body, isGroup, reqSeq, null);
	}

	public IMMessageProtos.IMMessage buildPushReq(String to, String body, boolean isGroup, long reqSeq,
			Map<String, String> params) {
		HeaderProtos.Header.Builder header = buildHeader(isGroup ? MessageType.GROUP_PUSH_REQ
				: MessageType.SINGLE_PUSH_REQ, reqSeq);
		String from = ConnectionParameter.getInstance().getFrom();
		if (from != null) {
			header.setFrom(from);
		}
		header.setTo(to);
		addAttachments(header, params);
		return build(header, body);
	}

	private HeaderProtos.Header.Builder buildHeader(MessageType type, long messageId) {
		HeaderProtos.Header.Builder header = HeaderProtos.Header.newBuilder();
		header.setCrcCode(CRC_CODE);
		header.setType(ByteString.copyFrom(new byte[] { type.value() }));
		header.setMediaType(0);
		header.setMessageId(messageId);
		header.setCreateTime(System.currentTimeMillis());
		return header;
	}

	private void addAttachments(HeaderProtos.Header.Builder header, Map<String, String> params) {
		if (params == null) {
			return;
		}
		for (Map.Entry<String, String> entry : params.entrySet()) {
			header.addAttachment(HeaderProtos.Attachment.newBuilder().setKey(entry.getKey())
					.setValue(ByteString.copyFromUtf8(entry.getValue())));
		}
	}

	private IMMessageProtos.IMMessage build(HeaderProtos.Header.Builder header, String body) {
		return IMMessageProtos.IMMessage.newBuilder().setHeader(header)
				.setBody(ByteString.copyFromUtf8(body == null ? "" : body)).build();
	}
}
