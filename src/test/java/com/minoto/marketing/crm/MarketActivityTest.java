package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.market.MarketActivity;
import com.minoto.marketing.ui.crm.market.MarketActivityDetilsActivity;
import com.minoto.marketing.ui.crm.market.MarketActivityListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 市场 → 市场活动: the list, a new activity sent for approval, its detail. */
@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Reopens the list from the market hub on each call, so after a save the fresh list is read,
	 * not the earlier screen.
	 */
	private static MarketActivityListActivity activities(SDMainActivity home) {
		return MarketSteps.open(MarketSteps.marketHub(home), R.id.market_activity, MarketActivityListActivity.class);
	}

	@Test
	public void addsActivityListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		MarketActivity form = MarketSteps.menu(activities(home), "添加", MarketActivity.class);
		MarketSteps.fill(form, R.id.tad_market_name, "春季展会");
		MarketSteps.fill(form, R.id.tad_market_location, "上海");
		// Start one year on and end two years on, so the end falls after the start.
		MarketSteps.pickDate(form, R.id.tad_market_start_time, 1);
		MarketSteps.pickDate(form, R.id.tad_market_end_time, 2);
		MarketSteps.fill(form, R.id.tad_market_cost, "5000");
		MarketSteps.fill(form, R.id.tad_market_description, "新品发布");
		// 李四 can be picked because MarketSteps.crmTab adds him as a colleague.
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("提交成功！"));
		// Read only after submit, whose wait lets the save reach the server.
		assertEquals(1, server.records("marketing").size());
		Map<String, Object> saved = server.records("marketing").get(0);
		assertEquals("春季展会", saved.get("marketName"));
		assertEquals("上海", saved.get("location"));

		MarketActivityListActivity list = activities(home);
		AppDriver.screenshot(list, "crm-market-activities");
		MarketActivityDetilsActivity detail = AppDriver.openRow(list, R.id.lvXList, "春季展会",
				MarketActivityDetilsActivity.class);
		AppDriver.screenshot(detail, "crm-market-activity-detail");
		// The detail is a list of rows, so fields are checked by their text in xListView rather
		// than by view id.
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "上海"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "新品发布"));
	}

	@Test
	public void activityNameIsRequired() {
		// Only the location is filled; the missing name must block the submit and write no
		// marketing record.
		MarketActivity form = MarketSteps.menu(activities(MarketSteps.crmTab(server)), "添加", MarketActivity.class);
		MarketSteps.fill(form, R.id.tad_market_location, "上海");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入活动名称"));
		assertEquals(0, server.records("marketing").size());
	}
}
