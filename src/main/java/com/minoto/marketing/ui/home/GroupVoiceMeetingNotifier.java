package com.minoto.marketing.ui.home;

import com.easemob.chat.EMGroup;
import com.easemob.exceptions.EaseMobException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;

/**
 * Sends a "voicemeeting" message with the groupId to all group members, then closes the activity;
 * when the members cannot be fetched, the activity stays open.
 */
class GroupVoiceMeetingNotifier implements Runnable {

	final GroupFinishConfirmListener owner;

	/**
	 * 构造函数
	 *
	 * @param owner
	 *            the listener
	 */
	GroupVoiceMeetingNotifier(GroupFinishConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			EMGroup group = com.easemob.chat.EMGroupManager.getInstance().getGroupFromServer(owner.parent.activity.groupId);
			StringBuffer mebs = new StringBuffer();
			// Builds "a,b,c," and the trailing comma is removed when sending; an empty member list
			// would make substring throw.
			for (int i = 0; i < group.getMembers().size(); i++) {
				mebs.append((String) group.getMembers().get(i));
				mebs.append(",");
			}
			HashMap extras = new HashMap();
			extras.put("groupId", owner.parent.activity.groupId);
			String measure = ImConfigHelper.buildMessage("voicemeeting", extras);
			ImManager.getInstance().sendMessage(mebs.toString().substring(0, mebs.toString().length() - 1), measure);
		} catch (EaseMobException e) {
			e.printStackTrace();
			// The members were not told: the meeting stays open, so that ending it can be tried again.
			owner.parent.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showShort(R.string.connect_failuer_toast);
				}
			});
			return;
		}
		// Reached only once the notice has been sent.
		owner.parent.activity.finish();
	}
}
