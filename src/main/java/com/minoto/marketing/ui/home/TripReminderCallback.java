/*
 * Saves the trips returned by the server and schedules a reminder alarm for each trip that lies
 * ahead. The alarm time is the trip start minus its remind minutes. Period 1 sets a single alarm,
 * 2 a daily one and 3 a weekly one, period 4 hands the whole trip to the scheduler, and any other
 * period gets no alarm. Failures are ignored.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTtripInfo;
import com.minoto.marketing.util.AlarmScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;

class TripReminderCallback extends BaseHttpCallback {
    final SDMainActivity activity;

    TripReminderCallback(SDMainActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }


    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo info) {

        SDTtripInfo info1 = (SDTtripInfo) info.getResult();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Trips are saved before any start time is parsed, so all of them are stored even if a
            // later entry fails.
            activity.tripDao.saveTrips(info1.getData());
            for (SDTripEntity entity : info1.getData()) {
                Date date = format.parse(entity.getStart());
                // Remind minutes are converted to milliseconds: 15 gives 15 * 60 * 1000 = 900,000
                // ms.
                long time = entity.getRemind() * 60 * 1000;
                // Trips whose start has already passed get no alarm.
                if (date.getTime() < new Date().getTime()) continue;
                switch (entity.getPeriod()) {
                    case 1://单次
                        // The remind value must not be negative and the alarm must not fall in the
                        // past. For example, a 10:00 start with 15 minutes gives a 09:45 alarm,
                        // which is skipped if it is already 09:50.
                        if (entity.getRemind() >= 0 && (date.getTime() - time >= new Date().getTime()))
                            AlarmScheduler.scheduleOnce(activity, date.getTime() - time, activity.getString(R.string.trip_alerm_title_remind),
                                    entity.getTitle(), entity.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
                        break;
                    case 2:// 每天
                        // The daily repeat is 24 * 3600 * 1000 = 86,400,000 ms.
                        if (entity.getRemind() >= 0 && (date.getTime() - time >= new Date().getTime()))
                            AlarmScheduler.scheduleRepeating(activity, date.getTime() - time,
                                    24 * 3600 * 1000L,
                                    activity.getString(R.string.trip_alerm_title_remind),
                                    entity.getTitle(),
                                    entity.getCid(),
                                    "com.minoto.marketing.ui.person.trip.NewTripActivity");
                        break;
                    case 3:// 每周
                        // The weekly repeat is seven days, 604,800,000 ms.
                        if (entity.getRemind() >= 0 && (date.getTime() - time >= new Date().getTime()))
                            AlarmScheduler.scheduleRepeating(activity, date.getTime() - time,
                                    24 * 3600 * 1000L * 7,
                                    activity.getString(R.string.trip_alerm_title_remind),
                                    entity.getTitle(),
                                    entity.getCid(),
                                    "com.minoto.marketing.ui.person.trip.NewTripActivity");
                        break;
                    case 4:
                        if (entity.getRemind() >= 0 && (date.getTime() - time >= new Date().getTime())) {
                            AlarmScheduler.scheduleForTrip(activity, date.getTime() - time,
                                    entity,
                                    activity.getString(R.string.trip_alerm_title_remind),
                                    "com.minoto.marketing.ui.person.trip.NewTripActivity");
                        }
                }
            }
        } catch (Exception e) {
            // One catch covers the whole loop, so an unparsable start or a missing data list ends
            // scheduling for all remaining trips.
            e.printStackTrace();
        }
    }
}
