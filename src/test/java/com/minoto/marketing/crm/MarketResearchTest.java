package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.market.SDCrmMarketResearchAddActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketResearchDetailActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketResearchListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 市场 → 市场调研: the list, a new survey, its detail. */
@RunWith(RobolectricTestRunner.class)
public class MarketResearchTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SDCrmMarketResearchListActivity surveys(SDMainActivity home) {
		// Reopened on each call, so after a save the list is loaded again.
		return MarketSteps.open(MarketSteps.marketHub(home), R.id.market_research, SDCrmMarketResearchListActivity.class);
	}

	@Test
	public void addsSurveyListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		SDCrmMarketResearchAddActivity form = MarketSteps.menu(surveys(home), "添加",
				SDCrmMarketResearchAddActivity.class);
		MarketSteps.fill(form, R.id.te_title, "饮料口味");
		MarketSteps.fill(form, R.id.te_scope, "华南");
		MarketSteps.pickDate(form, R.id.te_start_time, 1);
		MarketSteps.pickDate(form, R.id.te_end_time, 2);
		MarketSteps.fill(form, R.id.te_content, "偏爱低糖");
		MarketSteps.pickApprover(form, "李四");
		// No toast is checked here; the saved record alone shows the submit went through.
		MarketSteps.submit(form);
		assertEquals(1, server.records("marketSurvey").size());
		Map<String, Object> saved = server.records("marketSurvey").get(0);
		// te_content is not read from the record; it is checked on the detail instead.
		assertEquals("饮料口味", saved.get("surveyTitle"));
		assertEquals("华南", saved.get("scope"));

		SDCrmMarketResearchListActivity list = surveys(home);
		AppDriver.screenshot(list, "crm-market-surveys");
		SDCrmMarketResearchDetailActivity detail = AppDriver.openRow(list, R.id.apply_listview, "饮料口味",
				SDCrmMarketResearchDetailActivity.class);
		AppDriver.screenshot(detail, "crm-market-survey-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "偏爱低糖"));
	}

	@Test
	public void scopeIsRequired() {
		SDCrmMarketResearchAddActivity form = MarketSteps.menu(surveys(MarketSteps.crmTab(server)), "添加",
				SDCrmMarketResearchAddActivity.class);
		// Title given and scope empty, so the scope check must stop the submit and write no
		// marketSurvey.
		MarketSteps.fill(form, R.id.te_title, "饮料口味");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入调查范围"));
		assertEquals(0, server.records("marketSurvey").size());
	}
}
