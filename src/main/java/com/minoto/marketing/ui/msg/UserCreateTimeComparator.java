/*
 * Orders colleagues newest first by parsing each creation time with the yyyy-MM-dd HH:mm:ss
 * pattern.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.Comparator;

class UserCreateTimeComparator implements Comparator {
	/**
	 * A later time sorts first. If o1 parses to 200 and o2 to 100, it returns -1 and o1 comes
	 * first; equal times give 0.
	 */
	public int compareByCreateTime(SDUserEntity o1, SDUserEntity o2) {
		long value1 = DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", o1.getCreateTime());
		long value2 = DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", o2.getCreateTime());
		if(value1 > value2) {
			return -1;
		} else if(value1 == value2) {
			return 0;
		}
		return 1;
	}
	
	final SDNewColleagueActivity activity;
	UserCreateTimeComparator(SDNewColleagueActivity activity) {
		this.activity = activity;
	}

	/**
	 * An argument that is not an SDUserEntity fails the cast with ClassCastException.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		return compareByCreateTime((SDUserEntity)o1, (SDUserEntity)o2);
	}

}
