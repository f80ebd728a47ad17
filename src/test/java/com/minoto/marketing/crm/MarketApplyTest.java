package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketApplayAddActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketApplayDetailActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketApplayListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 市场 → 市场申请: the list, a new application with its executor and approver, its detail. */
@RunWith(RobolectricTestRunner.class)
public class MarketApplyTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SDCrmMarketApplayListActivity applications(SDMainActivity home) {
		return MarketSteps.open(MarketSteps.marketHub(home), R.id.market_apply, SDCrmMarketApplayListActivity.class);
	}

	@Test
	public void addsApplicationListsAndShowsIt() {
		// 王五 carries it out, 李四 approves it
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme", "zhang",
				"secret1");
		AccountTest.addColleague(server, "lisi", "李四", 1);
		AccountTest.addColleague(server, "wangwu", "王五", 1);
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		// Same tab click as MarketSteps.crmTab.
		AppDriver.click(home, R.id.mb_mail_list);
		SDCrmMarketApplayAddActivity form = MarketSteps.menu(applications(home), "添加",
				SDCrmMarketApplayAddActivity.class);
		MarketSteps.fill(form, R.id.te_title, "华东推广");
		MarketSteps.fill(form, R.id.te_content, "投放广告");
		MarketSteps.pickDate(form, R.id.te_start_time, 1);
		MarketSteps.pickDate(form, R.id.te_end_time, 2);
		MarketSteps.fill(form, R.id.te_money, "20000");
		// The executor is picked through te_user's own picker and the approver through the bottom
		// bar, so the two land in different fields.
		AppDriver.pickContact(form, form.findViewById(R.id.te_user), "王五");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("添加成功"));
		assertEquals(1, server.records("marketApproval").size());
		Map<String, Object> saved = server.records("marketApproval").get(0);
		assertEquals("华东推广", saved.get("title"));
		// The form's content field is stored as remark.
		assertEquals("投放广告", saved.get("remark"));

		SDCrmMarketApplayListActivity list = applications(home);
		AppDriver.screenshot(list, "crm-market-applications");
		// Rows of this list live in apply_listview, not lvXList as on the activity list.
		SDCrmMarketApplayDetailActivity detail = AppDriver.openRow(list, R.id.apply_listview, "华东推广",
				SDCrmMarketApplayDetailActivity.class);
		AppDriver.screenshot(detail, "crm-market-application-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "投放广告"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "王五"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "李四"));
	}

	@Test
	public void titleIsRequired() {
		// MarketSteps.crmTab, with only 李四, is enough here: the form fails on the title before any
		// picker is needed.
		SDCrmMarketApplayAddActivity form = MarketSteps.menu(applications(MarketSteps.crmTab(server)), "添加",
				SDCrmMarketApplayAddActivity.class);
		MarketSteps.fill(form, R.id.te_content, "投放广告");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入业务标题"));
		assertEquals(0, server.records("marketApproval").size());
	}
}
