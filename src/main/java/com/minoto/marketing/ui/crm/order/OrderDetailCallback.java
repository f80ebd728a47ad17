/*
 * Passes the order from a successful detail response to OrderDetailActivity.fillDetails; the
 * failure hook here does nothing.
 */
package com.minoto.marketing.ui.crm.order;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;

/**
 * 订单详情回调
 */
class OrderDetailCallback extends CrmDetailRequestCallback {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity, Class dataClass) {
        super(activity, dataClass);
        this.activity = activity;
    }

    @Override
    protected void handleSuccess(SDResponseInfo response) {
        // The cast only succeeds when response.result is an SDCrmOrderDetailInfo; any other class
        // throws ClassCastException here.
        SDCrmOrderDetailInfo sdCrmOrderDetailInfo = (SDCrmOrderDetailInfo) response.result;
        SDCrmOrderEntity order = sdCrmOrderDetailInfo.getData();
        activity.fillDetails(order);
    }

    /**
     * Left empty, so a failed request changes nothing on the screen through this class.
     */
    @Override
    protected void handleFailure(HttpException e, String s) {

    }
}
