/*
 * Connects the show request to the detail screen. On success it casts the parsed result to
 * VisitPlanDetailInfo, stores its plan on the activity and redraws the screen through
 * updateReplyButton.
 */
package com.minoto.marketing.ui.crm.visit;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.VisitPlanDetailInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;

class VisitPlanDetailCallback extends CrmDetailRequestCallback {
    private final VisitPlanDetailActivity activity;

    VisitPlanDetailCallback(VisitPlanDetailActivity activity, Class type) {
        super(activity, type);
        this.activity = activity;
    }

    @Override
    protected void handleSuccess(SDResponseInfo sdResp) {
        VisitPlanDetailInfo detailInfo = (VisitPlanDetailInfo) sdResp.result;
        activity.visitPlan = detailInfo.getData();
        activity.updateReplyButton();
    }

    /**
     * Leaves the screen unchanged when the request fails.
     */
    @Override
    protected void handleFailure(HttpException error, String msg) {
    }
}
