package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.sale.SDSaleApplyAddActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleApplyDetailActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleApplyListActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 销售 → 销售申请: the list, a new application sent for approval, its detail. */
@RunWith(RobolectricTestRunner.class)
public class SaleApplyTest {

	/**
	 * The counts of 1 and 0 asserted below rely on each test getting its own server, started here
	 * and stopped after the test.
	 */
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
	 * This goes through the 销售 hub every time. The second call in the first test opens a new list
	 * screen after the submit, rather than reusing the one the form came from.
	 */
	private static SDSaleApplyListActivity applications(SDMainActivity home) {
		SDSaleSelectActivity hub = MarketSteps.open(home, R.id.sales, SDSaleSelectActivity.class);
		return MarketSteps.open(hub, R.id.sales_apply, SDSaleApplyListActivity.class);
	}

	@Test
	public void addsApplicationListsAndShowsIt() {
		SDMainActivity home = MarketSteps.crmTab(server);
		SDSaleApplyAddActivity form = MarketSteps.menu(applications(home), "添加", SDSaleApplyAddActivity.class);
		MarketSteps.fill(form, R.id.sale_title, "年底促销");
		MarketSteps.fill(form, R.id.sale_content, "九折");
		MarketSteps.fill(form, R.id.sale_price, "8000");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		// Exactly one record is expected, so a submit that saved twice would fail here.
		assertEquals(1, server.records("tsaleApproval").size());
		Map<String, Object> saved = server.records("tsaleApproval").get(0);
		assertEquals("年底促销", saved.get("title"));

		SDSaleApplyListActivity list = applications(home);
		AppDriver.screenshot(list, "crm-sale-applications");
		SDSaleApplyDetailActivity detail = AppDriver.openRow(list, R.id.apply_listview, "年底促销",
				SDSaleApplyDetailActivity.class);
		AppDriver.screenshot(detail, "crm-sale-application-detail");
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "九折"));
		assertTrue(AppDriver.listShows(detail, R.id.xListView, "8000"));
	}

	@Test
	public void titleIsRequired() {
		SDSaleApplyAddActivity form = MarketSteps.menu(applications(MarketSteps.crmTab(server)), "添加",
				SDSaleApplyAddActivity.class);
		// Only the price is filled in. The title check must stop the submit before anything
		// reaches the server, so no record is saved.
		MarketSteps.fill(form, R.id.sale_price, "8000");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请输入标题"));
		assertEquals(0, server.records("tsaleApproval").size());
	}
}
