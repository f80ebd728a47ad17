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

		// getNetworkInfo can return null for a type the device lacks, and getState would then
		// throw before the null checks below.
		NetworkInfo.State wifi = connectivity.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();

		NetworkInfo.State gprs = connectivity.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE).getState();

		// Reconnect only when wifi is down and mobile data is up; wifi being connected does
		// nothing here.
		if (wifi != null && gprs != null
				&& NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == gprs) {
			reconnectIfLoggedIn(context);

		} else if (wifi != null && gprs != null
				&& NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != gprs) {
			// Wifi and mobile are both down, so the user is told there is no network.
			ToastUtil.showLong("当前无网络");
			return;

		} else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {

		} 

	}

	private void reconnectIfLoggedIn(Context context){
		// 断网后再次连接上网络并且处于已登录状态,立即重新连接
		if ((Boolean) PreferenceUtil.get(context, "is_login", false)){
			ImManager.getInstance().reconnect();
		}
	}
}
