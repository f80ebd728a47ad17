/*
 * Builds outgoing protobuf IMMessage requests by delegating to the PacketRequest singleton,
 * passing true for group targets and false for one-to-one targets, and owns the Netty channel they
 * are sent over. IMClient.connect hands over the channel through setChannel after each successful
 * connection, so sendMessage only works after that. close first calls IMClient.loginOut and then
 * closes the channel, so the blocked connect call returns without scheduling a reconnect. The
 * single instance comes from ChatManagerHolder through getInstance.
 */
package com.im.client.core;

import com.im.client.struct.IMMessageProtos;
import com.im.client.util.PacketRequest;

import io.netty.channel.Channel;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 客户端操作服务器接口类
 *
 */
public class ChatManager {

	/**
	 * Package-private, so code outside this package gets the instance only through getInstance.
	 */
	ChatManager() {

	}

	/**
	 * Null until the first connection succeeds; each reconnect replaces it with the new channel.
	 */
	private Channel channel;

	public static ChatManager getInstance() {
		return ChatManagerHolder.chatManager;
	}

	/**
	 * 构建群聊请求信息
	 * 
	 * @param fromUserId
	 *            消息发送方id
	 * @param toGroupId
	 *            群聊接收方id
	 * @param msgType
	 *            消息类型
	 * @return 群聊请求信息
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildGroupChatReq(long fromUserId, String toGroupId, int msgType, long reqSeq)
			throws UnsupportedEncodingException {
		// The numeric sender id becomes its decimal string, e.g. 1001 becomes "1001", and true
		// marks the target as a group; the other group builders follow the same pattern.
		return PacketRequest.getInstance().buildChatReq(String.valueOf(fromUserId), toGroupId, msgType, true, reqSeq);
	}

	/**
	 * Same as the overload above, but also forwards the extra params map to PacketRequest.
	 */
	public IMMessageProtos.IMMessage buildGroupChatReq(long fromUserId, String toGroupId, int msgType, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildChatReq(String.valueOf(fromUserId), toGroupId, msgType, true, reqSeq,
				params);
	}

	/**
	 * 构建群聊请求信息
	 * 
	 * @param fromUserId
	 *            消息发送方id
	 * @param toGroupId
	 *            群聊接收方id
	 * @return 群聊请求信息
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildGroupChatReq(long fromUserId, String toGroupId, long reqSeq)
			throws UnsupportedEncodingException {
		// Calls the PacketRequest overload that takes no message type.
		return PacketRequest.getInstance().buildChatReq(String.valueOf(fromUserId), toGroupId, true, reqSeq);
	}

	public IMMessageProtos.IMMessage buildGroupChatReq(long fromUserId, String toGroupId, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildChatReq(String.valueOf(fromUserId), toGroupId, true, reqSeq, params);
	}

	/**
	 * 构建群组消息推送请求（发送方为当前登录账号，推送内容为空）
	 * 
	 * @param fromUserId
	 *            消息发送方Id（即当前登录账号）
	 * @param toGroupId
	 *            消息接收方群组id
	 * @return 消息推送请求
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildGroupPushMsg(long fromUserId, String toGroupId, long reqSeq)
			throws UnsupportedEncodingException {
		// Only the group id, an empty body, the group flag and the sequence go to PacketRequest;
		// fromUserId is not forwarded.
		return PacketRequest.getInstance().buildPushReq(toGroupId, "", true, reqSeq);
	}

	public IMMessageProtos.IMMessage buildGroupPushMsg(long fromUserId, String toGroupId, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildPushReq(toGroupId, "", true, reqSeq, params);
	}

	/**
	 * 构建单聊请求信息
	 * 
	 * @param fromUserId
	 *            消息发送方id
	 * @param toUserId
	 *            单聊接收方id
	 * @param msgType
	 *            消息类型
	 * @return 单聊请求消息
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildSingleChatReq(String fromUserId, String toUserId, int msgType, long reqSeq)
			throws UnsupportedEncodingException {
		// Ids are forwarded as given, and false marks a one-to-one target.
		return PacketRequest.getInstance().buildChatReq(fromUserId, toUserId, msgType, false, reqSeq);
	}

	public IMMessageProtos.IMMessage buildSingleChatReq(String fromUserId, String toUserId, int msgType, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildChatReq(fromUserId, toUserId, msgType, false, reqSeq, params);
	}

	/**
	 * 构建单聊请求信息
	 * 
	 * @param fromUserId
	 *            消息发送方id
	 * @param toUserId
	 *            单聊接收方id
	 * @return 单聊请求消息
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildSingleChatReq(String fromUserId, String toUserId, long reqSeq)
			throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildChatReq(fromUserId, toUserId, false, reqSeq);
	}

	public IMMessageProtos.IMMessage buildSingleChatReq(String fromUserId, String toUserId, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildChatReq(fromUserId, toUserId, false, reqSeq, params);
	}

	/**
	 * 构建单人消息推送请求（发送方为当前登录账号）
	 * 
	 * @param toUserId
	 *            消息接收方用户id，多个以逗号分隔
	 * @param body
	 *            推送内容
	 * @return 消息推送请求
	 * @throws UnsupportedEncodingException
	 */
	public IMMessageProtos.IMMessage buildSinglePushMsg(String toUserId, String body, long reqSeq)
			throws UnsupportedEncodingException {
		// toUserId is forwarded as one string, so a comma-separated list such as "a,b" reaches
		// PacketRequest unchanged.
		return PacketRequest.getInstance().buildPushReq(toUserId, body, false, reqSeq);
	}

	public IMMessageProtos.IMMessage buildSinglePushMsg(String toUserId, String body, long reqSeq,
			Map<String, String> params) throws UnsupportedEncodingException {
		return PacketRequest.getInstance().buildPushReq(toUserId, body, false, reqSeq, params);
	}

	/**
	 * 关闭通道连接
	 * 
	 */
	public void close() {
		// Clearing the login flag before closing means the finally block in IMClient.connect sees
		// it as false once closeFuture completes, so no reconnect is scheduled; with no channel,
		// nothing happens and the flag stays set.
		if (channel != null) {
			IMClient.getClient().loginOut();
			channel.close();
		}
	}

	/**
	 * 判断当前客户端是否连接上服务器
	 * 
	 * @return 客户端连接状态
	 */
	public boolean isConnect() {
		// All three checks must pass; the result is false before the first connection.
		return channel != null && channel.isOpen() && channel.isActive();
	}

	/**
	 * 发送消息给服务器
	 * 
	 * @param packet
	 *            需要发送的数据
	 */
	public void sendMessage(IMMessageProtos.IMMessage packet) {
		// Requires setChannel to have run first; a null channel throws NullPointerException. The
		// pipeline encoders in IMClient serialize the message and add a varint length prefix.
		channel.writeAndFlush(packet);
	}

	/**
	 * 设置通道连接信息
	 * 
	 * @param channel
	 *            通道连接信息
	 */
	public void setChannel(Channel channel) {
		this.channel = null;
		this.channel = channel;
	}
}
