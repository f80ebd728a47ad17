/*
 * Handles the reply to saving a new market survey. A failure shows the add-failed toast. A success
 * builds one IM notice from the "marketsurvey" config and sends it to the copied users, then to
 * the approver unless the approver was among them. It then starts location, shows the success
 * toast and closes the activity. copyIds, approverId and userDao are read from the activity passed
 * in, so they must be set before the reply arrives.
 */
package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.manager.ImManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class MarketResearchAddCallback extends BaseHttpCallback {
	final SDCrmMarketResearchAddActivity activity;

	MarketResearchAddCallback(SDCrmMarketResearchAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(activity.getString(R.string.add_fail));
	}

	@Override
	public void onSuccess(SDResponseInfo resp) {
		// Notify the copied users and the approver over IM
		final String notice = ImConfigHelper.buildMessage("marketsurvey");
		boolean needImByApprover = true;
		// Empty copyIds skips the group send, but the approver check below still runs.
		if (!activity.copyIds.equals("")) {
			// Copied user ids come wrapped in one leading and one trailing character
			String[] copyUserIds;
			copyUserIds = activity.copyIds.substring(1,
					activity.copyIds.length() - 1).split(",");
			StringBuffer hxCopyIds = new StringBuffer();
			for (String id : copyUserIds) {
				// An approver who is also copied is marked here so they get the notice once, in
				// the group send.
				if (id.equals(String.valueOf(activity.approverId))) {
					needImByApprover = false;
				}
				SDUserEntity userEntity = activity.userDao.findUser(id);
				hxCopyIds.append(userEntity.getHxAccount()).append(",");
			}
			// Drops the trailing comma. Example: copyIds "[3,7]" gives ids "3" and "7", and their
			// two accounts are sent as one "a,b" string.
			String hxCopyIdStr = hxCopyIds.toString().substring(0, hxCopyIds.toString().length() - 1);
			ImManager.getInstance().sendMessage(hxCopyIdStr, notice);
		}
		// An approverId of zero or less means there is no approver, so no separate notice goes
		// out.
		if (activity.approverId > 0 && needImByApprover) {
			SDUserEntity userEntity = activity.userDao.findUser(String.valueOf(activity.approverId));
			String hxAccount = userEntity.getHxAccount();
			ImManager.getInstance().sendMessage(hxAccount, notice);
		}
		LocationHelper.startLocation(activity.getApplication());
		ToastUtil.showShort(activity.getString(R.string.add_success));
		activity.finish();
	}
}
