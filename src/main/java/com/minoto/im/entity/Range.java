package com.minoto.im.entity;

/**
 * A pair of ints; the no-argument constructor leaves both at zero.
 */
public class Range {	
	private int start;
	private int end;

	public Range() {
	}

	public Range(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
