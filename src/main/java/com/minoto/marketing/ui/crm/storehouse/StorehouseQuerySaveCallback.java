/*
 * Handles the reply to a storehouse query save. A network failure shows a toast. A status of 200
 * sends the "storebis" IM command to each copied user and to the approver, starts location, shows
 * a success toast and closes the form. Any other status does nothing, so the form stays open.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class StorehouseQuerySaveCallback extends BaseHttpCallback {

	final StorehouseQuerySaveClickListener listener;

	StorehouseQuerySaveCallback(StorehouseQuerySaveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showShort(listener.activity.getString(R.string.fail));
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDLogUtil.log("status="+responseInfo.getStatus()+",result="+responseInfo.getResult());
		if(responseInfo.getStatus() == 200){
			boolean hasApproveId = false;
			//给抄送人发送命令消息
			if(!listener.activity.copyIds.equals("")) {
				// The first and last characters of copyIds are stripped before splitting on
				// commas; for "[3,7]" the ids are "3" and "7". Ids are not trimmed, so spaces stay
				// part of each id.
				String copys = listener.activity.copyIds.substring(1, listener.activity.copyIds.length()-1);
				String[] cs = copys.split(",");
				for(int i=0; i<cs.length; i++) {
					// Records whether the approver is among the copied users, so that the block
					// below does not message the approver twice.
					if(cs[i].equals(String.valueOf(listener.activity.approverId))) {
						hasApproveId = true;
					}
					// A cc id with no local user gives null here and is skipped.
					SDUserEntity user = listener.activity.userDao.findUser(cs[i]);
					if(user != null) {
						ImManager.getInstance().sendMessage(user.getHxAccount(), "storebis");
					}
					
				}
			}
			// An approverId of 0 or less means no approver, so no extra message is sent.
			if(listener.activity.approverId>0 && !hasApproveId) {
				SDUserEntity user = listener.activity.userDao.findUser(String.valueOf(listener.activity.approverId));
				if(user != null) {
					ImManager.getInstance().sendMessage(user.getHxAccount(), "storebis");
				}
			}
			
			LocationHelper.startLocation(listener.activity.getApplication());
			
			ToastUtil.showShort(listener.activity.getString(R.string.contract_found_success));
			listener.activity.finish();
		}
	}

}
