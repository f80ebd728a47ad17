package com.im.client.handler;

import com.im.client.CallbackType;
import com.im.client.MessageType;
import com.im.client.callback.DefaultClientCallback;
import com.im.client.struct.HeaderProtos$Header;
import com.im.client.struct.IMMessage;
import com.im.client.struct.IMMessageProtos$IMMessage;
import com.im.client.util.BeanUtils;

import io.netty.channel.av;
import io.netty.channel.ct;

/**
 * Handles only answer messages; any other type is passed on to the next handler so one pipeline
 * can chain these typed handlers.
 */
public class AnswerReqHandler extends ct{

	@Override
	protected void channelRead0(av ctx, Object msg) {

		final IMMessageProtos$IMMessage imMessage= (IMMessageProtos$IMMessage)msg;
		final HeaderProtos$Header header=imMessage.getHeader();
		// A message without a header is dropped here and never reaches later handlers.
		if(header!=null){
			//是否是应答消息
			if(header.getType().a(0)==MessageType.ANSWER_RESP.value()){
				final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
				System.out.println("received answer msg:"+message.getBody());
				DefaultClientCallback.getInstance().getCallback(CallbackType.PUSH_CALLBACK).process(message);
			}else{
				// Non-answer messages are forwarded unchanged so the next handler can test its own
				// type.
				ctx.b(msg);
			}
		}
	}

}
