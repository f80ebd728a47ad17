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
 * Handles only error responses and forwards all other messages.
 */
public class ErrorReqHandler extends ct {

	@Override
	protected void channelRead0(av ctx, Object msg) {

		final IMMessageProtos$IMMessage imMessage= (IMMessageProtos$IMMessage)msg;
		final HeaderProtos$Header header=imMessage.getHeader();
		if(header!=null){
			// The copy is made before the type check, so it happens even for messages that are
			// forwarded.
			final IMMessage message= BeanUtils.copyPropertiesIMMessage(imMessage);
			//是否是error消息
			if(header.getType().a(0)==MessageType.ERROR_RESP.value()){
				System.out.println("error:"+message.getBody());
				DefaultClientCallback.getInstance().getCallback(CallbackType.ERROR_CALLBACK).process(message);
			}else{
				// Non-error messages are passed on so later handlers still see them.
				ctx.b(msg);
			}
		}
	}


	@Override
	public void exceptionCaught(av ctx, Throwable cause) {
		ctx.a(cause);
	}

}
