package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import com.im.client.struct.IMMessage;
import com.minoto.im.util.ReceiverRegistry;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.im.ImSteps;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.SendLeaveActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.im.ImServer;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ApprovalLeaveTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private SendLeaveActivity fillLeave(SDMainActivity home) {
		ApprovalLeaveActivity list = ApprovalSteps.approvals(home, 1, ApprovalLeaveActivity.class);
		ApprovalSteps.menu(list, 0);
		SendLeaveActivity form = AppDriver.follow(list, SendLeaveActivity.class);
		AppDriver.type(form, R.id.tv_leave_title, "回家探亲");
		AppDriver.type(form, R.id.tv_type, "事假");
		ApprovalSteps.pickDate(form, R.id.pl_start_time, 2027, 3, 8);
		ApprovalSteps.pickDate(form, R.id.pl_end_time, 2027, 3, 10);
		ApprovalSteps.pickApprover(form, "李四");
		return form;
	}

	/** The apps' own notices come through the IM server: 李四 hears of the leave, 张三 of its approval, once. */
	@Test
	public void appliesForLeaveAndTheApproverAgrees() {
		ImServer im = ImSteps.imServer(server);
		ImSteps.startServices();
		SDMainActivity home = AccountTest.homeWithColleague(server);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
		SendLeaveActivity form = fillLeave(home);
		AppDriver.type(form, R.id.ed_reason, "家中有事");
		ApprovalSteps.send(form);
		List<Map<String, Object>> leaves = server.records("holiday");
		assertEquals(1, leaves.size());
		assertEquals("回家探亲", leaves.get(0).get("title"));
		assertEquals("家中有事", leaves.get(0).get("content"));

		// 李四, away when it was sent, logs in, hears of it, opens the leave from the approval list and agrees.
		SDMainActivity approverHome = ApprovalSteps.logIn(ApprovalSteps.loginScreen(home), "lisi", "secret2");
		assertEquals("有1条审批待未查看", shadowOf(ImSteps.waitNotification("审批")).getContentText());
		ApprovalLeaveActivity list = ApprovalSteps.approvals(approverHome, 1, ApprovalLeaveActivity.class);
		ApprovalLeaveDetailActivity detail = AppDriver.openRow(list, R.id.lv_list, "回家探亲",
				ApprovalLeaveDetailActivity.class);
		AppDriver.pass(800);
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "审阅人：李四"));
		assertEquals("3月8日 00:00", ((TextView) detail.headerView.findViewById(R.id.tv_start_time)).getText().toString());
		AppDriver.click(detail, R.id.ll_reply);
		ApprovalSteps.chooseOption(0);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		// the reply sends its approval notice to the applicant 张三
		assertEquals("acme_zhang", reply.getIntent().getStringExtra("hxAccount"));
		AppDriver.type(reply, R.id.et_base_content, "同意");
		ApprovalSteps.send(reply);
		assertEquals(2, ((Number) server.records("holiday").get(0).get("approvalStatus")).intValue());
		ApprovalSteps.logIn(ApprovalSteps.loginScreen(approverHome), "zhang", "secret1");
		assertEquals("您的请假申请已审批！", shadowOf(ImSteps.waitNotification("请假申请")).getContentText());
		int approvalPushes = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (ReceiverRegistry.ACTION_PLUSH.equals(i.getAction()) && ((IMMessage) i.getSerializableExtra(
					ReceiverRegistry.EXTRA_DATA)).getBody().contains("\"approval\"")) {
				approvalPushes++;
			}
		}
		assertEquals(1, approvalPushes);
	}

	/** A leave that does not reach the server is said to have failed and is kept as a draft. */
	@Test
	public void unsentLeaveIsKeptAsADraft() {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		SendLeaveActivity form = fillLeave(home);
		AppDriver.type(form, R.id.ed_reason, "家中有事");
		server.stop();
		ApprovalSteps.send(form);
		AppDriver.pass(1000);
		assertTrue(AppDriver.toastShown(form.getString(R.string.sumbit_fail_tips)));
		assertEquals("1", ((TextView) home.findViewById(R.id.mb_me).findViewById(R.id.unread)).getText().toString());
	}

	@Test
	public void refusesLeaveWithoutReason() {
		SendLeaveActivity form = fillLeave(AccountTest.homeWithColleague(server));
		ApprovalSteps.send(form);
		assertTrue(AppDriver.toastShown("请假理由"));
		assertTrue(server.records("holiday").isEmpty());
	}
}
