package com.im.client.struct;

import java.io.Serializable;

/**
 * @Description 消息（报文头 + 消息体），回调与广播之间传递的对象
 */
public final class IMMessage implements Serializable {
	/**
	 * Serializable, so Header must be serializable too or writing this object fails.
	 */
	private Header header; // 消息头
	private String body; // 消息体

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return "IMMessage{" +
				"header=" + header +
				", body='" + body + '\'' +
				'}';
	}
}
