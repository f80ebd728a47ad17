package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.receiver.AlarmReceiver;
import com.minoto.marketing.receiver.TripMonthAlarmReceiver;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.trip.NewTripActivity;
import com.minoto.marketing.view.dialog.TripAlarmDialog;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TripAlarmTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Robolectric's shadow of the application's alarm manager records alarms instead of setting
	 * them.
	 */
	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	private static String receiverOf(ScheduledAlarm alarm) {
		// The receiver is read from the component of the intent saved in the alarm's
		// PendingIntent.
		return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
	}

	private static String text(Dialog dialog, int id) {
		return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void remindsBeforeTheTripThenOpensIt() {
		SDMainActivity home = PersonStart.meTab(server);
		Calendar start = TripSteps.addTrip(home, "拜访张总", null, "15分钟前");
		// the trips list schedules the reminders of the trips ahead
		TripSteps.trips(home);
		List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		ScheduledAlarm alarm = scheduled.get(0);
		assertEquals(AlarmReceiver.class.getName(), receiverOf(alarm));
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The reminder fires 15 minutes before the start: for a 10:00 start it triggers at 09:45,
		// the start minus 900000 ms.
		assertEquals(start.getTimeInMillis() - 15 * 60 * 1000L, alarm.getTriggerAtMs());
		// An interval of 0 means a one-shot alarm, not a repeating one.
		assertEquals(0, alarm.getIntervalMs());

		alarms().fireAlarm(alarm);
		AppDriver.pass(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof TripAlarmDialog);
		assertTrue(dialog.isShowing());
		assertEquals("行程提醒", text(dialog, R.id.tv_trip_alerm_title));
		assertEquals("拜访张总", text(dialog, R.id.tv_trip_alerm_content));
		dialog.findViewById(R.id.ll_trip_alerm_layout).performClick();
		// Tapping the dialog must start NewTripActivity; that intent is then opened directly so
		// the trip's title can be checked.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewTripActivity.class.getName(), next.getComponent().getClassName());
		NewTripActivity trip = AppDriver.open(NewTripActivity.class, next);
		AppDriver.pass(300);
		assertEquals("拜访张总", PersonStart.text(trip, R.id.et_trip_title));
	}

	@Test
	public void monthlyReminderComesBackNextMonthUntilLogout() {
		SDMainActivity home = PersonStart.meTab(server);
		Calendar start = TripSteps.addTrip(home, "月度例会", "每月", "准点提醒");
		TripSteps.trips(home);
		List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(TripMonthAlarmReceiver.class.getName(), receiverOf(scheduled.get(0)));
		// The on-time reminder triggers at the start itself.
		assertEquals(start.getTimeInMillis(), scheduled.get(0).getTriggerAtMs());

		alarms().fireAlarm(scheduled.get(0));
		AppDriver.pass(200);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof TripAlarmDialog);
		assertEquals("月度例会", text(dialog, R.id.tv_trip_alerm_content));
		// Firing sets the monthly alarm again instead of repeating it: still one alarm, more than
		// 27 days ahead. 27 stays below even a 28-day month.
		scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(TripMonthAlarmReceiver.class.getName(), receiverOf(scheduled.get(0)));
		assertTrue(scheduled.get(0).getTriggerAtMs() > System.currentTimeMillis() + 27L * 24 * 3600 * 1000);

		AccountTest.logOut(home);
		// Logging out must cancel every scheduled alarm.
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}
}
