/*
 * Completes the server fallback of loadTypeDictionary for the list screen. The received entries
 * are written to the local dictionary store. The crm_rival_type entries are then read back and
 * appended to typeList, after the "all" option already at index 0. A failure is ignored, which
 * leaves typeList holding only that option.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.List;

class RivalTypeDictCallback extends BaseHttpCallback {
    final SDCrmCompetiorListActivity activity;

    RivalTypeDictCallback(SDCrmCompetiorListActivity listActivity, Class resultClass){
        super(resultClass);
        this.activity = listActivity;
    }

    @Override
    public void onFailure(HttpException error, String message){
    }

    @Override
    public void onSuccess(SDResponseInfo info){
        SDDictionary data = new SDDictionary();
        data = ((SDDictionary) info.result);
        this.activity.dictDao.replaceAll(activity.getApplication(), data.getData());

        List<SDDictionaryEntity> dictionaryTypes = this.activity.dictDao.findByCode("crm_rival_type");
        this.activity.typeList.addAll(dictionaryTypes);
    }
}
