/*
 * Orders SDMySendWorkEntity items newest first by comparing their createTime strings in reverse.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDMySendWorkEntity;

import java.util.Comparator;

public class SendWorkTimeComparator implements Comparator{
	final MySendWorkListFragment fragment;
	public SendWorkTimeComparator(MySendWorkListFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public int compare(Object lhs, Object rhs) {
		SDMySendWorkEntity sm1 = (SDMySendWorkEntity) lhs;
        SDMySendWorkEntity sm2 = (SDMySendWorkEntity) rhs;
        // The operands are swapped. For lhs 10:05 and rhs 09:30, "09:30".compareTo("10:05") is
        // negative, so lhs sorts first. This is plain string order, which matches time order only
        // for fixed-width formats, and a null createTime throws.
        String str1 = sm2.getcreateTime();
        String str2 = sm1.getcreateTime();
        return str1.compareTo(str2);
	}

}
