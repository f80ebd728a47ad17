/*
 * Refreshes the local dictionary store from a dictionary-list reply for the add screen. Failures
 * are ignored. On success the received entries go to replaceAll, and then the crm_rival_scale
 * entries are read back from the store into scaleDictionaries. That field therefore reflects the
 * stored rows, not the raw reply.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class RivalScaleDictCallback extends BaseHttpCallback {
    final SDCrmCompetiorAddActivity activity;

    RivalScaleDictCallback(SDCrmCompetiorAddActivity addActivity, Class resultClass){
        super(resultClass);

        this.activity = addActivity;
    }

    @Override
    public void onFailure(HttpException error, String message){
    }

    @Override
    public void onSuccess(SDResponseInfo info){
        SDDictionary data = new SDDictionary();
        data = ((SDDictionary) info.result);
        activity.dictionaryDao.replaceAll(activity.getApplication(), data.getData());
        this.activity.scaleDictionaries = this.activity.dictionaryDao.findByCode("crm_rival_scale");
    }
}
