package com.minoto.marketing.workcircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Steps of the approval flows, done on the screens as a user does them. */
final class ApprovalSteps {

	/**
	 * Holds only static steps and is never created.
	 */
	private ApprovalSteps() {
	}

	/** Logs in on the login screen (as after logging out) as the given account of "acme". */
	static SDMainActivity logIn(SDLoginActivity login, String account, String password) {
		return AccountTest.logIn(login, "acme", account, password, SDMainActivity.class);
	}

	/** Logs the user of the home out through 我 → 设置 → 退出登录: the login screen the app shows then. */
	static SDLoginActivity loginScreen(SDMainActivity home) {
		return AccountTest.logOut(home);
	}

	/** Office tab, 审批, then the option with the given index (0 cost, 1 leave, 2 travel, 3 affairs, 4 special). */
	static <T extends Activity> T approvals(SDMainActivity home, int option, Class<T> list) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_approval);
		chooseOption(option);
		T screen = AppDriver.follow(home, list);
		// Lets the list's first request finish before the screen is used.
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
		// Must follow directly on the click that opened the dialog, or another dialog may be the
		// latest.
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
		// The last child is the text button. Child 0, the one menu clicks, opens the popup menu
		// instead.
		right.getChildAt(right.getChildCount() - 1).performClick();
		// Long enough for the send to reach the server, so callers can read records right after.
		AppDriver.pass(1500);
	}

	/** Opens the date picker of the given row and sets the date (month 1-12). */
	static void pickDate(Activity activity, int row, int year, int month, int day) {
		AppDriver.click(activity, row);
		android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0, so March, given as 3, is passed as 2.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.pass(100);
	}

	/** Taps the approver row, picks the named colleague in the contact picker and confirms. */
	static void pickApprover(Activity form, String realName) {
		AppDriver.pickContact(form, form.findViewById(R.id.select_contact), realName);
	}
}
