/*
 * After an upload, parses the returned travel detail and puts it into the activity's travelList in
 * place of each item with the same task id, then refreshes the adapter.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTravelDetailInfo;

import java.util.HashMap;

class TravelDetailResponseListener implements UploadListener {
	final ApprovalTravelActivity activity;

	TravelDetailResponseListener(ApprovalTravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress, int max) {

	}

	@Override
	public void onResponse(SDResponseInfo obj, HashMap<String, Object> extras) {
		SDTravelDetailInfo info = activity.helper.parse((String) obj.result,
				SDTravelDetailInfo.class);

		if (info != null) {
			SDTravelEntity entity = info.getData();
			// Removing and adding at the same index j keeps the list size and order, so the loop
			// index stays valid and every matching item is replaced, not only the first.
			for (int j = 0; j < activity.travelList.size(); j++) {
				if (entity.getTaskId() == activity.travelList.get(j).getTaskId()) {
					activity.travelList.remove(j);
					activity.travelList.add(j, entity);
					activity.adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onError(Exception exception) {

	}

}
