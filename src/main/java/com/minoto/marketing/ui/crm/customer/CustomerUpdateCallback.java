/*
 * After a successful customer update, sends the broadcast "marketing.broadcast.action" with the
 * activity's customerState under "state"; a failed update does nothing.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class CustomerUpdateCallback extends BaseHttpCallback {
    final SDCustomerDetailActivity activity;

    CustomerUpdateCallback(SDCustomerDetailActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        Intent intent = new Intent("marketing.broadcast.action");
        intent.putExtra("state", activity.customerState);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
