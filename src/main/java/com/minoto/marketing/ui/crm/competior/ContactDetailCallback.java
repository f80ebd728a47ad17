/*
 * Loads one competitor contact into SDCrmCompetiorContactDetailActivity. The reply is cast to
 * SDCrmCompetiorContactDetail, and on status 200 its data becomes the activity's contactEntity
 * before fillViews is called.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDCrmCompetiorContactDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class ContactDetailCallback extends BaseHttpCallback {
	final SDCrmCompetiorContactDetailActivity activity;

	ContactDetailCallback(final SDCrmCompetiorContactDetailActivity sdCrmCompetiorContactDetailAct, Class<?> clazz) {
		super(clazz);
		activity = sdCrmCompetiorContactDetailAct;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@SuppressWarnings("boxing")
	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDCrmCompetiorContactDetail info = new SDCrmCompetiorContactDetail();
		info = (SDCrmCompetiorContactDetail) responseInfo.result;
		int code = info.getstatus();
		// Any other status, like a network failure, leaves contactEntity and the views unchanged.
		if (code == 200) {
			activity.contactEntity = info.getdata();
			activity.fillViews();
		}
	}
}
