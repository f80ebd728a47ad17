/*
 * Handles the reply to saving a sale application. Failure shows a fail toast. On status 200 it
 * sends an IM notice built for sale to the copied users and the approver, starts location, shows a
 * success toast and closes the add screen.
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

class SaleApplySaveHandler extends BaseHttpCallback {

	final SaleApplySaveListener listener;

	SaleApplySaveHandler(SaleApplySaveListener listener) {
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
			String notice = ImConfigHelper.buildMessage("sale");
			StringBuffer sb = new StringBuffer();
			boolean sendAlready = false;
			if (!listener.activity.copyIds.equals("")) {
				// copyIds has its enclosing brackets cut off before splitting on commas. For
				// example "[4,9]" yields 4 and 9; their IM accounts are joined with commas, and
				// the last comma is dropped so one send call covers them all.
				String[] userIds = listener.activity.copyIds.substring(1, listener.activity.copyIds.length()-1).split(",");
				for (String id : userIds) {
					if (id.equals(String.valueOf(listener.activity.approverId))) {
						sendAlready = true;
					}
					sb.append(listener.activity.userDao.findUser(id).getHxAccount()).append(",");
				}
				ImManager.getInstance().sendMessage(
						sb.toString().substring(0, sb.toString().length()-1), notice);
			}
			// No approver-id check is made here: the approver is looked up and messaged whenever
			// they are not among the copied users. For example copy list "[4,9]" with approver 9
			// sends no second notice.
			if (!sendAlready) {
				SDUserEntity user = listener.activity.userDao.findUser(String.valueOf(listener.activity.approverId));
				ImManager.getInstance().sendMessage(user.getHxAccount(), notice);
			}
			LocationHelper.startLocation(listener.activity.getApplication());
			ToastUtil.showShort(listener.activity.getString(R.string.contract_found_success));
			listener.activity.finish();
		}
	}
}
