/*
 * Orders SDMySendWorkEntity items newest first, because info2's creation time is compared to
 * info1's. Both arguments must be that type, or the cast throws.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.dao.SDMySendWorkEntity;

import java.util.Comparator;

public class SendWorkTimeComparator implements Comparator {

	final SDTopicDetailActivity activity;
	
	public SendWorkTimeComparator(SDTopicDetailActivity aty) {
		activity = aty;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		SDMySendWorkEntity info1 = (SDMySendWorkEntity) arg0;
		SDMySendWorkEntity info2 = (SDMySendWorkEntity) arg1;
		return info2.getcreateTime().compareTo(info1.getcreateTime());

	}

}
