package com.minoto.marketing.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDISendWorkActivity;
import com.minoto.marketing.ui.msg.SDPendingActivity;
import com.minoto.marketing.ui.msg.SDWorkReminderActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveActivity;
import com.minoto.marketing.ui.workcircle.SendLeaveActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.ui.msg.SDReplyToMyWorkActivity;
import com.minoto.marketing.workcircle.CircleDailyTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

/**
 * Each test runs two accounts against one server. The first applies for leave and sends a daily.
 * The second finds both under pending and approves the leave. The first then finds the answer
 * under replies.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Clicks an option of the option dialog shown last. */
	private static void chooseOption(int option) {
		// The latest dialog must be the option dialog, so call this right after the click that
		// opened it. The option is a child index of ll_content.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(R.id.ll_content)).getChildAt(option).performClick();
		AppDriver.pass(100);
	}

	/**
	 * The row is the id of the field that opens the picker. The month argument of updateDate is
	 * zero-based. Day 20 for the start and 22 for the end keep the end after the start.
	 */
	private static void pickDate(SendLeaveActivity form, int row, int day) {
		AppDriver.click(form, row);
		android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(2026, 11, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.pass(100);
	}

	/** zhang asks 李四 for leave (office tab, 审批, 请假, 添加). */
	private void applyForLeave(SDMainActivity home) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_approval);
		// The second option of the approval dialog opens the leave list.
		chooseOption(1);
		ApprovalLeaveActivity list = AppDriver.follow(home, ApprovalLeaveActivity.class);
		MsgStart.menu(list, 0);
		SendLeaveActivity form = AppDriver.follow(list, SendLeaveActivity.class);
		AppDriver.type(form, R.id.tv_leave_title, "回家探亲");
		AppDriver.type(form, R.id.tv_type, "事假");
		AppDriver.type(form, R.id.ed_reason, "家中有事");
		pickDate(form, R.id.pl_start_time, 20);
		pickDate(form, R.id.pl_end_time, 22);
		AppDriver.pickContact(form, form.findViewById(R.id.select_contact), "李四");
		ViewGroup right = (ViewGroup) form.findViewById(R.id.llRight);
		// The send button is taken as the last child of llRight, so a view added after it would be
		// clicked instead.
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(1500);
		// Exactly one holiday record shows the form reached the server once.
		assertEquals(1, server.records("holiday").size());
	}

	/** Office tab, 工作提醒, then the reminder row at the position. */
	private static void reminder(SDMainActivity home, int row) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_work);
		SDWorkReminderActivity reminders = AppDriver.follow(home, SDWorkReminderActivity.class);
		MsgStart.clickRow((AdapterView<?>) reminders.findViewById(R.id.lvWorkReminder), row);
		// The screen is kept so the caller can follow() from it.
		lastReminders = reminders;
	}

	/**
	 * This field is static and outlives a test, so read it only right after reminder().
	 */
	private static SDWorkReminderActivity lastReminders;

	@Test
	public void leaveGoesToSentWorkPendingAndReplies() {
		SDMainActivity home = MsgStart.home(server);
		applyForLeave(home);
		CircleDailyTest.sendDaily(home, "周一日报");
		// The reminder rows are addressed by position: 4 is sent work, 3 is pending and 0 is
		// replies to mine. Reordering the rows breaks these calls.
		reminder(home, 4);
		SDISendWorkActivity sent = AppDriver.follow(lastReminders, SDISendWorkActivity.class);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) sent.findViewById(R.id.lvXList), "回家探亲"));

		// The same server keeps the holiday and daily records across the log-out.
		SDMainActivity approver = MsgStart.logIn(AccountTest.logOut(home), "li", "secret2");
		reminder(approver, 3);
		SDPendingActivity pending = AppDriver.follow(lastReminders, SDPendingActivity.class);
		AppDriver.pass(500);
		// 日志 (shown first) holds the daily 李四 is to read
		assertTrue(MsgStart.rowsHold((AdapterView<?>) pending.findViewById(R.id.lvXList), "周一日报"));
		AppDriver.click(pending, R.id.btnApproval);
		AppDriver.pass(500);
		// Fragment 1 is the approval tab that btnApproval shows.
		AdapterView<?> approvals = (AdapterView<?>) pending.getSupportFragmentManager().getFragments().get(1)
				.getView().findViewById(R.id.lvXList);
		assertTrue(MsgStart.rowsHold(approvals, "回家探亲"));

		// 李四 agrees from the pending list; zhang then finds the answer under 回复我的.
		AppDriver.clickRow(approvals, "回家探亲");
		ApprovalLeaveDetailActivity detail = AppDriver.follow(pending, ApprovalLeaveDetailActivity.class);
		AppDriver.pass(800);
		AppDriver.click(detail, R.id.ll_reply);
		// The first option of the reply dialog opens the reply form.
		chooseOption(0);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "同意，路上小心");
		ViewGroup right = (ViewGroup) reply.findViewById(R.id.llRight);
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(1500);

		SDMainActivity again = MsgStart.logIn(AccountTest.logOut(approver), "zhang", "secret1");
		reminder(again, 0);
		SDReplyToMyWorkActivity replies = AppDriver.follow(lastReminders, SDReplyToMyWorkActivity.class);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) replies.findViewById(R.id.lvXList), "同意，路上小心"));
	}
}
