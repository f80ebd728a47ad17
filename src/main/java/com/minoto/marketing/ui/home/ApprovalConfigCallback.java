/*
 * Saves the default approval settings returned by a server request into the activity's
 * preferences, one key each for report, approval and order approvals. Failures are ignored, so the
 * stored settings stay as they were.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.PreferenceUtil;

class ApprovalConfigCallback extends BaseHttpCallback {

    final SDMainActivity activity;


    ApprovalConfigCallback(SDMainActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo response) {

        SDDefaultApproveEntity entity = (SDDefaultApproveEntity) response.getResult();
        // A null result or a null list leaves the value saved earlier under that key untouched
        // rather than clearing it.
        if (entity != null) {
            if (entity.getReportApprovals() != null)
                PreferenceUtil.save(activity, "reportApprovals", entity.getReportApprovals());
            if (entity.getApprovalApprovals() != null)
                PreferenceUtil.save(activity, "approvalApprovals", entity.getApprovalApprovals());
            if (entity.getOrderApprovals() != null)
                PreferenceUtil.save(activity, "orderApprovals", entity.getOrderApprovals());

        }
    }
}
