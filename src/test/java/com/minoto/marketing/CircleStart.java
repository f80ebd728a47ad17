package com.minoto.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.ui.workcircle.WorkcircleListActivity;


import org.robolectric.RuntimeEnvironment;

import stub.server.ReplacementServer;

/** Starts the work-circle tests from the program's start: register, log in, open the office tab. */
public final class CircleStart {

	private CircleStart() {
	}

	/**
	 * Registers acme/zhang, adds a colleague (李四: users besides the first come from the back office,
	 * no screen of the app makes them), logs in and opens the office tab (办公) of the home screen.
	 */
	public static SDMainActivity officeTab(ReplacementServer server) {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		AppDriver.click(home, R.id.mb_crm);
		return home;
	}

	/** Clicks the last button of the title bar's right side (the "+" or the text button). */
	public static void clickTitleRight(Activity activity) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
		// The right side must hold at least one child, or getChildAt(-1) returns null and the
		// click fails.
		View button = right.getChildAt(right.getChildCount() - 1);
		AppDriver.drainStarted(activity);
		button.performClick();
		AppDriver.pass(300);
	}

	/** Clicks the item with this text in the popup menu shown last. */
	public static void clickMenu(Activity activity, String text) {
		// The popup must already be showing. Only the latest one is searched.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View item = AppDriver.find(popup.getContentView(), text);
		if (item == null) {
			throw new AssertionError("no menu item " + text);
		}
		// The listener is often on the item's row, not on its text. The climb stops at the top
		// View even if that one has no listener.
		while (item.getParent() instanceof View && !item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		item.performClick();
		AppDriver.pass(300);
	}

	/** Taps the row of the list (row index without the headers). */
	public static void clickRow(Activity activity, ListView list, int row) {
		// ListView positions count the headers. For example, row 0 under one header is position 1.
		int position = row + list.getHeaderViewsCount();
		AppDriver.drainStarted(activity);
		// The position also stands in for the row id, not the adapter's item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppDriver.pass(300);
	}

	/** The texts the screen shows, joined (to look for what was typed). */
	public static String shownText(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view instanceof TextView) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	/** The shown rows of a list, as text. */
	public static String rowsText(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Guards against an adapter that returns no view for a position.
			if (row != null) {
				collect(row, sb);
			}
		}
		return sb.toString();
	}

	/** The shares of the first circle, reached from the office tab. */
	public static ShareActivity openCircle(SDMainActivity home) {
		AppDriver.click(home, R.id.ll_share);
		WorkcircleListActivity circles = AppDriver.follow(home, WorkcircleListActivity.class);
		// Lets the circle list load before row 0 is tapped.
		AppDriver.pass(500);
		clickRow(circles, (ListView) circles.findViewById(R.id.lv_list), 0);
		ShareActivity shares = AppDriver.follow(circles, ShareActivity.class);
		AppDriver.pass(500);
		return shares;
	}

	/** The new-share screen of the given circle. */
	public static SendShareActivity newShare(ShareActivity shares) {
		clickTitleRight(shares);
		clickMenu(shares, "添加");
		return AppDriver.follow(shares, SendShareActivity.class);
	}

	/** Picks the first circle on the circle picker and brings the choice back. */
	public static void pickCircle(SendShareActivity send) {
		AppDriver.click(send, R.id.select_contact);
		Intent pick = AppDriver.nextStarted(send);
		WorkcircleListActivity picker = AppDriver.open(WorkcircleListActivity.class, pick);
		AppDriver.pass(500);
		clickRow(picker, (ListView) picker.findViewById(R.id.lv_list), 0);
		// The title button of the picker ends the choice. Its result is then handed back by hand,
		// as Robolectric does not deliver it.
		clickTitleRight(picker);
		shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		AppDriver.pass(100);
	}

}
