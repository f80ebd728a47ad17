/*
 * Reacts to an alarm broadcast by showing its title and content in a TripAlarmDialog, but only
 * while the stored "login" preference is true; the id and class name extras are passed to the
 * dialog unchanged.
 */
package com.minoto.marketing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.lidroid.xutils.util.LogUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.TripAlarmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设置闹钟,收到广播,显示弹窗
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String title = intent.getStringExtra("title");
			String content = intent.getStringExtra("content");
			
			// A missing "id" extra yields 0.
			int cid = intent.getIntExtra("id", 0);
			String className =intent.getStringExtra("className");
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			String textTime = dateFormat.format(new Date());
			LogUtils.d(textTime);
			boolean isLogin = (Boolean) PreferenceUtil.get(context, "login", false);
			if(isLogin){
				TripAlarmDialog alarmDialog = new TripAlarmDialog(context, title, content, cid, className);
				// The dialog is shown from a receiver, which has no activity window, so its window
				// type must become a system alert before show().
				alarmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				alarmDialog.show();
			}
		}

	}
}
