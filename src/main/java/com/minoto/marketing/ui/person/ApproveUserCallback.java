/*
 * On a successful request, stores the first listed user's id in preferences under the activity's
 * approveType key and tells SDSetApproveActivity to load that approver. Failures are ignored.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;

class ApproveUserCallback extends BaseHttpCallback {

	final SDSetApproveActivity activity;
	final ArrayList userList;
	
	ApproveUserCallback(SDSetApproveActivity atv, ArrayList list) {
		activity = atv;
		userList = list;
	}

	@Override
	public void onFailure(HttpException error, String msg) {}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		// userList must hold at least one SDUserEntity, or get(0) throws.
		PreferenceUtil.put(activity, activity.approveType, 
				String.valueOf(((SDUserEntity)userList.get(0)).getUserId()));
		activity.loadApprover(String.valueOf(((SDUserEntity)userList.get(0)).getUserId()));
	}
	
}
