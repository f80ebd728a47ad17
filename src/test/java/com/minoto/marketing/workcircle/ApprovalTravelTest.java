package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelActivity;
import com.minoto.marketing.ui.workcircle.ApprovalTravelDetailActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.ui.workcircle.SendTravelActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * Travel applications, option 2 of the office tab's 审批.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTravelTest {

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
	public void appliesForTravelAndTheApproverRefuses() {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		// Option 2 opens the travel list, and its menu entry 0 opens the form.
		SendTravelActivity form = ApprovalSteps.newForm(home, 2, ApprovalTravelActivity.class, SendTravelActivity.class);
		AppDriver.type(form, R.id.et_title, "上海出差");
		AppDriver.type(form, R.id.et_content, "拜访客户三天");
		AppDriver.type(form, R.id.et_tr_subject, "签合同");
		ApprovalSteps.pickDate(form, R.id.pl_go_off, 2027, 3, 8);
		ApprovalSteps.pickDate(form, R.id.pl_arrival_time, 2027, 3, 10);
		AppDriver.type(form, R.id.et_vehicle, "高铁");
		AppDriver.type(form, R.id.et_trip, "北京-上海");
		AppDriver.type(form, R.id.et_tr_advance, "3000");
		ApprovalSteps.pickApprover(form, "李四");
		ApprovalSteps.send(form);
		List<Map<String, Object>> travels = server.records("traveltable");
		assertEquals(1, travels.size());
		assertEquals("拜访客户三天", travels.get(0).get("content"));

		SDMainActivity approverHome = ApprovalSteps.logIn(ApprovalSteps.loginScreen(home), "lisi", "secret2");
		ApprovalTravelActivity list = ApprovalSteps.approvals(approverHome, 2, ApprovalTravelActivity.class);
		ApprovalTravelDetailActivity detail = AppDriver.openRow(list, R.id.lv_list, "上海出差",
				ApprovalTravelDetailActivity.class);
		AppDriver.pass(800);
		assertEquals("签合同", ((TextView) detail.headerView.findViewById(R.id.tv_travel_reason)).getText().toString());
		// The advance typed as 3000 is shown with the unit appended: "3000元".
		assertEquals("3000元", ((TextView) detail.headerView.findViewById(R.id.tv_travel_borrow)).getText().toString());
		int[] rows = {R.id.tv_travel_setout_time, R.id.tv_travel_return_time, R.id.tv_travel_traffic, R.id.tv_travel_way};
		// Dates show without zero padding: 8 March 2027 reads "2027-3-8".
		String[] typed = {"2027-3-8", "2027-3-10", "高铁", "北京-上海"};
		for (int i = 0; i < rows.length; i++) {
			assertEquals(typed[i], ((TextView) detail.headerView.findViewById(rows[i])).getText().toString());
		}
		assertTrue(AppDriver.listShows(detail, R.id.lv_list, "审阅人：李四"));
		AppDriver.click(detail, R.id.ll_reply);
		// Option 1 refuses the application, which the server stores as approvalStatus 3.
		ApprovalSteps.chooseOption(1);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "时间不合适");
		ApprovalSteps.send(reply);
		assertEquals(3, ((Number) server.records("traveltable").get(0).get("approvalStatus")).intValue());
	}

	@Test
	public void refusesTravelWithoutApprover() {
		// Title and content are typed, but no approver is picked. The toast text comes from the
		// approval_notnull resource.
		SendTravelActivity form = ApprovalSteps.newForm(AccountTest.homeWithColleague(server), 2, ApprovalTravelActivity.class,
				SendTravelActivity.class);
		AppDriver.type(form, R.id.et_title, "上海出差");
		AppDriver.type(form, R.id.et_content, "拜访客户三天");
		ApprovalSteps.send(form);
		assertTrue(AppDriver.toastShown(form.getString(R.string.approval_notnull)));
		assertTrue(server.records("traveltable").isEmpty());
	}
}
