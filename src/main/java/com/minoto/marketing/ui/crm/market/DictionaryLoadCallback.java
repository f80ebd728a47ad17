package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

/**
 * 本地没有活动类型字典时从服务器取回：存入本地后重新读取活动类型
 */
class DictionaryLoadCallback extends BaseHttpCallback<SDDictionary> {
	final SDCrmMarketingAddActivity activity;

	DictionaryLoadCallback(SDCrmMarketingAddActivity activity, Class<SDDictionary> type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo<SDDictionary> responseInfo) {
		// The local dictionary is replaced as a whole, then the campaign types are read back from
		// it.
		activity.marketingDao.replaceAll(activity.getApplication(), responseInfo.result.getData());
		activity.dictionaryList = activity.marketingDao.findByCode("crm_campaign_type");
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
