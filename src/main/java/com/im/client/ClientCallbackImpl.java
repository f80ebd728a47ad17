package com.im.client;

import com.im.client.callback.ClientCallback;
import com.im.client.struct.IMMessage;

/**
 * 默认回调：只打印收到的消息（用于服务器的回执）
 */
public class ClientCallbackImpl implements ClientCallback {

	@Override
	public void process(IMMessage requestMsg) {
		// Assumes a header is present; a message without one throws NullPointerException.
		System.out.println("received answer :" + requestMsg.getBody() + "\tfrom=" + requestMsg.getHeader().getFrom());
	}
}
