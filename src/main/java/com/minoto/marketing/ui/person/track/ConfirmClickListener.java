package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交当前位置为一条跟踪记录，定位成功前只提示
 */
class ConfirmClickListener implements View.OnClickListener {

	final SDTrackAddActivity activity;

	ConfirmClickListener(SDTrackAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without a location fix nothing is sent: the user only gets a toast and stays on the
		// page.
		if (activity.hasLocation) {
			String url = UrlBuilder.create().append("trackserver").append("track").toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// These fields say whose track this is. Position is sent as text, e.g. 116.4 and 39.9
			// give "116.4,39.9".
			params.add(new BasicNameValuePair("userId", activity.userId));
			params.add(new BasicNameValuePair("companyId", activity.companyId));
			// 经度在前："longitude,latitude"
			params.add(new BasicNameValuePair("position", activity.longitude + "," + activity.latitude));
			params.add(new BasicNameValuePair("address", activity.address));
			RequestParams requestParams = new RequestParams();
			// All fields are sent as form body parameters.
			requestParams.addBodyParameter(params);
			activity.chatHelper.sendRequest(url, requestParams, false, new BaseHttpCallback() {
				@Override
				public void onSuccess(SDResponseInfo responseInfo) {
					ToastUtil.showShort(activity.getString(R.string.me_track_location_success));
					// The page closes only after the server accepts the record. On failure it
					// stays open with no message.
					activity.finish();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}
			});
		} else {
			ToastUtil.showShort(activity.getString(R.string.me_track_location_fail));
		}
	}

}
