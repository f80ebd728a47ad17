// Stand-in for the Easemob chat SDK (not served by any registry): announces new messages by sound and
// vibration, as the chat options allow, and counts them until the app comes to the front.
package com.easemob.chat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

public class EMNotifier {

    private static EMNotifier instance;

    private final Context context;
    private int notificationCount;

    private EMNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EMNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new EMNotifier(context);
        }
        return instance;
    }

    public synchronized void notifyOnNewMsg() {
        notificationCount++;
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        if (!options.getNotifyBySoundAndVibrate()) {
            return;
        }
        if (options.getNoticedByVibrate()
                && context.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(new long[] { 0, 180, 80, 120 }, -1);
            }
        }
        if (options.getNoticedBySound()) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    synchronized int getNotificationCount() {
        return notificationCount;
    }

    synchronized void resetNotificationCount() {
        notificationCount = 0;
    }
}
