package com.easemob.chatuidemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.TextMessageBody;

/**
 * 新消息提醒：应用在前台时响铃/振动，在后台时发通知栏通知
 */
public class ChatNotifier {

	private static final String CHANNEL_ID = "chat_messages";
	/**
	 * One fixed id, so each new notification replaces the last one. It is also the PendingIntent
	 * request code.
	 */
	private static final int NOTIFICATION_ID = 341;

	private final Context appContext;
	private final ChatModel model;

	ChatNotifier(Context context, ChatModel model) {
		this.appContext = context.getApplicationContext();
		this.model = model;
	}

	public void onNewMsg(EMMessage message) {
		// With notifications turned off, neither sound nor a status bar notification is given.
		if (!model.getSettingMsgNotification()) {
			return;
		}
		if (ChatHelper.getInstance().hasForegroundActivity()) {
			EMNotifier.getInstance(appContext).notifyOnNewMsg();
		} else {
			showNotification(message);
		}
	}

	private void showNotification(EMMessage message) {
		NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist from API 26. Creating a channel that already exists does nothing, so
		// calling this on every message is harmless.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		String text;
		if (message.getType() == EMMessage.Type.TXT) {
			text = ((TextMessageBody) message.getBody()).getMessage();
		} else {
			text = "发来一条新消息";
		}
		Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
				.setSmallIcon(appContext.getApplicationInfo().icon)
				.setContentTitle(message.getFrom())
				.setContentText(text)
				.setTicker(message.getFrom() + ": " + text)
				.setAutoCancel(true)
				.setWhen(message.getMsgTime());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFICATION_ID, launch,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		Notification notification = builder.build();
		manager.notify(NOTIFICATION_ID, notification);
	}
}
