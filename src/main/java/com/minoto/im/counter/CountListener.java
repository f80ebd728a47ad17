package com.minoto.im.counter;

import com.minoto.im.entity.Range;

/**
 * Receives each Range posted by BadgeCountNotifier, including both per-tag counts and group
 * totals.
 */
public interface CountListener {
	void onCountChanged(Range range);
}
