package com.minoto.im.counter;

import com.minoto.im.entity.BadgeCount;

/**
 * Receives each BadgeCount posted by BadgeCountNotifier, including both per-tag counts and group
 * totals.
 */
public interface CountListener {
	void onCountChanged(BadgeCount range);
}
