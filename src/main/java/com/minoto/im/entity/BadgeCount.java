package com.minoto.im.entity;

/**
 * A pair of ints; the no-argument constructor leaves both at zero.
 */
public class BadgeCount {	
	private int tag;
	private int count;

	public BadgeCount() {
	}

	public BadgeCount(int tag, int count) {
		this.tag = tag;
		this.count = count;
	}

	public int getTag() {
		return tag;
	}

	public int getCount() {
		return count;
	}
}
