package com.minoto.marketing.crm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.wheel.WheelView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import stub.server.ReplacementServer;

/** Steps of the market, sales and storehouse tests: the hubs, forms, pickers and lists. */
final class MarketSteps {

	private MarketSteps() {
	}

	/** Registers "acme" with zhang, adds the colleague 李四, logs zhang in and opens the CRM tab. */
	static SDMainActivity crmTab(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme",
				"zhang", "secret1");
		Map<String, Object> colleague = new LinkedHashMap<String, Object>();
		colleague.put("account", "lisi");
		colleague.put("realName", "李四");
		colleague.put("nickName", "李四");
		colleague.put("companyId", server.records("company").get(0).get("id"));
		colleague.put("companyAccount", "acme");
		colleague.put("userType", 1);
		colleague.put("status", 1);
		colleague.put("hxAccount", "acme_lisi");
		server.add("user", colleague);
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.click(home, R.id.mb_mail_list);
		return home;
	}

	/** The CRM tab's 销售 entry: the sales hub. */
	static SDSaleSelectActivity salesHub(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		return AppDriver.follow(home, SDSaleSelectActivity.class);
	}

	/** Clicks the entry of a hub (or the CRM tab) and opens the screen it starts. */
	static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
		AppDriver.click(from, entry);
		T opened = AppDriver.follow(from, screen);
		AppDriver.pass(500);
		return opened;
	}

	/** The top-right button (the last one added), then the menu item with the given title. */
	static <T extends Activity> T menu(Activity list, String title, Class<T> screen) {
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu(title);
		return AppDriver.follow(list, screen);
	}

	static void fill(Activity form, int id, String text) {
		((TextAndEditView) form.findViewById(id)).setValue(text);
	}

	/** Taps the date row, turns the year wheel the given years on from this year and confirms. */
	static void pickDate(Activity form, int row, int yearsOn) {
		form.findViewById(row).performClick();
		AppDriver.pass(100);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((WheelView) popup.getContentView().findViewById(R.id.year)).setCurrentItem(100 + yearsOn);
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	/** Confirms the date wheels that popped up last (they open on today). */
	static void confirmDate() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	/** The bottom bar's left item (审阅人): picks the named colleague. */
	static void pickApprover(Activity form, String realName) {
		ViewGroup bar = (ViewGroup) form.findViewById(R.id.bottom_menu);
		pickContact(form, bar.getChildAt(0), realName);
	}

	/** Taps the view that opens the contact picker, picks the named colleague and confirms. */
	static void pickContact(Activity form, View opener, String realName) {
		opener.performClick();
		AppDriver.pass(100);
		Intent asked = AppDriver.nextStarted(form);
		SDSelectContactActivity picker = AppDriver.open(SDSelectContactActivity.class, asked);
		AppDriver.pass(300);
		ListView list = (ListView) picker.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (shows(row, realName)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				AppDriver.click(picker, R.id.btn_confirm);
				shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
				AppDriver.pass(100);
				return;
			}
		}
		throw new AssertionError("no " + realName + " in the contact picker");
	}

	/** The top-right text button (提交 / 保存): the last one added. */
	static void submit(Activity form) {
		ViewGroup right = (ViewGroup) form.findViewById(R.id.llRight);
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(1000);
	}

	static boolean shows(View view, String text) {
		if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	/** Whether a row (or header) of the list shows the text. */
	static boolean listShows(Activity activity, int listId, String text) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (shows(adapter.getView(i, null, list), text)) return true;
		}
		return false;
	}

	/** Opens the list row that shows the text and the screen it starts. */
	static <T extends Activity> T openRow(Activity activity, int listId, String text, Class<T> screen) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (shows(row, text)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				T opened = AppDriver.follow(activity, screen);
				AppDriver.pass(500);
				return opened;
			}
		}
		throw new AssertionError("no row " + text);
	}
}
