/*
 * Loads one customer's detail into SDCustomerDetailActivity. On status 200 it stores the company.
 * If the company's status is positive, it also looks up the status and rank names under
 * "crm_customer_status" and "crm_customer_level" and records customerState. Names and header are
 * refreshed only when the activity's companies field is non-null, and failures are ignored.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.util.SDLogUtil;

class OldCustomerDetailCallback extends BaseHttpCallback {
    final SDCustomerDetailActivity activity;
    final DictionaryDao dao;

    OldCustomerDetailCallback(SDCustomerDetailActivity activity, Class<SDCustomerDetail> clazz, DictionaryDao dao) {
        super(clazz);
        this.activity=activity;
        this.dao=dao;
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDCustomerDetail info = (SDCustomerDetail) responseInfo.result;
        SDLogUtil.debug("responseInfo.result=" + responseInfo.result.toString());
        // Any other status leaves the activity's fields unchanged.
        if (200 == info.getStatus()) {
            activity.company = info.getdata();
            // With status 0 or below, no names are looked up and customerState keeps its previous
            // value.
            if (activity.company.getstatus()>0){
                activity.customerDictionary=dao.findByValueAndCode(String.valueOf(activity.company.getstatus()),"crm_customer_status");
                activity.company.setstatename(activity.customerDictionary.getdictName());
                activity.customerState=activity.company.getstatus();
                // The rank goes through the same string-key lookup as the status; for example,
                // rank 1 is looked up as "1" under "crm_customer_level".
                activity.stateDictionary=dao.findByValueAndCode(String.valueOf(activity.company.getrank()),"crm_customer_level");
                activity.company.setrankname(activity.stateDictionary.getdictName());
            }
            // companyName and stateName are copied just before fillHeader. When companies is null,
            // neither is updated and the header is not filled.
            if (null != activity.companies) {
                activity.companyName = activity.company.getcompName();
                activity.stateName = activity.company.getstatename();
                activity.fillHeader();
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
