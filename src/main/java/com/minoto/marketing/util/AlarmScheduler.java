package com.minoto.marketing.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.receiver.AlarmReceiver;
import com.minoto.marketing.receiver.TripMonthAlarmReceiver;

/**
 * 行程提醒闹钟：一次性和按天/周重复的提醒由 AlarmReceiver 弹窗，
 * 按月（自定义周期）的提醒由 TripMonthAlarmReceiver 弹窗并排下一次
 */
public class AlarmScheduler {

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent remindIntent(Context context, String title, String content, long id, String className) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("id", (int) id);
        intent.putExtra("className", className);
        return PendingIntent.getBroadcast(context, (int) id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent monthIntent(Context context, SDTripEntity entity, String title, long id, String className) {
        Intent intent = new Intent(context, TripMonthAlarmReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("className", className);
        if (entity != null) {
            intent.putExtra("entity", entity);
        }
        return PendingIntent.getBroadcast(context, (int) id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** 在 time 时提醒一次 */
    public static void setAlarm(Context context, long time, String title, String content, long id, String className) {
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, time, remindIntent(context, title, content, id, className));
    }

    public static void scheduleOnce(Context context, long time, String title, String content, long id, String className) {
        setAlarm(context, time, title, content, id, className);
    }

    /** 从 time 开始每隔 interval 毫秒提醒 */
    public static void setRepeatingAlarm(Context context, long time, long interval, String title, String content,
                                         long id, String className) {
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, time, interval,
                remindIntent(context, title, content, id, className));
    }

    public static void scheduleRepeating(Context context, long time, long interval, String title, String content,
                                         long id, String className) {
        setRepeatingAlarm(context, time, interval, title, content, id, className);
    }

    /** 按月提醒：在 time 时提醒，提醒时再排下个月的同一天 */
    public static void scheduleTripAlarm(Context context, long time, SDTripEntity entity, String title, String className) {
        long id = entity == null ? 0 : entity.getCid();
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, time, monthIntent(context, entity, title, id, className));
    }

    public static void setCustomAlarm(Context context, long time, SDTripEntity entity, String title, String className) {
        scheduleTripAlarm(context, time, entity, title, className);
    }

    public static void scheduleForTrip(Context context, long time, SDTripEntity entity, String title, String className) {
        scheduleTripAlarm(context, time, entity, title, className);
    }

    /** 取消一次性或按天/周重复的提醒 */
    public static void cancelAlarm(Context context, long id, String className) {
        alarmManager(context).cancel(remindIntent(context, null, null, id, className));
    }

    public static void cancelRemind(Context context, long id, String className) {
        cancelAlarm(context, id, className);
    }

    /** 取消按月的提醒 */
    public static void cancelPeriodicAlarm(Context context, long id, String className) {
        alarmManager(context).cancel(monthIntent(context, null, null, id, className));
    }
}
