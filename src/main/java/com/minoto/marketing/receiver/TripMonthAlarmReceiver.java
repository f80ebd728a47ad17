/*
 * Schedules the next trip alarm a month ahead through AlarmScheduler, then shows the trip's title
 * and id in a system-alert TripAlarmDialog, without the login check AlarmReceiver applies.
 */
package com.minoto.marketing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.lidroid.xutils.util.LogUtils;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.util.AlarmScheduler;
import com.minoto.marketing.view.dialog.TripAlarmDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TripMonthAlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Calendar calendar = Calendar.getInstance();
		if (intent != null)
		{
			String title = intent.getStringExtra("title");
			String className = intent.getStringExtra("className");
			SDTripEntity entity = (SDTripEntity) intent.getSerializableExtra("entity");

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			String textTime = dateFormat.format(new Date());
			LogUtils.d(textTime);

			// 找到之后第一个有相同日期的月份
			int tempRest = 0;
			// Calendar clamps a missing day to the month's end, so a changed day means that month
			// is too short. On 31 January, +1 month gives the end of February and +2 gives 31
			// March, which ends the loop. Days 1 to 28 stop at +1, and the time of day is kept
			// from now.
			do
			{
				tempRest++;
				calendar.setTime(new Date());
				int day1 = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.add(Calendar.MONTH, tempRest);
				int day2 = calendar.get(Calendar.DAY_OF_MONTH);
				if (day1 == day2)
				{
					break;
				}
			} while (true);

			// The next alarm is set before the dialog is built, so the monthly chain continues
			// even if showing the dialog throws.
			AlarmScheduler.scheduleTripAlarm(context, calendar.getTime().getTime(), entity, title, className);

			TripAlarmDialog alarmDialog = new TripAlarmDialog(context, title, entity.getTitle(), entity.getCid(), className);
			alarmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			alarmDialog.show();

		}

	}
}
