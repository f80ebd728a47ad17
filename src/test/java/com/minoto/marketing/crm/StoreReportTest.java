package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseReportAddActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseReportListActivity;
import com.minoto.marketing.ui.crm.storehouse.SDCrmStorehouseReportListDetailActivity;
import com.minoto.marketing.ui.crm.workhouses.SDWorkHousesActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 仓库 → 仓库业务: a new report sent for approval, the list, its detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreReportTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SDCrmStorehouseReportListActivity reports(SDMainActivity home) {
		SDWorkHousesActivity hub = MarketSteps.open(home, R.id.workhouses, SDWorkHousesActivity.class);
		// The report list is reached through the 仓库 hub, like the queries.
		return MarketSteps.open(hub, R.id.store_report, SDCrmStorehouseReportListActivity.class);
	}

	@Test
	public void addsReportListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		SDCrmStorehouseReportAddActivity form = MarketSteps.menu(reports(home), "添加",
				SDCrmStorehouseReportAddActivity.class);
		MarketSteps.fill(form, R.id.report_title, "钢材入库");
		MarketSteps.fill(form, R.id.report_content, "螺纹钢");
		MarketSteps.fill(form, R.id.report_num, "120");
		MarketSteps.fill(form, R.id.report_price, "36000");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertEquals(1, server.records("storeReport").size());
		Map<String, Object> saved = server.records("storeReport").get(0);
		// The title is saved under name. num goes through String.valueOf so the check passes
		// whether it was stored as text or as a number.
		assertEquals("钢材入库", saved.get("name"));
		assertEquals("120", String.valueOf(saved.get("num")));

		SDCrmStorehouseReportListActivity list = reports(home);
		AppDriver.screenshot(list, "crm-store-reports");
		SDCrmStorehouseReportListDetailActivity detail = AppDriver.openRow(list, R.id.lvXList, "钢材入库",
				SDCrmStorehouseReportListDetailActivity.class);
		AppDriver.screenshot(detail, "crm-store-report-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "螺纹钢"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "36000"));
	}

	@Test
	public void approverIsRequired() {
		SDCrmStorehouseReportAddActivity form = MarketSteps.menu(reports(MarketSteps.crmTab(server)), "添加",
				SDCrmStorehouseReportAddActivity.class);
		MarketSteps.fill(form, R.id.report_title, "钢材入库");
		MarketSteps.fill(form, R.id.report_content, "螺纹钢");
		MarketSteps.fill(form, R.id.report_num, "120");
		MarketSteps.fill(form, R.id.report_price, "36000");
		// Every field is filled except the approver, so the toast and the empty store are due to
		// the approver alone.
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请选择审阅人"));
		assertEquals(0, server.records("storeReport").size());
	}
}
