/*
 * Orders sent work entries newest first by comparing the second entry's createTime against the
 * first's.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDMySendWorkEntity;

import java.util.Comparator;

public class SDISendWorkDateComparator implements Comparator {

	final SDISendWorkActivity activity;

	public SDISendWorkDateComparator(SDISendWorkActivity a) {
		this.activity = a;
	}

	// newest first
	public int compare(Object o1, Object o2) {

		// The raw Comparator casts both arguments, so it accepts only SDMySendWorkEntity values.
		SDMySendWorkEntity work1 = (SDMySendWorkEntity) o1;
		SDMySendWorkEntity work2 = (SDMySendWorkEntity) o2;

		return work2.getcreateTime().compareTo(work1.getcreateTime());

	}

}
