/*
 * Fills the first customer detail screen from a company detail reply. It acts only for status 200
 * and a company with a positive status code. It looks up the status name in the
 * crm_customer_status dictionary, shows the name and status, labels the follow button from the
 * focus flag, and shows the owner controls when the company's head id equals the current user's
 * id. Other replies, and failures, leave the screen unchanged.
 */
package com.minoto.marketing.ui.crm.customer;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class CustomerDetailRequestCallback extends BaseHttpCallback {
    final SDCustomerDetailActivity activity;

    CustomerDetailRequestCallback(SDCustomerDetailActivity act, Class<?> cls){
       super(cls);
        this.activity = act;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDCustomerDetail customerDetail = (SDCustomerDetail) responseInfo.result;
        if (customerDetail.getStatus() == 200) {
            activity.company = customerDetail.getdata();

            if (activity.company != null && activity.company.getstatus() > 0) {
                // The numeric status is turned into a string to match the dictionary's value. The
                // trimmed name is stored both on the company and on the activity.
                activity.customerDictionary = activity.dictionaryDao.findByValueAndCode(String.valueOf(activity.company.getstatus()), "crm_customer_status");
                activity.company.setstatename(activity.customerDictionary.getdictName().trim());
                activity.companyName = activity.company.getcompName();
                activity.stateName = activity.customerDictionary.getdictName().trim();
                // focus is taken from the server here, and AttentionCallback later toggles it from
                // this value.
                activity.focus = activity.company.getfocus();
                activity.detailName.setText(activity.companyName);
                activity.statusText.setText(activity.stateName);
                if (activity.focus == 1) {
                    //如果是已经关注的客户
                    activity.interestButton.setText(activity.getString(R.string.cancelattention));
                } else {
                    activity.interestButton.setText(activity.getString(R.string.attention));
                }
                activity.headId = activity.company.getHeadId();
                // The follow button is made clickable only after the focus flag it depends on has
                // been read.
                activity.interestButton.setClickable(true);
                // userId is a string, so parseInt throws NumberFormatException if it is not a
                // decimal integer.
                if (activity.headId == Integer.parseInt(activity.userId)) {
                    activity.rightLayout.setVisibility(View.VISIBLE);
                    activity.statusLayout.setClickable(true);
                } else {
                    activity.rightLayout.setVisibility(View.GONE);
                    activity.statusLayout.setClickable(false);
                }
            }
        }
    }
}
