/*
 * Message handler contract: accepts tests whether a message applies, and consume handles it.
 */
package com.minoto.im.handler;

public interface MessageFilter {
	public void consume(Object message);
	public boolean accepts(Object message);
}
