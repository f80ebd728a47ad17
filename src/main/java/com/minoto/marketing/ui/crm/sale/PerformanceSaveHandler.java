/*
 * Handles the reply to saving a performance record. Failure shows a fail toast. On status 200 it
 * sends an IM notice to each copied user and to the approver, starts location, shows a success
 * toast and closes the add screen. Any other status only reaches the debug log.
 */
package com.minoto.marketing.ui.crm.sale;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class PerformanceSaveHandler extends BaseHttpCallback {

	final PerformanceSaveListener listener;
	
	PerformanceSaveHandler(PerformanceSaveListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showShort(listener.activity.getString(R.string.fail));
	}

	@Override
	public void onSuccess(SDResponseInfo result) {
		SDLogUtil.debug("status=" + result.getStatus() + ",result=" + result.getResult());
		if (result.getStatus() ==200) {
			String notice = ImConfigHelper.buildMessage("performance");
			boolean sendAlready = false;
			if (!listener.activity.copyIds.equals("")) {
				// copyIds is bracketed, so its first and last characters are cut before splitting.
				// For example "[3,7]" gives ids 3 and 7, whose IM accounts are joined into one
				// comma-separated recipient string once the trailing comma is dropped.
				String[] userIds = listener.activity.copyIds.substring(1, listener.activity.copyIds.length()-1).split(",");
				StringBuffer sb = new StringBuffer();
				for (String id : userIds) {
					if (id.equals(String.valueOf(listener.activity.approverId))) {
						sendAlready = true;
					}
					sb.append(listener.activity.userDao.findUser(id).getHxAccount()).append(",");
				}
				ImManager.getInstance().sendMessage(
						sb.toString().substring(0, sb.toString().length()-1), notice);
			}
			// The approver gets a separate notice only when one was chosen (id above 0) and is not
			// already in the copy list; with copyIds "[3,7]" and approver 7, no extra message goes
			// out.
			if (listener.activity.approverId > 0 && !sendAlready) {
				SDUserEntity user = listener.activity.userDao.findUser(String.valueOf(listener.activity.approverId));
				ImManager.getInstance().sendMessage(user.getHxAccount(), notice);
			}
			LocationHelper.startLocation(listener.activity.getApplication());
			ToastUtil.showShort(listener.activity.getString(R.string.contract_found_success));
			listener.activity.finish();
		}
	}

}
