package com.minoto.marketing.workcircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

/** Steps of the approval flows, done on the screens as a user does them. */
final class ApprovalSteps {

	private ApprovalSteps() {
	}

	/** Registers company "acme" with 张三 (zhang), adds the colleague 李四 (lisi), and logs zhang in. */
	static SDMainActivity home(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(),
				"13800000001", "acme", "zhang", "secret1");
		Map<String, Object> company = server.records("company").get(0);
		Map<String, Object> colleague = new LinkedHashMap<String, Object>();
		colleague.put("account", "lisi");
		colleague.put("pwd", md5("secret2"));
		colleague.put("realName", "李四");
		colleague.put("nickName", "李四");
		colleague.put("companyId", company.get("id"));
		colleague.put("companyAccount", "acme");
		colleague.put("userType", 1);
		colleague.put("status", 1);
		colleague.put("isKefu", 0);
		colleague.put("hxAccount", "acme_lisi");
		server.add("user", colleague);
		return logIn(login, "zhang", "secret1");
	}

	/** Logs in on the login screen (as after logging out) as the given account of "acme". */
	static SDMainActivity logIn(SDLoginActivity login, String account, String password) {
		return AccountTest.logIn(login, "acme", account, password, SDMainActivity.class);
	}

	/** The login screen, as the app shows it after logging out. */
	static SDLoginActivity loginScreen() {
		return AppDriver.open(SDLoginActivity.class, null);
	}

	private static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Office tab, 审批, then the option with the given index (0 cost, 1 leave, 2 travel, 3 affairs, 4 special). */
	static <T extends Activity> T approvals(SDMainActivity home, int option, Class<T> list) {
		AppDriver.click(home, R.id.mb_work_coil);
		AppDriver.click(home, R.id.ll_approval);
		chooseOption(option);
		T screen = AppDriver.follow(home, list);
		AppDriver.pass(500);
		return screen;
	}

	/** From the office tab's 审批 option, the list's 添加 menu entry: the new form. */
	static <T extends Activity> T newForm(SDMainActivity home, int option, Class<? extends Activity> list, Class<T> form) {
		Activity screen = approvals(home, option, list);
		menu(screen, 0);
		return AppDriver.follow(screen, form);
	}

	/** Clicks an option of the option dialog shown last. */
	static void chooseOption(int option) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup content = (ViewGroup) dialog.findViewById(R.id.ll_content);
		content.getChildAt(option).performClick();
		AppDriver.pass(100);
	}

	/** The top-right button, then the menu entry at the given position. */
	static void menu(Activity activity, int position) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
		right.getChildAt(0).performClick();
		AppDriver.pass(100);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView()).getChildAt(position).performClick();
		AppDriver.pass(100);
	}

	/** The top-right text button (发送 / 提交). */
	static void send(Activity activity) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(1500);
	}

	/** Opens the date picker of the given row and sets the date (month 1-12). */
	static void pickDate(Activity activity, int row, int year, int month, int day) {
		AppDriver.click(activity, row);
		android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.pass(100);
	}

	/** Taps the approver row, picks the named colleague in the contact picker and confirms. */
	static void pickApprover(Activity form, String realName) {
		AppDriver.click(form, R.id.select_contact);
		Intent asked = AppDriver.nextStarted(form);
		SDSelectContactActivity picker = AppDriver.open(SDSelectContactActivity.class, asked);
		AppDriver.pass(300);
		ListView list = (ListView) picker.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		int found = -1;
		for (int i = 0; i < adapter.getCount() && found < 0; i++) {
			View row = adapter.getView(i, null, list);
			if (holdsText(row, realName)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				found = i;
			}
		}
		if (found < 0) throw new AssertionError("no " + realName + " in the contact picker");
		AppDriver.click(picker, R.id.btn_confirm);
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		AppDriver.pass(100);
	}

	static boolean holdsText(View view, String text) {
		if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (holdsText(group.getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	/** Whether a row (or header) of the list shows the text. */
	static boolean listShows(Activity activity, int listId, String text) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (holdsText(adapter.getView(i, null, list), text)) return true;
		}
		return false;
	}

	/** Opens the list row that shows the text. */
	static <T extends Activity> T openRow(Activity activity, int listId, String text, Class<T> detail) {
		ListView list = (ListView) activity.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (holdsText(row, text)) {
				list.performItemClick(row, i, adapter.getItemId(i));
				return AppDriver.follow(activity, detail);
			}
		}
		throw new AssertionError("no row " + text);
	}
}
