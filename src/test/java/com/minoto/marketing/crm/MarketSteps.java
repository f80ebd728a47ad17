package com.minoto.marketing.crm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.market.SDCrmMarketActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.wheel.WheelView;


import org.robolectric.RuntimeEnvironment;

import stub.server.ReplacementServer;

/** Steps of the market, sales and storehouse tests: the hubs, forms, pickers and lists. */
final class MarketSteps {

	/**
	 * Holds static steps only; no instances.
	 */
	private MarketSteps() {
	}

	/** Registers "acme" with zhang, adds the colleague 李四, logs zhang in and opens the CRM tab. */
	static SDMainActivity crmTab(ReplacementServer server) {
		// The colleague added here is the approver the forms pick.
		SDMainActivity home = AccountTest.homeWithColleague(server);
		AppDriver.click(home, R.id.mb_mail_list);
		return home;
	}

	/** The CRM tab's 销售 entry: the sales hub. */
	static SDSaleSelectActivity salesHub(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		return AppDriver.follow(home, SDSaleSelectActivity.class);
	}

	/** The CRM tab's 市场 entry: the market hub. */
	static SDCrmMarketActivity marketHub(SDMainActivity home) {
		return open(home, R.id.market, SDCrmMarketActivity.class);
	}

	/** Clicks the entry of a hub (or the CRM tab) and opens the screen it starts. */
	static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
		AppDriver.click(from, entry);
		T opened = AppDriver.follow(from, screen);
		// Waits for the opened screen to load before the caller uses it.
		AppDriver.pass(500);
		return opened;
	}

	/** The top-right button (the last one added), then the menu item with the given title. */
	static <T extends Activity> T menu(Activity list, String title, Class<T> screen) {
		// Index 0 is passed to CrmSteps.clickTopRight as given.
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu(title);
		return AppDriver.follow(list, screen);
	}

	/**
	 * Every field filled through here must be a TextAndEditView, or the cast fails.
	 */
	static void fill(Activity form, int id, String text) {
		((TextAndEditView) form.findViewById(id)).setValue(text);
	}

	/** Taps the date row, turns the year wheel the given years on from this year and confirms. */
	static void pickDate(Activity form, int row, int yearsOn) {
		form.findViewById(row).performClick();
		AppDriver.pass(100);
		// The wheels are taken as the application's latest popup window, so no other popup may
		// open between the click and this line.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((WheelView) popup.getContentView().findViewById(R.id.year)).setCurrentItem(100 + yearsOn);
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	/** Confirms the date wheels that popped up last (they open on today). */
	static void confirmDate() {
		// Only confirms, so the date stays on whatever the wheels opened with.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	/** The bottom bar's left item (审阅人): picks the named colleague. */
	static void pickApprover(Activity form, String realName) {
		ViewGroup bar = (ViewGroup) form.findViewById(R.id.bottom_menu);
		// Child 0 of the bottom bar is taken as the approver item.
		AppDriver.pickContact(form, bar.getChildAt(0), realName);
	}

	/** The top-right text button (提交 / 保存): the last one added. */
	static void submit(Activity form) {
		ViewGroup right = (ViewGroup) form.findViewById(R.id.llRight);
		// Clicks the last child of llRight; a button added after 提交 / 保存 would be clicked instead.
		right.getChildAt(right.getChildCount() - 1).performClick();
		// The 1000 ms wait lets the submit reach the server before the caller reads records or
		// toasts.
		AppDriver.pass(1000);
	}
}
