/*
 * Plain record of a group id, a finish flag and a time, mapped to a database table through xUtils
 * annotations.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class SDGroup {

	/**
	 * Primary key without auto-increment: the caller must set groupId before the row is saved.
	 */
	@Id
	@NoAutoIncrement
	private long groupId;
	private boolean isFinish;
	private long time;
	
	public long getGroupId() {
		return groupId;
	}

	public long getTime() {
		return time;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
