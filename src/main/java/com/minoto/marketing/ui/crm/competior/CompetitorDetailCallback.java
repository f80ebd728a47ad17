/*
 * Fills SDCrmCompetiorDetailActivity from the competitor detail reply. Name, competitiveness and
 * focus are copied into the activity, the competitiveness value is turned into a display name
 * through the local dictionary, and the header views are updated. A network failure is ignored, so
 * the views stay as they were.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDCompetiorEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDCompetiorDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.DictionaryDao;

class CompetitorDetailCallback extends BaseHttpCallback {
	final SDCrmCompetiorDetailActivity activity;
	final DictionaryDao dictionaryDao;

	CompetitorDetailCallback(final SDCrmCompetiorDetailActivity sdCrmCompetiorDetailAct, Class<?> clazz,
			DictionaryDao dictDao) {
		super(clazz);
		activity = sdCrmCompetiorDetailAct;
		dictionaryDao = dictDao;
	}

	@SuppressWarnings("boxing")
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@SuppressWarnings("boxing")
	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		SDCompetiorDetail info = new SDCompetiorDetail();
		info = (SDCompetiorDetail) responseInfo.result;
		SDCompetiorEntity entity = new SDCompetiorEntity();
		entity = info.getdata();
		// A competitionId of zero or less is treated as no record, and nothing on the screen
		// changes.
		if (entity.getcompetitionId() > 0) {
			activity.competitionName = entity.getname();
			activity.competitiveness = entity.getcompetitiveness();
			activity.focus = entity.getfocus();
			// The lookup key is the number as text under the crm_rival_type code, so a
			// competitiveness of 2 is looked up as "2".
			SDDictionaryEntity dictionary = dictionaryDao.findByValueAndCode(
					String.valueOf(activity.competitiveness), "crm_rival_type");
			activity.competitivenessName = dictionary.getdictName();
			activity.detailName.setText(activity.competitionName);
			activity.statusText.setText(activity.competitivenessName);
			// Only focus 1 changes the button label; any other value leaves the label as it was.
			if (activity.focus == 1) {
				activity.interestButton.setText(activity.getString(R.string.cancelattention));
			}
		}
	}
}
