package com.minoto.marketing.crm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.view.TextAndEditView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.ReplacementServer;

/** Steps shared by the CRM tests: from the start to the customers tab, menus, pickers, a new customer. */
final class CrmSteps {

	/**
	 * Holds only static steps and is never instantiated.
	 */
	private CrmSteps() {
	}

	/** The company's dictionary (no screen of the app creates it); the login loads it. */
	static void seedDictionary(ReplacementServer server) {
		// Each entry is code, name and value. pick takes the first entry shown, so for each code
		// it takes these.
		String[][] entries = {{"crm_customer_status", "潜在客户", "1"}, {"crm_direct_customer_level", "重要客户", "2"}};
		for (String[] e : entries) {
			Map<String, Object> entry = new HashMap<String, Object>();
			entry.put("dictCode", e[0]);
			entry.put("dictName", e[1]);
			entry.put("dictValue", e[2]);
			server.add("dictionary", entry);
		}
	}

	/** Registers a company and its user, logs in (AccountTest's steps) and opens the customers tab. */
	static SDMainActivity crmTab(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme",
				"zhang", "secret1");
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		// mb_mail_list is the tab that holds the customers page.
		AppDriver.click(home, R.id.mb_mail_list);
		return home;
	}

	/** The customers tab, the customer circle: the list of direct customers. */
	static SDCustomerListActivity customerList(SDMainActivity home) {
		return customerList(home, R.id.ll_customer_circle);
	}

	/** The customers tab, the circle of that id (channel, direct, public relations, supplier): its customer list. */
	static SDCustomerListActivity customerList(SDMainActivity home, int circle) {
		AppDriver.click(home, R.id.customer_circle);
		SDCustomerActivity circles = AppDriver.follow(home, SDCustomerActivity.class);
		AppDriver.click(circles, circle);
		SDCustomerListActivity list = AppDriver.follow(circles, SDCustomerListActivity.class);
		AppDriver.pass(500);
		return list;
	}

	static SDCustomerAdd2Activity addScreen(SDCustomerListActivity list) {
		clickTopRight(list, 0);
		clickMenu("添加");
		return AppDriver.follow(list, SDCustomerAdd2Activity.class);
	}

	/** Adds a customer through the screens (status and rank from the dictionary) and opens its list again. */
	static SDCustomerListActivity addCustomer(SDMainActivity home, String name) {
		SDCustomerAdd2Activity add = addScreen(customerList(home));
		fill(add, R.id.comp_name, name);
		fill(add, R.id.comp_phone, "01088886666");
		pick(add, R.id.comp_state);
		pick(add, R.id.comp_rank);
		clickTopRight(add, 0);
		// 500 ms let the save request finish before the list is opened and loaded again.
		AppDriver.pass(500);
		return customerList(home);
	}

	/** Opens the dictionary choice of the field and takes its first entry. */
	static void pick(Activity screen, int field) {
		AppDriver.click(screen, field);
		SDDictionaryActivity dictionary = AppDriver.follow(screen, SDDictionaryActivity.class);
		// Row 0 is the dictionary's first entry.
		clickRow(dictionary, R.id.lvList, 0);
		giveBack(screen, dictionary);
	}

	static void fill(Activity activity, int id, String text) {
		((TextAndEditView) activity.findViewById(id)).setValue(text);
	}

	static String content(Activity activity, int id) {
		return ((TextAndEditView) activity.findViewById(id)).getContent();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the row-th item (after the headers) of the list. */
	static void clickRow(Activity activity, int listId, int row) {
		ListView list = (ListView) activity.findViewById(listId);
		// Header views come first, so with one header, row 0 is position 1. getChildAt uses the
		// same index, which matches the adapter position only while the list shows its top.
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getChildAt(position), position, 0);
		AppDriver.pass(100);
	}

	/** Clicks the index-th button of the title bar's right side (0 = the last one added). */
	static void clickTopRight(Activity activity, int index) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
		right.getChildAt(index).performClick();
		AppDriver.pass(100);
	}

	/** Clicks the item with the given title in the menu that popped up last. */
	static void clickMenu(String title) {
		// Only the popup Robolectric saw open last is searched. An earlier menu that is still open
		// is not.
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View item = AppDriver.find(popup.getContentView(), title);
		if (item == null) {
			throw new AssertionError("no menu item " + title);
		}
		// The found view is the item's text. Its parents are climbed to the first one tagged with
		// an Integer, the menu row that takes the click.
		while (!(item.getTag() instanceof Integer)) {
			item = (View) item.getParent();
		}
		item.performClick();
		AppDriver.pass(100);
	}

	/** Whether a text view of the screen shows exactly this text. */
	static boolean shows(Activity activity, String text) {
		// find gives null when no view shows the text.
		return AppDriver.find(activity.getWindow().getDecorView(), text) != null;
	}


	/** Taps the form's row, types the text in the editor screen (SDCrmEditTextActivity) that opens, confirms. */
	static void editRow(Activity form, int row, String value) {
		AppDriver.click(form, row);
		SDCrmEditTextActivity editor = AppDriver.follow(form, SDCrmEditTextActivity.class);
		AppDriver.type(editor, R.id.edValue, value);
		clickTopRight(editor, 0);
		giveBack(form, editor);
	}

	/** Hands the result the picker finished with back to the screen that started it. */
	static void giveBack(Activity from, Activity picker) {
		// The picker's own starting intent identifies the request, so receiveResult delivers the
		// result to the screen's onActivityResult with the matching request code.
		Intent request = picker.getIntent();
		Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(picker).getResultCode(),
				Shadows.shadowOf(picker).getResultIntent());
		// 100 ms let the screen handle the result before the next step reads it.
		AppDriver.pass(100);
	}
}
