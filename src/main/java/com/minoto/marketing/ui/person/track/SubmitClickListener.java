/*
 * Sends the field sign-in when the confirm button is tapped, but only once at least one location
 * fix has arrived. Before that, it shows a toast asking for location instead.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 外勤签到提交
 * 
 */
class SubmitClickListener implements View.OnClickListener {
	
	final TrackAddActivity activity;
	
	SubmitClickListener(TrackAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// located is set by LocationListener on any fix, before the reverse geocode has returned,
		// so address may still be null when the form is sent.
		if (activity.located) {
			String url = UrlBuilder.create().append("trackserver").append("track").toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("userId", activity.userId));
			params.add(new BasicNameValuePair("companyId", activity.companyId));
			// Position is sent as "longitude,latitude", the same order TrackDetilsMapActivity
			// splits a stored position back into.
			params.add(new BasicNameValuePair("position", activity.longitude + "," + activity.latitude));
			params.add(new BasicNameValuePair("address", activity.address));
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter(params);
			// The fields go as a form body, and SubmitCallback receives the reply and finishes the
			// activity on success.
			activity.chatHelper.sendRequest(url, requestParams, false, new SubmitCallback(this));
		} else {
			// 请打开定位系统
			ToastUtil.showShort(activity.getString(R.string.me_track_location_fail));
		}
	}

}
