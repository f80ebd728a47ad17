package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.ApprovalCostActivity;
import com.minoto.marketing.ui.workcircle.ApprovalCostDetailActitivty;
import com.minoto.marketing.ui.workcircle.SendCostActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ApprovalCostTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The home screen the cost form was opened from. */
	private SDMainActivity home;

	private SendCostActivity costForm() {
		home = AccountTest.homeWithColleague(server);
		SendCostActivity form = ApprovalSteps.newForm(home, 0, ApprovalCostActivity.class, SendCostActivity.class);
		AppDriver.type(form, R.id.tv_money_title, "招待费");
		AppDriver.type(form, R.id.ed_money_use, "客户午餐");
		AppDriver.type(form, R.id.ed_remark, "三人");
		ApprovalSteps.pickApprover(form, "李四");
		return form;
	}

	@Test
	public void appliesForACostShownInTheList() {
		SendCostActivity form = costForm();
		// The amount is typed here rather than in costForm, so refusesACostWithoutAmount can send
		// the form without it.
		AppDriver.type(form, R.id.ed_money, "268.50");
		ApprovalSteps.send(form);
		List<Map<String, Object>> costs = server.records("purchase");
		assertEquals(1, costs.size());
		assertEquals("招待费", costs.get(0).get("title"));
		// The amount typed as "268.50" appears in the stored detail as "268.5".
		assertTrue(String.valueOf(costs.get(0).get("detail")).contains("268.5"));

		// Logs in as the approver 李四 (lisi) to find the cost in the approval list.
		ApprovalCostActivity list = ApprovalSteps.approvals(
				ApprovalSteps.logIn(ApprovalSteps.loginScreen(home), "lisi", "secret2"), 0, ApprovalCostActivity.class);
		ApprovalCostDetailActitivty detail = AppDriver.openRow(list, R.id.lv_list, "招待费",
				ApprovalCostDetailActitivty.class);
		AppDriver.pass(800);
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "268.5"));
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "审阅人：李四"));
	}

	@Test
	public void refusesACostWithoutAmount() {
		ApprovalSteps.send(costForm());
		// Without an amount, sending must show 请填写金额 and store no cost.
		assertTrue(AppDriver.toastShown("请填写金额"));
		assertTrue(server.records("purchase").isEmpty());
	}
}
