/*
 * Reads the default approvers from the server reply. Depending on
 * SDSetApproveActivity.approveType, it caches either the report or the approval value in
 * preferences under that key, then asks the activity to load it.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.util.PreferenceUtil;

class SetApproveCallback extends BaseHttpCallback {
	
	final SDSetApproveActivity activity;

	SetApproveCallback(SDSetApproveActivity aty, Class cls) {
		super(cls);
		activity = aty;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDDefaultApproveEntity entity = (SDDefaultApproveEntity) responseInfo.getResult();
		if (entity != null) {
			String name = null;
			// Any approveType other than "reportApprovals" takes the approval branch. A null value
			// is neither stored nor used, so loadApprover then receives null.
			if (activity.approveType.equals("reportApprovals")){
				if (entity.getReportApprovals() != null){
					PreferenceUtil.put(activity, activity.approveType, entity.getReportApprovals());
					name = entity.getReportApprovals();
				}
			} else {
				if (entity.getApprovalApprovals() != null){
					PreferenceUtil.put(activity, activity.approveType, entity.getApprovalApprovals());
					name = entity.getApprovalApprovals();
				}
			}
			activity.loadApprover(name);
		}
	}

}
