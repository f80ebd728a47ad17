package com.minoto.marketing.msg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;


import stub.server.ReplacementServer;

/** Starts the message tests from the program's start and drives the lists, menus and pickers. */
final class MsgStart {

	private MsgStart() {
	}

	/** Registers acme/zhang, adds the colleague li (李四) to the company, logs in as zhang: the home screen. */
	static SDMainActivity home(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme", "zhang",
				"secret1");
		// li is added before the login, so the first load of the contact lists already holds him.
		department(server, "销售部", AccountTest.addColleague(server, "li", "李四", 1));
		return logIn(login, "zhang", "secret1");
	}

	/** Logs in to acme from the login screen. */
	static SDMainActivity logIn(SDLoginActivity login, String account, String password) {
		AppDriver.type(login, R.id.et_companyAccount, "acme");
		AppDriver.type(login, R.id.et_account, account);
		AppDriver.type(login, R.id.et_pwd, password);
		AppDriver.click(login, R.id.ll_login);
		return AppDriver.follow(login, SDMainActivity.class);
	}

	/** Clicks the fixed row of the conversation list (home, first tab) that has the given type. */
	static void conversationRow(SDMainActivity home, int type) {
		AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.list);
		// Lets the conversation list fill before it is searched.
		AppDriver.pass(300);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Items of other kinds share the list and are skipped.
			if (item instanceof com.easemob.chatuidemo.domain.ChatItem
					&& ((com.easemob.chatuidemo.domain.ChatItem) item).getType() == type) {
				clickRow(list, i);
				return;
			}
		}
		// Fails here rather than clicking nothing and failing later.
		throw new AssertionError("no conversation row of type " + type);
	}

	/** A department of acme holding the user (departments are set up on the web back office). */
	static void department(ReplacementServer server, String name, Map<String, Object> user) {
		Object companyId = server.records("company").get(0).get("id");
		Map<String, Object> dept = new LinkedHashMap<String, Object>();
		dept.put("departmentName", name);
		dept.put("companyId", companyId);
		dept.put("dpcpid", String.valueOf(companyId));
		// The stored record is returned with its departmentId, which the relation below needs.
		dept = server.add("dept", dept);
		Map<String, Object> rel = new LinkedHashMap<String, Object>();
		rel.put("companyId", companyId);
		// The relation holds its ids as strings.
		rel.put("userId", String.valueOf(user.get("id")));
		rel.put("deptId", String.valueOf(dept.get("departmentId")));
		server.add("user_dept_rel", rel);
	}

	/** Clicks the row of the list at the position (rows whose look the test can't read). */
	static void clickRow(AdapterView<?> list, int position) {
		AppDriver.pass(200);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// The row is built fresh, because rows off screen or not laid out have no view to pass to
		// the click.
		View row = adapter.getView(position, null, list);
		list.performItemClick(row, position, adapter.getItemId(position));
		AppDriver.pass(300);
	}

	/** Clicks the shown view whose text is the given one (a title-bar text button). */
	static void clickText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no view with text " + text);
		}
		view.performClick();
		AppDriver.pass(300);
	}

	private static View find(View view, String text) {
		// isShown skips hidden views that carry the same text.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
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

	/** Whether a row of the list shows the text. */
	static boolean rowsHold(AdapterView<?> list, String text) {
		AppDriver.pass(200);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// A list with no adapter yet holds no rows.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (AppDriver.shows(adapter.getView(i, null, list), text)) {
				return true;
			}
		}
		return false;
	}

	/** Clicks the title bar's right icon. */
	static void menuButton(Activity activity) {
		LinearLayout right = (LinearLayout) activity.findViewById(R.id.llRight);
		right.getChildAt(0).performClick();
		AppDriver.pass(200);
	}

	/** Opens the title bar's right menu (the first icon) and clicks its item at the position. */
	static void menu(Activity activity, int position) {
		LinearLayout right = (LinearLayout) activity.findViewById(R.id.llRight);
		right.getChildAt(0).performClick();
		AppDriver.pass(100);
		// The popup is reached through the shadow application, since the activity keeps no handle
		// to it.
		PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ViewGroup items = (ViewGroup) popup.getContentView();
		// Clears intents started earlier, so the next started activity is the one this item opens.
		AppDriver.drainStarted(activity);
		items.getChildAt(position).performClick();
		AppDriver.pass(300);
	}

	/** Hands the result that the picker set back to the screen that asked for it. */
	static void giveBack(Activity asker, Intent asked, Activity picker) {
		AppDriver.pass(100);
		// Robolectric does not pass results between activities; the picker's result is delivered
		// by hand.
		shadowOf(asker).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		AppDriver.pass(200);
	}
}
