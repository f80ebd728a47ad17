/*
 * Netty inbound handler that consumes server answer messages: when the first byte of the protobuf
 * header's type matches the answer-response code, it copies the message into an IMMessage bean,
 * prints the body and passes it to the registered answer callback. Any other message is forwarded
 * to the next handler.
 */
package com.im.client.handler;

import com.im.client.CallbackType;
import com.im.client.MessageType;
import com.im.client.callback.DefaultClientCallback;
import com.im.client.struct.HeaderProtos;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos;
import com.im.client.util.BeanUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class AnswerReqHandler extends SimpleChannelInboundHandler<Object> {

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object msg) {

		final IMMessageProtos.IMMessage imMessage= (IMMessageProtos.IMMessage)msg;
		final HeaderProtos.Header header=imMessage.getHeader();
		// A null header means the message is neither handled nor forwarded.
		if(header!=null){
			//是否是应答消息
			if(header.getType().byteAt(0)==MessageType.ANSWER_RESP.value()){
				final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
				System.out.println("received answer msg:"+message.getBody());
				DefaultClientCallback.getInstance().getCallback(CallbackType.ANSWER_CALLBACK).process(message);
			}else{
				ctx.fireChannelRead(msg);
			}
		}
	}

}
