/*
 * Netty inbound handler for chat replies: each decoded protobuf message is copied into an
 * IMMessage bean, and its one-byte header type selects the single-chat or group-chat callback,
 * with the body and sender printed first. Any other type is forwarded down the pipeline.
 */
package com.im.client.handler;

import com.im.client.CallbackType;
import com.im.client.MessageType;
import com.im.client.callback.DefaultClientCallback;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.BeanUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class ChatReqHandler extends SimpleChannelInboundHandler<Object> {

	/**
	 * Empty override, so the channel-active event is not passed on to handlers after this one.
	 */
	@Override
	public void channelActive(ChannelHandlerContext ctx) {
	}

	@Override
	public void channelRead0(ChannelHandlerContext ctx, Object msg) {

		final IMMessageProtos.IMMessage imMessage= (IMMessageProtos.IMMessage)msg;
		if(imMessage.getHeader()!=null){
			final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
			final byte type=message.getHeader().getType();
			if(type==MessageType.SINGLE_CHAT_RESP.value()){
				System.out.println("SINGLE_CHAT_RESP :"+message.getBody()+"\tfrom="+message.getHeader().getFrom());
				DefaultClientCallback.getInstance().getCallback(CallbackType.SINGLE_CHAT_CALLBACK).process(message);
			}else if(type==MessageType.GROUP_CHAT_RESP.value()){
				System.out.println("GROUP_CHAT_RESP :"+message.getBody()+"\tfrom="+message.getHeader().getFrom());
				DefaultClientCallback.getInstance().getCallback(CallbackType.GROUP_CHAT_CALLBACK).process(message);
			}else {
				// The original protobuf object, not the copied bean, is forwarded.
				ctx.fireChannelRead(msg);
			}
		}
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		ctx.fireExceptionCaught(cause);
	}

}
