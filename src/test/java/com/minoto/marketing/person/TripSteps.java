package com.minoto.marketing.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.trip.NewTripActivity;
import com.minoto.marketing.ui.person.trip.TripMainActivity;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the trip tests: the trips screen from the Me tab, a new trip typed in. */
final class TripSteps {

	private TripSteps() {
	}

	/** Opens "my trips" from the Me tab (its list tab shows first). */
	static TripMainActivity trips(SDMainActivity home) {
		AppDriver.click(home, R.id.ll_mytrip);
		TripMainActivity trips = AppDriver.follow(home, TripMainActivity.class);
		AppDriver.pass(500);
		return trips;
	}

	/** The calendar tab, then its add button: the new trip screen. */
	static NewTripActivity newTrip(TripMainActivity trips) {
		AppDriver.click(trips, R.id.ll_my_trip_calendar);
		PersonStart.clickRight(trips);
		return AppDriver.follow(trips, NewTripActivity.class);
	}

	/** Picks the start in the date picker, then the time picker that follows it. */
	static void pickStart(NewTripActivity form, Calendar day, int hour, int minute) {
		// Tapping the start row opens a date dialog, and confirming it opens a time dialog, so
		// each one is taken as the latest dialog in turn.
		AppDriver.click(form, R.id.rl_new_trip_start_time);
		Dialog date = ShadowDialog.getLatestDialog();
		find(date.getWindow().getDecorView(), DatePicker.class)
				.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		clickButton(date, "确定");
		Dialog time = ShadowDialog.getLatestDialog();
		TimePicker picker = find(time.getWindow().getDecorView(), TimePicker.class);
		picker.setHour(hour);
		picker.setMinute(minute);
		clickButton(time, "确定");
	}

	/** Opens the choice behind the row (repeat or reminder), taps the entry and hands it back. */
	static void choose(NewTripActivity form, int row, String entry) {
		AppDriver.click(form, row);
		SDCommSelectedActivity choice = AppDriver.follow(form, SDCommSelectedActivity.class);
		ListView list = (ListView) choice.findViewById(R.id.lv);
		// The entry is matched by its label; if no label matches, nothing is clicked and whatever
		// result the chooser holds is handed back.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (entry.equals(list.getAdapter().getItem(i))) {
				PersonStart.clickRow(choice, list, i);
				break;
			}
		}
		// Robolectric does not pass a result back between activities by itself, so the chooser's
		// result is delivered to the form here.
		shadowOf(form).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(),
				shadowOf(choice).getResultIntent());
		AppDriver.pass(100);
	}

	/** Types a trip tomorrow at 10:00 from the Me tab, with the repeat and reminder given, and saves it. */
	static Calendar addTrip(SDMainActivity home, String title, String repeat, String remind) {
		NewTripActivity form = newTrip(trips(home));
		AppDriver.type(form, R.id.et_trip_title, title);
		// Calendar.add crosses month and year ends: 31 Dec becomes 1 Jan.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		pickStart(form, tomorrow, 10, 0);
		if (repeat != null) {
			choose(form, R.id.rl_period, repeat);
		}
		if (remind != null) {
			choose(form, R.id.rl_remind, remind);
		}
		PersonStart.clickText(form, "完成");
		AppDriver.pass(500);
		// Only the date came from the pickers, so the returned start is set to 10:00:00.000. This
		// lets the alarm tests compare it exactly in milliseconds.
		tomorrow.set(Calendar.HOUR_OF_DAY, 10);
		tomorrow.set(Calendar.MINUTE, 0);
		tomorrow.set(Calendar.SECOND, 0);
		tomorrow.set(Calendar.MILLISECOND, 0);
		return tomorrow;
	}

	private static void clickButton(Dialog dialog, String text) {
		for (TextView view : all(dialog.getWindow().getDecorView(), TextView.class)) {
			// Only visible views count, so a hidden view with the same text is skipped.
			if (text.equals(view.getText().toString()) && view.getVisibility() == View.VISIBLE) {
				view.performClick();
				AppDriver.pass(200);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Returns the first match in depth-first order, the root itself first; throws AssertionError
	 * when there is none.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		java.util.List<T> found = all(root, type);
		if (found.isEmpty()) {
			throw new AssertionError("no " + type.getSimpleName());
		}
		return found.get(0);
	}

	static <T extends View> java.util.List<T> all(View root, Class<T> type) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	/**
	 * Pre-order walk: a view is added before any of its children.
	 */
	private static <T extends View> void collect(View view, Class<T> type, java.util.List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}
}
