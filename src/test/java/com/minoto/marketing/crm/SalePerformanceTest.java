package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.crm.sale.SDPerformanceDetailActivity;
import com.minoto.marketing.ui.crm.sale.SDPerformanceNumActivity;
import com.minoto.marketing.ui.crm.sale.SDPerformanceNumAddActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 销售 → 业绩指标: the list, a new sale report for one of my customers, its detail. */
@RunWith(RobolectricTestRunner.class)
public class SalePerformanceTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static SDPerformanceNumActivity targets(SDMainActivity home) {
		SDSaleSelectActivity hub = MarketSteps.open(home, R.id.sales, SDSaleSelectActivity.class);
		return MarketSteps.open(hub, R.id.performance_number, SDPerformanceNumActivity.class);
	}

	/** One of zhang's customers (the customer screens are another issue's). */
	private void seedCustomer(String name) {
		Map<String, Object> customer = new LinkedHashMap<String, Object>();
		customer.put("compName", name);
		customer.put("userId", server.records("user").get(0).get("id"));
		server.add("cusCompany", customer);
	}

	@Test
	public void addsSaleReportListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		// The customer is seeded before the form opens, so the picker lists it at row 0.
		seedCustomer("华北机电");
		SDPerformanceNumAddActivity form = MarketSteps.menu(targets(home), "添加", SDPerformanceNumAddActivity.class);
		form.findViewById(R.id.perf_detail_cusCompany).performClick();
		SDCustomerListAllActivity customers = AppDriver.follow(form, SDCustomerListAllActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(customers, R.id.lvXList, 0);
		// Handing the picker's result back fills the customer field, which the save stores as
		// cusName.
		CrmSteps.giveBack(form, customers);
		MarketSteps.pickDate(form, R.id.perf_detail_time, 0);
		MarketSteps.fill(form, R.id.perf_detail_desc, "首批设备");
		MarketSteps.fill(form, R.id.perf_detail_pfeFinish, "30000");
		MarketSteps.fill(form, R.id.perf_detail_money, "50000");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertEquals(1, server.records("performance").size());
		Map<String, Object> saved = server.records("performance").get(0);
		// The customer's compName is saved under cusName, and the description under content.
		assertEquals("华北机电", saved.get("cusName"));
		assertEquals("首批设备", saved.get("content"));

		SDPerformanceNumActivity list = targets(home);
		AppDriver.screenshot(list, "crm-sale-targets");
		SDPerformanceDetailActivity detail = AppDriver.openRow(list, R.id.apply_listview, "首批设备",
				SDPerformanceDetailActivity.class);
		AppDriver.screenshot(detail, "crm-sale-target-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "华北机电"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "30000"));
	}

	@Test
	public void customerIsRequired() {
		SDPerformanceNumAddActivity form = MarketSteps.menu(targets(MarketSteps.crmTab(server)), "添加",
				SDPerformanceNumAddActivity.class);
		// A description is filled in but no customer. The form must refuse with the toast before
		// anything is saved.
		MarketSteps.fill(form, R.id.perf_detail_desc, "首批设备");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入客户名称"));
		assertEquals(0, server.records("performance").size());
	}
}
