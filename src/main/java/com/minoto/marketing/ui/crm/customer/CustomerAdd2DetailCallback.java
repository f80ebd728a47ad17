/*
 * Stores the loaded customer company on the company add activity and asks it to redraw its fields.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class CustomerAdd2DetailCallback extends BaseHttpCallback {
    final SDCustomerAdd2Activity activity;

    CustomerAdd2DetailCallback(SDCustomerAdd2Activity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDCustomerDetail cwrappaerl = (SDCustomerDetail) responseInfo.result;
        // The company is assigned before fillViews runs, so the activity already holds the new
        // company when it fills its views.
        activity.company = cwrappaerl.getdata();
        activity.fillViews();
    }
}
