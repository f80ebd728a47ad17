/*
 * Handles loaded trips by giving them to TripListFragment and then scheduling a reminder alarm for
 * each trip that has not yet started. The alert time is the trip start minus its remind value in
 * minutes. Period 1 sets a one-off alarm, 2 and 3 a daily or weekly repeating alarm, and 4 a
 * custom schedule through AlarmScheduler. Each alarm targets NewTripActivity.
 */
package com.minoto.marketing.ui.person.trip;

import android.app.AlarmManager;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.util.AlarmScheduler;

import java.util.Date;
import java.util.List;

class TripReminderListener implements TripListCallback {
	final TripListFragment fragment;

	TripReminderListener(TripListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTripsLoaded(List<SDTripEntity> trips) {
		fragment.setTrips(trips);
		try {
			for (SDTripEntity trip : trips) {
				// Parsing uses the fragment's shared dateFormat. A parse failure or a null start
				// falls into the empty catch, which also stops scheduling for every later trip in
				// the list.
				Date startDate = fragment.dateFormat.parse(trip.getStart());
				// Formatting and then reparsing the current time cuts it down to the precision of
				// dateFormat, so a trip whose start equals that truncated time still counts as not
				// yet started.
				Date currentDate = fragment.dateFormat.parse(fragment.dateFormat.format(new Date()));
				if (currentDate.getTime() <= startDate.getTime()) {
					// Minutes to milliseconds; for example, remind 15 gives 15 * 60 * 1000 =
					// 900000 ms before the start.
					long reminderMillis = trip.getRemind() * 60 * 1000;
					switch (trip.getPeriod()) {
						case 1:// 只有提醒
							// A negative remind value schedules nothing.
							if (trip.getRemind() >= 0) {
								// 设置提醒时间
								long alertTime = startDate.getTime() - reminderMillis;
								Date now = new Date();
								// Alert times already in the past are skipped. For example, a trip
								// at 10:00 with remind 30 has its alert at 9:30, so at 9:45 no
								// alarm is set.
								if (now.getTime() <= alertTime) {
									AlarmScheduler.setAlarm(fragment.getActivity(), alertTime,
											fragment.getString(R.string.trip_alerm_title_remind), trip.getTitle(), trip.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
								}
							}
							break;
						case 2:// 每天
							if (trip.getRemind() >= 0) {
								// 设置提醒时间
								long alertTime = startDate.getTime() - reminderMillis;
								Date now = new Date();
								if (now.getTime() <= alertTime) {
									// Repeats every AlarmManager.INTERVAL_DAY, counted from the
									// first alert time.
									AlarmScheduler.setRepeatingAlarm(fragment.getActivity(), alertTime, AlarmManager.INTERVAL_DAY,
											fragment.getString(R.string.trip_alerm_title_remind), trip.getTitle(), trip.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
								}
							}
							break;
						case 3: // 每周
							if (trip.getRemind() >= 0) {
								// 设置提醒时间
								long alertTime = startDate.getTime() - reminderMillis;
								Date now = new Date();
								if (now.getTime() <= alertTime) {
									// Seven times INTERVAL_DAY gives a weekly repeat.
									AlarmScheduler.setRepeatingAlarm(fragment.getActivity(), alertTime, AlarmManager.INTERVAL_DAY * 7,
											fragment.getString(R.string.trip_alerm_title_remind), trip.getTitle(), trip.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
								}
							}
							break;
						case 4: // 自定义周期
							if (trip.getRemind() >= 0) {
								// 设置提醒时间
								long alertTime = startDate.getTime() - reminderMillis;
								Date now = new Date();
								if (now.getTime() <= alertTime) {
									// The whole trip is handed over instead of a title and cid, so
									// setCustomAlarm works out the schedule from the trip itself.
									AlarmScheduler.setCustomAlarm(fragment.getActivity(), alertTime, trip,
											fragment.getString(R.string.trip_alerm_title_remind), "com.minoto.marketing.ui.person.trip.NewTripActivity");
								}
							}
							break;
						// Any other period value schedules nothing.
						default:
							break;
					}
				}
			}
		} catch (Exception e) {

		}

	}

}
