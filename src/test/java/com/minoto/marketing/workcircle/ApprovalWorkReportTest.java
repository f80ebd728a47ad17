package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportActivity;
import com.minoto.marketing.ui.workcircle.ApprovalSpecialWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportActivity;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportDetailActivity;
import com.minoto.marketing.ui.workcircle.SendSpecialWorkReportActivity;
import com.minoto.marketing.ui.workcircle.SendWorkReportActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.ReplacementServer;

/** Work reports for approval: 事务申请 and 特殊事务申请. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalWorkReportTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void sendsAWorkReportThatTheApproverOpens() {
		SendWorkReportActivity form = ApprovalSteps.newForm(AccountTest.homeWithColleague(server), 3,
				ApprovalWorkReportActivity.class, SendWorkReportActivity.class);
		AppDriver.type(form, R.id.et_title, "采购打印机");
		AppDriver.type(form, R.id.et_content, "办公室需要一台打印机");
		ApprovalSteps.pickApprover(form, "李四");
		ApprovalSteps.send(form);
		List<Map<String, Object>> reports = server.records("workreport");
		assertEquals(1, reports.size());
		assertEquals("采购打印机", reports.get(0).get("title"));

		SDMainActivity approverHome = ApprovalSteps.logIn(ApprovalSteps.loginScreen(), "lisi", "secret2");
		ApprovalWorkReportActivity list = ApprovalSteps.approvals(approverHome, 3, ApprovalWorkReportActivity.class);
		ApprovalWorkReportDetailActivity detail = AppDriver.openRow(list, R.id.lv_list, "采购打印机",
				ApprovalWorkReportDetailActivity.class);
		AppDriver.pass(800);
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "办公室需要一台打印机"));
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "审阅人：李四"));
	}

	@Test
	public void sendsASpecialWorkReport() {
		SendSpecialWorkReportActivity form = ApprovalSteps.newForm(AccountTest.homeWithColleague(server), 4,
				ApprovalSpecialWorkReportActivity.class, SendSpecialWorkReportActivity.class);
		AppDriver.type(form, R.id.et_title, "调整预算");
		AppDriver.type(form, R.id.et_content, "第四季度预算上调");
		ApprovalSteps.pickApprover(form, "李四");
		ApprovalSteps.send(form);
		List<Map<String, Object>> reports = server.records("specialworkreport");
		assertEquals(1, reports.size());
		assertEquals("第四季度预算上调", reports.get(0).get("content"));

		ApprovalSpecialWorkReportActivity list = ApprovalSteps.approvals(
				ApprovalSteps.logIn(ApprovalSteps.loginScreen(), "lisi", "secret2"), 4,
				ApprovalSpecialWorkReportActivity.class);
		ApprovalSpecialWorkReportDetailActivity detail = AppDriver.openRow(list, R.id.lv_list, "调整预算",
				ApprovalSpecialWorkReportDetailActivity.class);
		AppDriver.pass(800);
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "审阅人：李四"));
	}

	@Test
	public void refusesAWorkReportWithoutTitle() {
		SendWorkReportActivity form = ApprovalSteps.newForm(AccountTest.homeWithColleague(server), 3,
				ApprovalWorkReportActivity.class, SendWorkReportActivity.class);
		AppDriver.type(form, R.id.et_content, "办公室需要一台打印机");
		ApprovalSteps.send(form);
		assertTrue(ShadowToast.showedToast("请输入标题"));
		assertTrue(server.records("workreport").isEmpty());
	}
}
