package com.im.client;

/**
 * 客户端连接类型，写在报文头的 socketType 字段中
 */
public enum LocationType {
	/**
	 * value() is what goes into socketType, not the ordinal.
	 */
	ANDROID(1);

	private final int value;

	LocationType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
