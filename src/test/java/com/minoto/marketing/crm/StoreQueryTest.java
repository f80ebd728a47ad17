package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseQueryAddActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseQueryDetailActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseQueryListActivity;
import com.minoto.marketing.ui.crm.workhouses.SDWorkHousesActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 仓库 → 仓库查询: the list, a new stock query, its detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreQueryTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SDCrmStorehouseQueryListActivity queries(SDMainActivity home) {
		// The path runs CRM tab, 仓库 hub, then the query list. This list uses lvXList, not
		// apply_listview.
		SDWorkHousesActivity hub = MarketSteps.open(home, R.id.workhouses, SDWorkHousesActivity.class);
		return MarketSteps.open(hub, R.id.store_query, SDCrmStorehouseQueryListActivity.class);
	}

	@Test
	public void addsQueryListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		SDCrmStorehouseQueryAddActivity form = MarketSteps.menu(queries(home), "添加",
				SDCrmStorehouseQueryAddActivity.class);
		MarketSteps.fill(form, R.id.query_title, "水泵库存");
		MarketSteps.fill(form, R.id.query_content, "型号A");
		MarketSteps.fill(form, R.id.query_remark, "下周发货");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		// Queries are saved as storeInquiry records, with the title and content under those names.
		assertEquals(1, server.records("storeInquiry").size());
		Map<String, Object> saved = server.records("storeInquiry").get(0);
		assertEquals("水泵库存", saved.get("title"));
		assertEquals("型号A", saved.get("content"));

		SDCrmStorehouseQueryListActivity list = queries(home);
		AppDriver.screenshot(list, "crm-store-queries");
		SDCrmStorehouseQueryDetailActivity detail = AppDriver.openRow(list, R.id.lvXList, "水泵库存",
				SDCrmStorehouseQueryDetailActivity.class);
		AppDriver.screenshot(detail, "crm-store-query-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "型号A"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "下周发货"));
	}

	@Test
	public void titleIsRequired() {
		SDCrmStorehouseQueryAddActivity form = MarketSteps.menu(queries(MarketSteps.crmTab(server)), "添加",
				SDCrmStorehouseQueryAddActivity.class);
		// Only the content is filled in, so the title check alone must block the save.
		MarketSteps.fill(form, R.id.query_content, "型号A");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入标题"));
		assertEquals(0, server.records("storeInquiry").size());
	}
}
