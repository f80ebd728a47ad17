package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.crm.visit.SDVisitActivity;
import com.minoto.marketing.ui.crm.visit.VisitPlanActivity;
import com.minoto.marketing.ui.crm.visit.VisitPlanAddActivity;
import com.minoto.marketing.ui.crm.visit.VisitPlanDetailActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Visits: CRM tab, 销售, 拜访 (the hub) and its plans. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		CrmSteps.seedDictionary(server);
	}

	@After
	public void stopServer() {
		// The location property is set for the whole JVM, so it is cleared after each test to keep
		// it out of later tests.
		System.clearProperty("baidu.location");
		server.stop();
	}

	/** Registers "acme" with 张三, adds the colleague 李四 (the approver), logs in, adds a customer. */
	private SDMainActivity home() {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		AppDriver.click(home, R.id.mb_mail_list);
		CrmSteps.addCustomer(home, "华北机电");
		return home;
	}

	private static SDVisitActivity hub(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		SDSaleSelectActivity sales = AppDriver.follow(home, SDSaleSelectActivity.class);
		AppDriver.click(sales, R.id.visit);
		return AppDriver.follow(sales, SDVisitActivity.class);
	}

	private static VisitPlanActivity plans(SDVisitActivity hub) {
		AppDriver.click(hub, R.id.visit_plan);
		VisitPlanActivity plans = AppDriver.follow(hub, VisitPlanActivity.class);
		AppDriver.pass(500);
		return plans;
	}

	private static VisitPlanAddActivity planForm(SDVisitActivity hub) {
		VisitPlanActivity plans = plans(hub);
		CrmSteps.clickTopRight(plans, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(plans, VisitPlanAddActivity.class);
	}

	/** Taps the view, takes the first customer of the picker that opens. */
	private static void pickCustomer(Activity form, View row) {
		row.performClick();
		AppDriver.pass(100);
		SDCustomerListAllActivity picker = AppDriver.follow(form, SDCustomerListAllActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(picker, R.id.lvXList, 0);
		CrmSteps.giveBack(form, picker);
	}

	@Test
	public void plansVisitWithSignInAndShowsIt() {
		// The property is set before login and before the save. The point checked below comes from
		// the save.
		System.setProperty("baidu.location", "31.230000,121.470000");
		SDMainActivity home = home();
		SDVisitActivity hub = hub(home);
		VisitPlanAddActivity add = planForm(hub);
		CrmSteps.fill(add, R.id.ed_title, "回访华北机电");
		CrmSteps.fill(add, R.id.te_content, "续签合同");
		pickCustomer(add, add.findViewById(R.id.ed_customer));
		AppDriver.click(add, R.id.tv_time);
		MarketSteps.confirmDate();
		MarketSteps.pickApprover(add, "李四");
		// The count is taken just before the save, so track.get(tracks) is the first point the
		// save sent, after those of login and of the added customer.
		int tracks = server.records("track").size();
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(1000);
		assertTrue(AppDriver.toastShown("添加成功"));

		List<Map<String, Object>> saved = server.records("visitApprove");
		assertEquals(1, saved.size());
		assertEquals("回访华北机电", saved.get(0).get("title"));
		assertEquals("华北机电", saved.get(0).get("cusName"));
		assertEquals("李四", saved.get(0).get("approvalUserName"));
		// the sign-in: the visit's save sends track points (beside login's and the customer's), at the place
		// the location stand-in gives
		List<Map<String, Object>> track = server.records("track");
		assertTrue(track.size() > tracks);
		// "31.230000,121.470000" comes back as "121.47,31.23": the two numbers are swapped and
		// their trailing zeros dropped.
		assertEquals("121.47,31.23", track.get(tracks).get("position"));

		VisitPlanActivity plans = plans(hub);
		assertEquals("回访华北机电", text(plans, R.id.title));
		// Row 0 is the only plan this test adds.
		CrmSteps.clickRow(plans, R.id.apply_listview, 0);
		VisitPlanDetailActivity detail = AppDriver.follow(plans, VisitPlanDetailActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-visit-plan-detail");
		assertTrue(CrmSteps.shows(detail, "回访华北机电"));
		assertTrue(CrmSteps.shows(detail, "续签合同"));
	}

	@Test
	public void planNeedsTitle() {
		VisitPlanAddActivity add = planForm(hub(home()));
		CrmSteps.fill(add, R.id.te_content, "续签合同");
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("请输入计划标题"));
		// A missing title must leave visitApprove empty, not only show the toast.
		assertEquals(0, server.records("visitApprove").size());
	}
}
