/*
 * Netty inbound handler that takes error replies off the pipeline: a message whose protobuf header
 * type starts with the error-response byte is printed and given, as an IMMessage bean, to the
 * error callback. All other messages go on to the next handler.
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

public class ErrorReqHandler extends SimpleChannelInboundHandler<Object> {

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object msg) {

		final IMMessageProtos.IMMessage imMessage= (IMMessageProtos.IMMessage)msg;
		final HeaderProtos.Header header=imMessage.getHeader();
		if(header!=null){
			// The bean copy is made for every message with a header, before the type check.
			final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
			//是否是error消息
			if(header.getType().byteAt(0)==MessageType.ERROR_RESP.value()){
				System.out.println("error:"+message.getBody());
				DefaultClientCallback.getInstance().getCallback(CallbackType.ERROR_CALLBACK).process(message);
			}else{
				ctx.fireChannelRead(msg);
			}
		}
	}


	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		ctx.fireExceptionCaught(cause);
	}

}
