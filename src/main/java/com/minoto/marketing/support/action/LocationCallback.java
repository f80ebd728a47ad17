/*
 * Handles the reply to ActionRouter's attendance request. It sets the loading message and shows a
 * toast on failure. On success it reads the "location" field of the JSON result, splits it on
 * commas and opens BaiduMapActivity at that point through the router's context.
 */
package com.minoto.marketing.support.action;

import android.app.ProgressDialog;
import android.content.Intent;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LocationCallback extends BaseHttpCallback {

	final ActionRouter router;

	LocationCallback(ActionRouter router) {
		this.router = router;
	}

	@Override
	public void showLoading(ProgressDialog loadingDialog) {
		super.showLoading(loadingDialog);
		// The dialog may be null, so the message is set only after the base class has handled it
		// and only when a dialog exists.
		if (loadingDialog != null)
			loadingDialog
					.setMessage(router.context.getString(R.string.loading_tips));
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtil.showShort(router.context.getString(R.string.get_data_fail));
	}

	@Override
	public void onSuccess(SDResponseInfo responseInfo) {
		String success = responseInfo.result.toString();
		try {
			// Only JSONException is caught, for a bad body or a missing "location"; fewer than
			// three comma parts or a non-numeric part throws out of onSuccess.
			JSONObject jsobj = new JSONObject(success);
			String location = jsobj.getString("location");
			String[] locs = location.split(",");
			// The parts are sent to the map in reverse order: part 2 goes under the longitude and part 1
			// under the latitude.
			double l1 = Double.parseDouble(locs[1]);
			double l2 = Double.parseDouble(locs[2]);
			// Index 0 is not used: "a,31.2,121.5" puts 31.2 in the latitude extra and 121.5 in the
			// longitude extra.
			Intent intent = new Intent(router.context,
					BaiduMapActivity.class);
			intent.putExtra(BaiduMapActivity.EXTRA_LONGITUDE, l2);
			intent.putExtra(BaiduMapActivity.EXTRA_LATITUDE, l1);
			router.context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
