package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.trip.NewTripActivity;
import com.minoto.marketing.ui.person.trip.TripMainActivity;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void addsTripThenSeesItInListAndCalendar() {
		SDMainActivity home = PersonStart.meTab(server);
		Calendar start = TripSteps.addTrip(home, "拜访张总", "每周", "15分钟前");
		assertTrue(AppDriver.toastShown("行程保存成功"));
		String day = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
		Map<String, Object> trip = server.records("calendar").get(0);
		assertEquals("拜访张总", trip.get("title"));
		assertEquals(day + " 10:00:00", trip.get("start"));
		assertEquals("3", trip.get("period"));
		assertEquals("15", trip.get("remind"));

		TripMainActivity trips = TripSteps.trips(home);
		ListView list = (ListView) trips.findViewById(R.id.lvXList);
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("拜访张总", ((android.widget.TextView) row.findViewById(R.id.tv_trip_list_item_title)).getText().toString());
		AppDriver.screenshot(trips, "trip-list");

		// the search of the list: trips between two days
		Calendar today = Calendar.getInstance();
		filter(trips, today, today);
		assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		filter(trips, today, start);
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		AppDriver.click(trips, R.id.ll_my_trip_calendar);
		clickDay(trips, CalendarDay.from(start));
		ListView plans = (ListView) trips.findViewById(R.id.planListview);
		assertEquals(1, plans.getAdapter().getCount() - plans.getHeaderViewsCount());
		View plan = plans.getAdapter().getView(plans.getHeaderViewsCount(), null, plans);
		assertEquals("拜访张总", ((android.widget.TextView) plan.findViewById(R.id.text1)).getText().toString());
		assertEquals("10:00", ((android.widget.TextView) plan.findViewById(R.id.tv_time)).getText().toString());
		AppDriver.screenshot(trips, "trip-calendar");
		// a week later the weekly trip is there again
		start.add(Calendar.DATE, 7);
		clickDay(trips, CalendarDay.from(start));
		assertEquals(1, plans.getAdapter().getCount() - plans.getHeaderViewsCount());
	}

	@Test
	public void editsThenDeletesTripFromTheList() {
		SDMainActivity home = PersonStart.meTab(server);
		Calendar start = TripSteps.addTrip(home, "拜访张总", null, null);
		String day = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
		TripMainActivity trips = TripSteps.trips(home);
		ListView list = (ListView) trips.findViewById(R.id.lvXList);
		PersonStart.clickRow(trips, list, 0);
		NewTripActivity edit = AppDriver.follow(trips, NewTripActivity.class);
		AppDriver.pass(300);
		assertEquals("拜访张总", PersonStart.text(edit, R.id.et_trip_title));
		assertEquals(day + " 10:00", PersonStart.text(edit, R.id.tv_new_trip_start_time));
		AppDriver.screenshot(edit, "trip-edit");
		AppDriver.type(edit, R.id.et_trip_title, "拜访李总");
		TripSteps.choose(edit, R.id.rl_remind, "1小时前");
		PersonStart.clickText(edit, "保存");
		AppDriver.pass(300);
		assertEquals(1, server.records("calendar").size());
		Map<String, Object> trip = server.records("calendar").get(0);
		assertEquals("拜访李总", trip.get("title"));
		assertEquals("60", trip.get("remind"));
		assertEquals(day + " 10:00:00", trip.get("start"));

		trips = TripSteps.trips(home);
		list = (ListView) trips.findViewById(R.id.lvXList);
		PersonStart.clickRow(trips, list, 0);
		edit = AppDriver.follow(trips, NewTripActivity.class);
		AppDriver.pass(300);
		assertEquals("1小时前", PersonStart.text(edit, R.id.tv_remind));
		AppDriver.click(edit, R.id.btn_del_trip);
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.pass(300);
		assertTrue(AppDriver.toastShown("删除成功"));
		assertTrue(server.records("calendar").isEmpty());
		assertTrue(edit.isFinishing());
	}

	/** The form's own start, the current minute or today for a whole day, is saved as it stands. */
	@Test
	public void savesTripsStartingNow() throws InterruptedException {
		TripMainActivity trips = TripSteps.trips(PersonStart.meTab(server));
		// away from a minute's end, so the form opens and saves in the same minute
		while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
			Thread.sleep(500);
		}
		NewTripActivity form = TripSteps.newTrip(trips);
		AppDriver.type(form, R.id.et_trip_title, "晨会");
		PersonStart.clickText(form, "完成");
		AppDriver.pass(500);
		assertTrue(AppDriver.toastShown("行程保存成功"));

		form = TripSteps.newTrip(trips);
		AppDriver.type(form, R.id.et_trip_title, "年会");
		AppDriver.click(form, R.id.cb_all_day);
		PersonStart.clickText(form, "完成");
		AppDriver.pass(500);
		assertEquals(2, server.records("calendar").size());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
		assertEquals(today + " 00:00:00", server.records("calendar").get(1).get("start"));
	}

	@Test
	public void tripWithoutTitleIsNotSaved() {
		SDMainActivity home = PersonStart.meTab(server);
		NewTripActivity form = TripSteps.newTrip(TripSteps.trips(home));
		PersonStart.clickText(form, "完成");
		assertTrue(AppDriver.toastShown("资料不完整"));
		assertTrue(server.records("calendar").isEmpty());
	}

	/** The list's search: picks the first and the last day in the range picker. */
	private static void filter(TripMainActivity trips, Calendar from, Calendar to) {
		PersonStart.clickRight(trips);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		java.util.List<android.widget.DatePicker> pickers = TripSteps.all(dialog.getWindow().getDecorView(),
				android.widget.DatePicker.class);
		pickers.get(0).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
		pickers.get(1).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.pass(200);
	}

	/** Taps the calendar's day (the library's day views carry their date). */
	private static void clickDay(TripMainActivity trips, CalendarDay day) {
		try {
			for (android.widget.CheckedTextView view : TripSteps.all(trips.getWindow().getDecorView(),
					android.widget.CheckedTextView.class)) {
				Method date = view.getClass().getMethod("getDate");
				date.setAccessible(true);
				if (day.equals(date.invoke(view))) {
					view.performClick();
					AppDriver.pass(200);
					return;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no day " + day);
	}
}
