package com.minoto.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.minoto.im.manager.ImManager;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

public class NetWorkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getNetworkInfo returns null for a type the device lacks; its state is then left null,
		// which the checks below skip.
		NetworkInfo wifiInfo = connectivity.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		NetworkInfo mobileInfo = connectivity.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State gprs = mobileInfo == null ? null : mobileInfo.getState();

		// Reconnect when wifi is down and mobile data is up, or when wifi is connected.
		if (wifi != null && gprs != null
				&& NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == gprs) {
			reconnectIfLoggedIn(context);

		} else if (wifi != null && gprs != null
				&& NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != gprs) {
			// Wifi and mobile are both down, so the user is told there is no network.
			ToastUtil.showLong("当前无网络");
			return;

		} else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {
			reconnectIfLoggedIn(context);
		} 

	}

	private void reconnectIfLoggedIn(Context context){
		// 断网后再次连接上网络并且处于已登录状态,立即重新连接
		if ((Boolean) PreferenceUtil.get(context, "is_login", false)){
			ImManager.getInstance().reconnect();
		}
	}
}
