/*
 * Caches the dictionary response, then reloads the customer level entries into the activity's
 * levelList, which CustomerEditLoadCallback reads to name a company's rank.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class CustomerLevelDictCallback extends BaseHttpCallback {
    final SDCustomerAddActivity activity;

    CustomerLevelDictCallback(SDCustomerAddActivity activity, Class responseType) {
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
        // replaceAll runs before findByCode so the lookup reads the newly stored entries.
        activity.dictionaryDao.replaceAll(activity.getApplication(), stype.getData());
        activity.levelList = activity.dictionaryDao.findByCode("crm_customer_level");
    }
}
