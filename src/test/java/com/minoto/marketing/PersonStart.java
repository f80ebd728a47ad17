package com.minoto.marketing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import stub.server.ReplacementServer;

/** Starts the person tests from the program's start: register, log in, open the Me tab. */
public final class PersonStart {

	private PersonStart() {
	}

	/** Registers acme/zhang, logs in and opens the Me tab of the home screen. */
	public static SDMainActivity meTab(ReplacementServer server) {
		// The same company, account and password are used to log in on the next line.
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme",
				"zhang", "secret1");
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.click(home, R.id.mb_me);
		return home;
	}

	/** Logs in to acme with the given account and password, to the home screen. */
	public static SDMainActivity logIn(SDLoginActivity login, String account, String password) {
		// The company is always acme; only the account and password vary.
		return AccountTest.logIn(login, "acme", account, password, SDMainActivity.class);
	}

	/** Clicks the first button of the title bar's right side. */
	public static void clickRight(Activity activity) {
		AppDriver.drainStarted(activity);
		((ViewGroup) activity.findViewById(R.id.llRight)).getChildAt(0).performClick();
		AppDriver.pass(300);
	}

	/** Picks the entry with the given text in the popup menu shown last. */
	public static void pickMenu(Activity activity, String text) {
		android.widget.PopupWindow popup = org.robolectric.Shadows
				.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View view = AppDriver.find(popup.getContentView(), text);
		// Climbs from the matching text to the nearest view that has a click listener. No match
		// leaves view null.
		while (view != null && !view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		if (view == null) {
			throw new AssertionError("no menu entry " + text);
		}
		view.performClick();
		AppDriver.pass(300);
	}

	/** Types into the EditText of the TextAndEditView with the given id. */
	public static void typeField(Activity activity, int id, String text) {
		((com.minoto.marketing.view.TextAndEditView) activity.findViewById(id)).getEtInputContent().setText(text);
	}

	/** Taps the row of the list (row index without the headers). */
	public static void clickRow(Activity activity, android.widget.ListView list, int row) {
		int position = row + list.getHeaderViewsCount();
		AppDriver.drainStarted(activity);
		// The position also stands in for the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppDriver.pass(300);
	}

	/** The text the TextView with the given id shows. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the shown view whose text is the given one (a title-bar button). */
	public static void clickText(Activity activity, String text) {
		// Searches the whole window depth first and clicks the first exact match.
		View view = AppDriver.find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no view with text " + text);
		}
		AppDriver.drainStarted(activity);
		view.performClick();
		AppDriver.pass(300);
	}
}
