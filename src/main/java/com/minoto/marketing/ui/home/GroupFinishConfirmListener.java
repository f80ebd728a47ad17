/*
 * Runs when the meeting owner confirms ending the meeting. It marks the meeting group finished in
 * the local database, building a new record from groupId when none is loaded. It then starts a
 * thread that sends a "voicemeeting" notice to every member and closes the screen; if that fetch
 * fails, it shows a toast instead.
 */
package com.minoto.marketing.ui.home;

import android.content.DialogInterface;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDGroup;

class GroupFinishConfirmListener implements DialogInterface.OnClickListener {

	final MeetingExitListener parent;

	/**
	 * 构造函数
	 *
	 * @param parent
	 *            the parent
	 */
	GroupFinishConfirmListener(MeetingExitListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// groupId is held as a string, so it must parse as a long here.
		if (parent.activity.meetingGroup == null) {
			parent.activity.meetingGroup = new SDGroup();
			parent.activity.meetingGroup.setGroupId(Long.parseLong(parent.activity.groupId));
		}
		parent.activity.meetingGroup.setFinish(true);
		// A database error is only logged, and the members are still notified afterwards.
		try {
			parent.activity.groupDao.saveOrUpdate(parent.activity.meetingGroup);
		} catch (DbException e) {
			e.printStackTrace();
		}
		new Thread(new GroupVoiceMeetingNotifier(this)).start();
	}
}
