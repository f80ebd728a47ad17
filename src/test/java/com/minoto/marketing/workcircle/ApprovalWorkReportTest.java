package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.workcircle.ApprovalWorkReportActivity;
import com.minoto.marketing.ui.workcircle.SendWorkReportActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
	public void refusesAWorkReportWithoutTitle() {
		// Option 3 is 事务申请, per the option list in ApprovalSteps.approvals.
		SendWorkReportActivity form = ApprovalSteps.newForm(AccountTest.homeWithColleague(server), 3,
				ApprovalWorkReportActivity.class, SendWorkReportActivity.class);
		// Only the content is typed. The empty title must bring the toast and leave the workreport
		// table empty.
		AppDriver.type(form, R.id.et_content, "办公室需要一台打印机");
		ApprovalSteps.send(form);
		assertTrue(AppDriver.toastShown("请输入标题"));
		assertTrue(server.records("workreport").isEmpty());
	}
}
