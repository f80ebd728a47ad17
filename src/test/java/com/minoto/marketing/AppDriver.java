package com.minoto.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.ui.msg.SDSelectContactActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.ReplacementServer;

/**
 * Drives the app under Robolectric as a user meets it: starts the replacement server and points
 * the app at it, opens screens, lets time and HTTP replies pass, follows started activities and
 * saves a PNG of each screen under target/screens/.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Starts the replacement back end on a free local port and points the app's URLs at it. */
	public static ReplacementServer startServer() {
		try {
			// Port 0 lets the system choose a free port, so runs in parallel or back to back don't
			// clash on a fixed one.
			ReplacementServer server = ReplacementServer.start(0);
			pointAt(server.apiUrl(), server.serverUrl(), server.omUrl());
			return server;
		} catch (java.io.IOException e) {
			// Turns the checked IOException into a test failure, so callers in @Before or
			// @BeforeClass need not declare it.
			throw new AssertionError(e);
		}
	}

	/** Points the app's URLs (read by ServerConfig and SDApplication) at the given addresses. */
	public static void pointAt(String apiUrl, String serverUrl, String omUrl) {
		System.setProperty("server.apiUrl", apiUrl);
		System.setProperty("server.serverUrl", serverUrl);
		System.setProperty("server.omUrl", omUrl);
		// ServerConfig reads the properties once, when its class loads; later tests set it too.
		com.minoto.marketing.config.ServerConfig.apiUrl = apiUrl;
		com.minoto.marketing.config.ServerConfig.serverUrl = serverUrl;
		com.minoto.marketing.config.ServerConfig.omUrl = omUrl;
	}

	/** Opens an activity (created, started, resumed and visible). */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// With no intent given, Robolectric builds the default one for the class.
		ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
				: Robolectric.buildActivity(type, intent);
		// setup() runs create, start, postCreate, resume and makes the window visible before
		// returning.
		T activity = controller.setup().get();
		System.out.println("activity: " + type.getSimpleName());
		return activity;
	}

	/** Runs the main looper while the given milliseconds pass, letting background replies arrive. */
	public static void pass(long millis) {
		// The loop runs at least once, even for 0 or a negative value.
		long end = System.currentTimeMillis() + millis;
		do {
			// Each round moves the main looper's clock by 50 ms but takes only about 10 ms of real
			// time. Delayed posts therefore fall due up to five times sooner than on a device,
			// while HTTP threads get real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// The real sleep lets the background threads that carry HTTP replies run and post back
			// to the main looper.
			sleep(10);
		} while (System.currentTimeMillis() < end);
	}

	/** Waits (up to 10 s) for the activity to start another one, and returns its intent. */
	public static Intent nextStarted(Activity from) {
		// The wait is measured in real time: 10 s, polled every 50 ms. On timeout the result is
		// null, and follow turns that into a failure.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			pass(50);
		}
		return null;
	}

	/** Forgets the activities started so far, so that the next one is the action's own. */
	public static void drainStarted(Activity activity) {
		// Each getNextStartedActivity call removes the intent it returns from the queue, so this
		// loop empties it.
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// drop
		}
	}

	/** Opens the activity that the given one started, with its intent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = nextStarted(from);
		// Matches the exact class name of an explicit intent, not a subclass.
		if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " after "
					+ from.getClass().getSimpleName() + ", got " + next);
		}
		return open(expected, next);
	}

	/** Swipes from right to left across the view, as a finger does. */
	public static void swipeLeft(View view) {
		// The view's context must be the Activity itself, not a wrapper, or this cast fails.
		drainStarted((Activity) view.getContext());
		long t = android.os.SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		// The finger goes from 90% to 10% of the width. At 320 px wide that is 288 to 32, through
		// 160. The times 0, 50, 90 and 100 ms give the pager a fast fling.
		float from = view.getWidth() * 0.9f;
		float to = view.getWidth() * 0.1f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_MOVE, to, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
		// Lets the page settle and any activity started by the swipe get queued.
		pass(100);
	}

	/** Drags the list down from its top and lets go, as a finger pulls to refresh. */
	public static void pullDown(ListView list) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		// Goes down from y=50 by 100 px every 20 ms, to 550 at 120 ms, so the pull is 500 px in
		// all.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, 50 + 100 * i, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 550, 0));
		// draws frames as the screen does (the host draws none), which run the list's scroll back
		android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 10; i++) {
			pass(100);
			list.getRootView().draw(new android.graphics.Canvas(frame));
		}
	}

	/**
	 * Whether a toast with the text was shown during the test. The app's crash handler toasts from a thread of its
	 * own when Fresco can't decode on the JVM, so the list of toasts may change while it is read: read it again.
	 */
	public static boolean toastShown(String text) {
		while (true) {
			try {
				return org.robolectric.shadows.ShadowToast.showedToast(text);
			} catch (java.util.ConcurrentModificationException changed) {
				sleep(10);
			}
		}
	}

	/** The view with the given id, which a user sees (it and its parents are visible); else the test fails. */
	public static View shown(Activity activity, int id) {
		View view = activity.findViewById(id);
		// isShown() is false if the view or any parent is not VISIBLE, or if it is not attached to
		// a window.
		if (view == null || !view.isShown()) {
			throw new AssertionError((view == null ? "no view " : "not shown: ")
					+ activity.getResources().getResourceEntryName(id));
		}
		return view;
	}

	/** Types the text into the shown EditText with the given id. */
	public static void type(Activity activity, int id, String text) {
		((android.widget.EditText) shown(activity, id)).setText(text);
	}

	/** Clicks the shown view with the given id and lets the reply arrive. */
	public static void click(Activity activity, int id) {
		View view = shown(activity, id);
		// Draining first means that whatever nextStarted finds after the click was started by this
		// click.
		drainStarted(activity);
		view.performClick();
		pass(100);
	}

	/** The first view (depth first) that is a TextView showing exactly the text, or null. */
	public static View find(View view, String text) {
		// Exact text only, depth first, and the first match wins. Spans are dropped by toString().
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Whether the view, or a view inside it, is a TextView whose text holds the given text. */
	public static boolean shows(View view, String text) {
		// Substring match, so an empty text matches any TextView.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether a row (or header) of the list shows the text. */
	public static boolean listShows(Activity activity, int listId, String text) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		// A list with no adapter shows nothing. With headers, ListView returns the wrapping
		// adapter, so headers are counted too.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so rows off screen are
			// checked as well.
			if (shows(adapter.getView(i, null, list), text)) {
				return true;
			}
		}
		return false;
	}

	/** Clicks the row of the list whose shown texts hold the given text. */
	public static void clickRow(AdapterView<?> list, String text) {
		// Gives the list time to fill from the server reply before it is searched.
		pass(200);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (shows(row, text)) {
				Activity activity = (Activity) list.getContext();
				drainStarted(activity);
				list.performItemClick(row, i, adapter.getItemId(i));
				pass(300);
				return;
			}
		}
		throw new AssertionError("no row with " + text);
	}

	/** Opens the list row that shows the text, and the screen it starts. */
	public static <T extends Activity> T openRow(Activity activity, int listId, String text, Class<T> screen) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (shows(row, text)) {
				// No drain here, so the activity must have nothing started and pending, or follow
				// may pick that instead.
				list.performItemClick(row, i, adapter.getItemId(i));
				T opened = follow(activity, screen);
				pass(500);
				return opened;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/**
	 * Taps the opener, picks the colleague of that name in the contact picker it starts, confirms, and
	 * hands the picker's result back to the form.
	 */
	public static void pickContact(Activity form, View opener, String realName) {
		drainStarted(form);
		opener.performClick();
		pass(100);
		Intent asked = nextStarted(form);
		SDSelectContactActivity picker = open(SDSelectContactActivity.class, asked);
		pass(300);
		ListView list = (ListView) picker.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (find(row, realName) != null) {
				list.performItemClick(row, i, adapter.getItemId(i));
				// The confirm click finishes the picker with its result set.
				click(picker, R.id.btn_confirm);
				// Robolectric does not deliver results between activities, so the picker's result
				// is handed to the form's onActivityResult here.
				shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
				pass(100);
				return;
			}
		}
		throw new AssertionError("no " + realName + " in the contact picker");
	}

	/** Saves the activity's screen as target/screens/NAME.png. */
	public static void screenshot(Activity activity, String name) {
		View view = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, which the decor view has before layout.
		int width = Math.max(1, view.getWidth());
		int height = Math.max(1, view.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so that later code can still see it; the waiting loops
			// carry on.
			Thread.currentThread().interrupt();
		}
	}
}
