/*
 * Handles the company detail reply for the second detail activity. On success it stores the
 * returned company on the activity and shows its phone and name. On failure it does nothing,
 * leaving those fields as they were.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class CustomerDetailCallback extends BaseHttpCallback {
    final SDCustomerDetail2Activity activity;

    CustomerDetailCallback(SDCustomerDetail2Activity act, Class<?> cls){
        super(cls);
        this.activity = act;
    }
    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        // The cast relies on the callback being built with SDCustomerDetail as its result class.
        SDCustomerDetail customerDetail = (SDCustomerDetail) responseInfo.result;
        activity.companyEntity = customerDetail.getdata();
        activity.telView.setText(activity.companyEntity.getTel());
        activity.nameView.setText(activity.companyEntity.getcompName());
//        获取企业信息成功，显示详情
    }
}
