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

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import stub.server.ReplacementServer;

/** Steps of the contract, order and purchase tests: the hubs, the approver, the date wheels. */
final class ContractSteps {

	private ContractSteps() {
	}

	/** A colleague 李四 of the company, to be picked as approver. */
	private static void addColleague(ReplacementServer server) {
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
	}

	/** Registers "acme" with zhang, adds the colleague 李四, logs zhang in and opens the CRM tab. */
	static SDMainActivity crmTab(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme",
				"zhang", "secret1");
		addColleague(server);
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.click(home, R.id.mb_mail_list);
		return home;
	}

	/** The CRM tab's 销售 entry: the sales hub. */
	static SDSaleSelectActivity salesHub(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		return AppDriver.follow(home, SDSaleSelectActivity.class);
	}

	/** Opens the hub's entry and the list it starts, once its first page came. */
	static <T extends Activity> T open(Activity hub, int entry, Class<T> list) {
		AppDriver.click(hub, entry);
		T screen = AppDriver.follow(hub, list);
		AppDriver.pass(500);
		return screen;
	}

	/** The bottom bar's left item (审阅人): picks the named colleague in the contact picker. */
	static void pickApprover(Activity form, String realName) {
		ViewGroup bar = (ViewGroup) form.findViewById(R.id.bottom_menu);
		bar.getChildAt(0).performClick();
		AppDriver.pass(100);
		Intent asked = AppDriver.nextStarted(form);
		SDSelectContactActivity picker = AppDriver.open(SDSelectContactActivity.class, asked);
		AppDriver.pass(300);
		ListView list = (ListView) picker.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		boolean found = false;
		for (int i = 0; i < adapter.getCount() && !found; i++) {
			View row = adapter.getView(i, null, list);
			if (shows(row, realName)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				found = true;
			}
		}
		if (!found) throw new AssertionError("no " + realName + " in the contact picker");
		AppDriver.click(picker, R.id.btn_confirm);
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		AppDriver.pass(100);
	}

	/** Confirms the date wheels that popped up last (they open on today). */
	static void confirmDate() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	/** The top-right text button (提交 / 确定): the last one added. */
	static void submit(Activity activity) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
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

	/** Whether a row of the list shows the text. */
	static boolean listShows(Activity activity, int listId, String text) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (shows(adapter.getView(i, null, list), text)) return true;
		}
		return false;
	}
}
