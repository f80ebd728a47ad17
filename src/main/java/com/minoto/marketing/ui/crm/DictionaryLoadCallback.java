package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

/**
 * 基础数据请求回调
 */

class DictionaryLoadCallback extends BaseHttpCallback<SDDictionary> {

    final SDDictionaryActivity activity;

    DictionaryLoadCallback(SDDictionaryActivity sdDictionaryActivity, Class<SDDictionary> sdDictionaryClass) {
        super(sdDictionaryClass);
        this.activity = sdDictionaryActivity;
    }

    @Override
    public void onSuccess(SDResponseInfo<SDDictionary> responseInfo) {
        SDDictionary sdDictionary = new SDDictionary();
        sdDictionary = responseInfo.result;
        activity.dictDao.replaceAll(activity.getApplication(), sdDictionary.getData());
        activity.dictionaryList = activity.dictDao.findByCode(activity.dictCode);
        activity.bindAdapter();

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
