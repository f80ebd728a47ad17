package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.crm.order.OrderActivity;
import com.minoto.marketing.ui.crm.order.OrderCreateActivity;
import com.minoto.marketing.ui.crm.order.OrderDetailActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Sales orders: CRM tab, 销售, 订单. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		CrmSteps.seedDictionary(server);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static OrderActivity orders(SDMainActivity home) {
		return MarketSteps.open(MarketSteps.salesHub(home), R.id.order, OrderActivity.class);
	}

	private static OrderCreateActivity newOrder(OrderActivity list) {
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(list, OrderCreateActivity.class);
	}

	/** Adds the customer 华北机电, then an order for it with a new contact, approver 李四; back on the order list. */
	private OrderActivity addOrder() {
		SDMainActivity home = MarketSteps.crmTab(server);
		CrmSteps.addCustomer(home, "华北机电");
		OrderCreateActivity form = newOrder(orders(home));
		fill(form, R.id.tad_oreder_name, "机床订单");
		pickCustomer(form);
		ViewGroup contactRow = (ViewGroup) form.findViewById(R.id.tad_oreder_contact);
		contactRow.getChildAt(contactRow.getChildCount() - 1).performClick();
		SDCustomerContactsAddActivity contact = AppDriver.follow(form, SDCustomerContactsAddActivity.class);
		AppDriver.pass(500);
		fill(contact, R.id.contact_name, "王经理");
		fill(contact, R.id.contact_position, "经理");
		fill(contact, R.id.contact_dept, "采购部");
		fill(contact, R.id.contact_cel, "13900000002");
		CrmSteps.clickTopRight(contact, 0);
		AppDriver.pass(500);
		CrmSteps.giveBack(form, contact);
		fill(form, R.id.tad_oreder_phone, "13900000002");
		fill(form, R.id.tad_oreder_content, "三台数控机床");
		fill(form, R.id.tad_oreder_money, "500");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("提交成功"));
		return orders(home);
	}

	@Test
	public void addsOrderAndListsIt() {
		OrderActivity list = addOrder();
		List<Map<String, Object>> saved = server.records("trade");
		assertEquals(1, saved.size());
		assertEquals("机床订单", saved.get(0).get("title"));
		assertEquals("华北机电", saved.get(0).get("customName"));
		assertEquals("王经理", saved.get(0).get("customHeadName"));
		assertEquals("500", saved.get(0).get("sum"));
		assertEquals(String.valueOf(server.records("linker").get(0).get("id")), saved.get(0).get("customHeadId"));
		AppDriver.screenshot(list, "crm-order-list");
		assertTrue(AppDriver.listShows(list, R.id.apply_listview, "机床订单"));
	}

	private static void pickCustomer(OrderCreateActivity form) {
		AppDriver.click(form, R.id.tad_oreder_customer);
		SDCustomerListAllActivity customers = AppDriver.follow(form, SDCustomerListAllActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(customers, R.id.lvXList, 0);
		CrmSteps.giveBack(form, customers);
	}

	/** A contact typed in, not picked, goes with the order by name alone. */
	@Test
	public void savesOrderWithATypedContact() {
		SDMainActivity home = MarketSteps.crmTab(server);
		CrmSteps.addCustomer(home, "华北机电");
		OrderCreateActivity form = newOrder(orders(home));
		fill(form, R.id.tad_oreder_name, "机床订单");
		pickCustomer(form);
		fill(form, R.id.tad_oreder_contact, "王经理");
		fill(form, R.id.tad_oreder_phone, "13900000002");
		fill(form, R.id.tad_oreder_content, "三台数控机床");
		fill(form, R.id.tad_oreder_money, "500");
		MarketSteps.pickApprover(form, "李四");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("提交成功"));
		Map<String, Object> saved = server.records("trade").get(0);
		assertEquals("王经理", saved.get("customHeadName"));
		assertEquals(null, saved.get("customHeadId"));
	}

	@Test
	public void orderNeedsAName() {
		OrderCreateActivity form = newOrder(orders(MarketSteps.crmTab(server)));
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("订单名称不能为空"));
		assertEquals(0, server.records("trade").size());
	}

	@Test
	public void showsOrderDetail() {
		OrderActivity list = addOrder();
		CrmSteps.clickRow(list, R.id.apply_listview, 0);
		OrderDetailActivity detail = AppDriver.follow(list, OrderDetailActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-order-detail");
		ViewGroup screen = (ViewGroup) detail.getWindow().getDecorView();
		assertTrue(AppDriver.shows(screen, "机床订单"));
		assertTrue(AppDriver.shows(screen, "王经理"));
		assertTrue(AppDriver.shows(screen, "500.0元"));
	}
}
