package com.im.client.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息序号生成器：从当前时间（毫秒）起递增，进程内不重复
 */
public final class MessageSequence {

	private static final AtomicLong sequence = new AtomicLong(System.currentTimeMillis());

	private MessageSequence() {
	}

	/**
	 * 取下一个消息序号
	 */
	public static long next() {
		return sequence.incrementAndGet();
	}
}
