package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.content;
import static com.minoto.marketing.crm.CrmSteps.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.SDPurchaseActivity;
import com.minoto.marketing.ui.crm.purchase.PurchasePlanActivity;
import com.minoto.marketing.ui.crm.purchase.PurchasePlanCreateActivity;
import com.minoto.marketing.ui.crm.purchase.PurchasePlanDetailActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Purchase requests: CRM tab, 采购, 采购申请. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static PurchasePlanActivity purchases(SDMainActivity home) {
		// The purchase hub is followed without MarketSteps.open's wait; only the list after it
		// gets the 500 ms pause.
		AppDriver.click(home, R.id.purchase);
		SDPurchaseActivity hub = AppDriver.follow(home, SDPurchaseActivity.class);
		return MarketSteps.open(hub, R.id.pl_order, PurchasePlanActivity.class);
	}

	private static PurchasePlanCreateActivity newPurchase(PurchasePlanActivity list) {
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(list, PurchasePlanCreateActivity.class);
	}

	/** A purchase of 3 printers at 12.5 (last 220), approver 李四; back on the list. */
	private PurchasePlanActivity addPurchase() {
		SDMainActivity home = MarketSteps.crmTab(server);
		PurchasePlanCreateActivity form = newPurchase(purchases(home));
		fill(form, R.id.tad_purchase_title, "采购打印机");
		fill(form, R.id.tad_purchase_content, "激光打印机");
		fill(form, R.id.tad_purchase_way, "办公");
		// The last price is entered but plays no part in the total.
		fill(form, R.id.tad_purchase_last_price, "220");
		fill(form, R.id.tad_purchase_this_price, "12.5");
		fill(form, R.id.tad_purchase_number, "3");
		// The form computes the total itself as this price × number: 12.5 × 3 = 37.5, checked
		// before submit.
		assertEquals("37.5", content(form, R.id.tad_purchase_total_price));
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		// No toast is checked; the tests read the saved record and the reopened list.
		return purchases(home);
	}

	@Test
	public void addsPurchaseWithItsTotal() {
		PurchasePlanActivity list = addPurchase();
		List<Map<String, Object>> saved = server.records("procurement");
		assertEquals(1, saved.size());
		assertEquals("采购打印机", saved.get(0).get("title"));
		// Quantity and money are stored as text, as typed and computed.
		assertEquals("3", saved.get(0).get("quantity"));
		assertEquals("37.5", saved.get(0).get("money"));
		// User 1 is 李四, added by MarketSteps.crmTab after zhang; the chosen approver's id must
		// land in approvalUserId.
		assertEquals(String.valueOf(server.records("user").get(1).get("id")), saved.get(0).get("approvalUserId"));
		AppDriver.screenshot(list, "crm-purchase-list");
		assertTrue(AppDriver.listShows(list, R.id.purchase_order_listview, "采购打印机"));
	}

	@Test
	public void purchaseNeedsATitle() {
		PurchasePlanCreateActivity form = newPurchase(purchases(MarketSteps.crmTab(server)));
		// Content given and title empty, so the title check must stop the submit and write no
		// procurement.
		fill(form, R.id.tad_purchase_content, "激光打印机");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("采购标题不能为空"));
		assertEquals(0, server.records("procurement").size());
	}

	@Test
	public void showsPurchaseDetail() {
		PurchasePlanActivity list = addPurchase();
		CrmSteps.clickRow(list, R.id.purchase_order_listview, 0);
		PurchasePlanDetailActivity detail = AppDriver.follow(list, PurchasePlanDetailActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-purchase-detail");
		ViewGroup screen = (ViewGroup) detail.getWindow().getDecorView();
		assertTrue(AppDriver.shows(screen, "采购打印机"));
		// The computed 37.5 must show as 37.5元 on the detail.
		assertTrue(AppDriver.shows(screen, "37.5元"));
	}
}
