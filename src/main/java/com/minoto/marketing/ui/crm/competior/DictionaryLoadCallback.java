/*
 * Refreshes the local dictionary store for SDCrmCompetiorAddActivity from the server, then reloads
 * the entries under the crm_rival_type code into competitivenessDictionaries.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

class DictionaryLoadCallback extends BaseHttpCallback {
	final SDCrmCompetiorAddActivity activity;

	DictionaryLoadCallback(final SDCrmCompetiorAddActivity sdCrmCompetiorCompetitiveAct, Class<?> clazz) {
		super(clazz);
		activity = sdCrmCompetiorCompetitiveAct;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDDictionary dictionary = new SDDictionary();
		dictionary = (SDDictionary) responseInfo.result;
		// The store is replaced before the lookup so the lookup sees the new entries; a network
		// failure does nothing and keeps the old ones.
		activity.dictionaryDao.replaceAll(activity.getApplication(), dictionary.getData());
		activity.competitivenessDictionaries = activity.dictionaryDao.findByCode("crm_rival_type");
	}
}
