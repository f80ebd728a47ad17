package com.minoto.marketing.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.im.client.core.ChatManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDWorkReminderActivity;
import com.minoto.marketing.view.RedPointLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.im.ImServer;
import stub.server.ReplacementServer;

/** Pushes: records that a colleague saves for me come as notices, counted on badges and shown as notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

	private ReplacementServer server;
	private ImServer im;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		im = ImSteps.imServer(server);
		ImSteps.startServices();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * 李四 asks 张三 for leave while 张三 is away, then offers him a sales chance, sends him a daily and agrees
	 * to his leave while he is logged in, his phone pushing the notice of each as the app does: each comes as
	 * a notification, the chance counts on the CRM tab, and the leave opens the work reminders.
	 */
	@Test
	public void colleaguesRecordsComeAsNotifications() throws Exception {
		SDLoginActivity login = ImSteps.withColleague(server);
		Object zhang = ImSteps.userId(server, "zhang");
		Object lisi = ImSteps.userId(server, "lisi");
		ImSteps.post(server, "holiday/save", "userId=" + lisi + "&approvalUserId=" + zhang + "&content=请假两天");
		// Pushed while 张三 is still logged out; the notification is only expected after his login.
		push("holiday", null);

		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
		Notification leave = ImSteps.waitNotification("审批");
		// The count is 1 because this is the only approval waiting for 张三.
		assertEquals("有1条审批待未查看", shadowOf(leave).getContentText());

		AppDriver.click(home, R.id.mb_mail_list);
		ImSteps.post(server, "chance/saveOrEdit", "userId=" + lisi + "&approvalUserId=" + zhang + "&chanceName=新机会");
		push("salechance", null);
		Notification chance = ImSteps.waitNotification("销售机会");
		assertEquals("有1条销售机会未查看", shadowOf(chance).getContentText());
		RedPointLayout sales = home.findViewById(R.id.sales_red_icon);
		// RedPointLayout holds the badge text as its last child.
		TextView point = (TextView) sales.getChildAt(sales.getChildCount() - 1);
		assertEquals(View.VISIBLE, point.getVisibility());
		assertEquals("1", point.getText().toString());

		// 李四's daily names 张三 only as its reader (commentid)
		ImSteps.post(server, "report/save", "userId=" + lisi + "&commentid=" + zhang + "&title=今日工作");
		push("report", null);
		assertEquals("有1条工作报告未查看", shadowOf(ImSteps.waitNotification("工作报告")).getContentText());
		// 张三's leave, agreed by 李四 on his phone: 张三 hears it is approved
		ImSteps.post(server, "holiday/save", "userId=" + zhang + "&approvalUserId=" + lisi + "&content=调休");
		// Index 1 is 张三's own leave saved just above; index 0 is 李四's leave from the start of the
		// test.
		Object mine = server.records("holiday").get(1).get("id");
		ImSteps.post(server, "reply/reply", "taskId=" + mine + "&userId=" + lisi + "&agreeStatus=1&type=1&content=同意");
		push("approval", java.util.Collections.singletonMap("approvalType", 3));
		assertEquals("您的请假申请已审批！", shadowOf(ImSteps.waitNotification("请假申请")).getContentText());

		Application app = RuntimeEnvironment.getApplication();
		try {
			// Fires the first notification's tap. A cancelled intent fails the test rather than
			// being dropped.
			leave.contentIntent.send();
		} catch (PendingIntent.CanceledException e) {
			throw new AssertionError(e);
		}
		// The started activity has to be read from the shadow application, because sending a
		// PendingIntent opens nothing in Robolectric.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SDWorkReminderActivity.class.getName(), opened.getComponent().getClassName());
		// its 未处理事务 row counts the leave and the daily waiting for 张三
		android.widget.ListView rows = AppDriver.open(SDWorkReminderActivity.class, opened).findViewById(R.id.lvWorkReminder);
		// Row 3 is built fresh (null convert view) so its count is read without a layout pass.
		View pending = rows.getAdapter().getView(3, null, rows);
		// 2 counts 李四's leave and his daily, the two records that wait on 张三.
		assertEquals("2", ((TextView) pending.findViewById(R.id.tv_unread)).getText().toString());
	}

	/** 李四's phone pushes 张三 the notice as the app's callbacks build it. */
	private void push(String name, java.util.Map<String, ?> extras) throws Exception {
		ImSteps.fromLisiPhone(im, ChatManager.getInstance().buildSinglePushMsg("acme_zhang",
				ImConfigHelper.buildMessage(name, extras), 1L));
	}
}
