/*
 * Caches the dictionary response the same way as the level callback, but refreshes statusList from
 * the crm_customer_status entries, which CustomerEditLoadCallback uses to name a company's status.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class CustomerStatusDictCallback extends BaseHttpCallback {
    final SDCustomerAddActivity activity;

    CustomerStatusDictCallback(SDCustomerAddActivity activity, Class responseType) {
        super(responseType);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDDictionary stype = new SDDictionary();
        stype = (SDDictionary) responseInfo.result;
        // The whole response goes to replaceAll before only the status entries are selected.
        activity.dictionaryDao.replaceAll(activity.getApplication(), stype.getData());
        activity.statusList = activity.dictionaryDao.findByCode("crm_customer_status");
    }
}
