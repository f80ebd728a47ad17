/*
 * Accepts only IMMessage instances; consume itself does nothing, so subclasses supply the handling
 * after calling it.
 */
package com.minoto.im.handler;

import com.im.client.struct.IMMessage;

public class BaseMessageFilter implements MessageFilter{
	@Override
	public void consume(Object message) {
		if (!(message instanceof IMMessage)) {
			return;
		}
	}
	
	@Override
	public boolean accepts(Object message) {
		return message instanceof IMMessage;
	}
}
