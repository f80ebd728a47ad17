/*
 * Hands the Purchase from a successful detail response to PurchasePlanDetailActivity.showPurchase;
 * failures get no handling in this class.
 */
package com.minoto.marketing.ui.crm.purchase;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.receiver.SDPurchaseDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;

class PurchaseDetailCallback extends CrmDetailRequestCallback {
    final PurchasePlanDetailActivity activity;

    PurchaseDetailCallback(PurchasePlanDetailActivity activity,  Class dataClass) {
        super(activity, dataClass);
        this.activity = activity;
    }

    @Override
    protected void handleSuccess(SDResponseInfo response) {
        // response.result must be an SDPurchaseDetailInfo, the class PurchasePlanDetailActivity
        // passes in; anything else throws ClassCastException.
        SDPurchaseDetailInfo info = (SDPurchaseDetailInfo) response.result;
        Purchase item = info.getData();
        activity.showPurchase(item);
    }

    @Override
    protected void handleFailure(HttpException e, String s) {

    }
}
