/*
 * Netty inbound handler for pushed messages. A single or group push is acknowledged to the server
 * with an answer response and then passed to the push callback, while other types are forwarded.
 * The same IMMessage bean is reused: its sender, type and body are overwritten for the
 * acknowledgement and restored before the callback.
 */
package com.im.client.handler;

import com.im.client.CallbackType;
import com.im.client.MessageType;
import com.im.client.callback.DefaultClientCallback;
import com.im.client.compoment.ConnectionParameter;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.BeanUtils;
import com.im.client.util.PacketResponse;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.UnsupportedEncodingException;

public class PushReqHandler extends SimpleChannelInboundHandler<Object> {

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws UnsupportedEncodingException {
		final IMMessageProtos.IMMessage imMessage= (IMMessageProtos.IMMessage)msg;
		if(imMessage.getHeader()!=null){
			final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
			final byte type=message.getHeader().getType();
			if(type==MessageType.SINGLE_PUSH_RESP.value()||type==MessageType.GROUP_PUSH_RESP.value()){
				final String body=message.getBody();
				final String from=message.getHeader().getFrom();
				System.out.println("SINGLE_PUSH_RESP :"+body+"\tfrom="+imMessage.getHeader().getFrom()+"\tattachments:"+imMessage.getHeader().getAttachmentList());
				//回应
				final ConnectionParameter parameter=ConnectionParameter.getInstance();
				// The acknowledgement names this client, taken from ConnectionParameter, as
				// sender.
				message.getHeader().setFrom(parameter.getFrom());
				// Body becomes "1" for non-blank text and "0" for null or blank; "hi" gives "1",
				// and " " gives "0".
				if(body!=null&&!"".equals(body.trim())){
					message.setBody("1");
				}else {
					message.setBody("0");
				}
				message.getHeader().setType(MessageType.ANSWER_RESP.value());
				ctx.writeAndFlush(PacketResponse.getInstance().buildAnswerResponse(message));
				//回调客户端注册的推送函数
				message.setBody(body);
				message.getHeader().setFrom(from);
				message.getHeader().setType(type);
				DefaultClientCallback.getInstance().getCallback(CallbackType.PUSH_CALLBACK).process(message);
			}else {
				ctx.fireChannelRead(msg);
			}

		}
	}


	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		ctx.fireExceptionCaught(cause);
	}

}
