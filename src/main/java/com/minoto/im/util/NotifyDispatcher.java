package com.minoto.im.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.minoto.im.entity.NotifyEntity;

import java.util.Map;

/**
 * 把推送解析出的通知显示在状态栏，点击打开通知指定的页面
 */
public class NotifyDispatcher {

	private static final String CHANNEL_ID = "im_notify";

	private NotifyDispatcher() {
	}

	public static void dispatch(Context context, NotifyEntity entity) {
		if (entity == null) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// FLAG_ACTIVITY_NEW_TASK is needed because the context may be a Service, not an Activity.
		Intent intent = new Intent(context, entity.getTarget());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (entity.getExtras() != null) {
			for (Map.Entry<String, String> entry : entity.getExtras().entrySet()) {
				intent.putExtra(entry.getKey(), entry.getValue());
			}
		}
		// With FLAG_UPDATE_CURRENT and the id as request code, a newer notification of the same
		// kind swaps its extras into the existing PendingIntent.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			// Declaring mutability is required from API 31; FLAG_IMMUTABLE exists from API 23.
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(context, entity.getId(), intent, flags);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// From API 26 a notification must have a channel. Creating a channel that already
			// exists with this id changes nothing but its name.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		int icon = context.getApplicationInfo().icon;
		// A notification without a valid small icon is rejected, so the system chat icon is used
		// when the app has none.
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
				.setContentTitle(entity.getTitle())
				.setContentText(entity.getContent())
				.setTicker(entity.getTicker())
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);
		// Posting with an id already shown replaces that notification instead of adding another.
		manager.notify(entity.getId(), builder.build());
	}
}
