package com.im.client.util;

import com.im.client.MessageType;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;

import java.io.UnsupportedEncodingException;

/**
 * 构建客户端对服务器消息的应答报文
 */
public class PacketResponse {

	private static final PacketResponse instance = new PacketResponse();

	private PacketResponse() {
	}

	public static PacketResponse getInstance() {
		return instance;
	}

	/**
	 * 回执：沿用收到消息的报文头（消息id、发送方、接收方），类型改为 ANSWER_RESP，媒体类型清零
	 *
	 * @param message 收到的消息，消息体为回执内容
	 */
	public IMMessageProtos.IMMessage buildAnswerResponse(IMMessage message) throws UnsupportedEncodingException {
		// Changes the received message in place, so afterwards the caller's header reads as the
		// answer.
		message.getHeader().setType(MessageType.ANSWER_RESP.value());
		message.getHeader().setMediaType(0);
		message.getHeader().setCreateTime(System.currentTimeMillis());
		return BeanUtils.copyPropertiesIMMessageProtos(message);
	}
}
