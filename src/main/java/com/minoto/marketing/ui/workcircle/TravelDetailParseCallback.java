/*
 * Parses the upload response's result, cast to String, into travel detail info via the activity's
 * stateHelper and hands its entity to updateTravel.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTravelDetailInfo;

import java.util.HashMap;

class TravelDetailParseCallback implements UploadListener {
	final ApprovalTravelDetailActivity activity;

	TravelDetailParseCallback(ApprovalTravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onResponse(SDResponseInfo obj, HashMap<String, Object> extras) {
		SDTravelDetailInfo info = activity.stateHelper.parse((String) obj.result,
				SDTravelDetailInfo.class);

		// A null parse result is skipped, so the activity keeps its current travel.
		if (info != null) {
			SDTravelEntity entity = info.getData();
			activity.updateTravel(entity);
		}
	}

	@Override
	public void onError(Exception exception) {

	}
}
