package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.content;
import static com.minoto.marketing.crm.CrmSteps.fill;
import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsList2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerDetail2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerContactsTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// Seeded right after the server starts, so the data is in place before any screen is
		// opened.
		CrmSteps.seedDictionary(server);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A new customer's detail, its menu: add a contact (the company is filled in). */
	private SDCustomerContactsAddActivity contactAdd(SDMainActivity home) {
		// The contact form is reached from the customer's detail, so the customer has to exist
		// first; that is what fills the company field.
		SDCustomerListActivity list = CrmSteps.addCustomer(home, "华北机电");
		// Row 0 is the one customer this test has just added.
		CrmSteps.clickRow(list, R.id.lvXList, 0);
		SDCustomerDetail2Activity detail = AppDriver.follow(list, SDCustomerDetail2Activity.class);
		CrmSteps.clickTopRight(detail, 0);
		CrmSteps.clickMenu("联系人");
		SDCustomerContactsAddActivity add = AppDriver.follow(detail, SDCustomerContactsAddActivity.class);
		// Waits for the form to load before the caller reads contact_comp or fills fields.
		AppDriver.pass(500);
		return add;
	}

	/**
	 * Fills every field the save needs, then saves with the top-right button; the wait lets the
	 * save reach the server before records are read.
	 */
	private void addContact(SDCustomerContactsAddActivity add) {
		fill(add, R.id.contact_name, "李四");
		fill(add, R.id.contact_position, "经理");
		fill(add, R.id.contact_dept, "采购部");
		fill(add, R.id.contact_cel, "13900000002");
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(500);
	}

	@Test
	public void addsContactToCustomer() {
		SDCustomerContactsAddActivity add = contactAdd(CrmSteps.crmTab(server));
		// Read before anything is typed: the company must come prefilled from the customer.
		assertEquals("华北机电", content(add, R.id.contact_comp));
		addContact(add);
		List<Map<String, Object>> linkers = server.records("linker");
		assertEquals(1, linkers.size());
		assertEquals("李四", linkers.get(0).get("realName"));
		assertEquals("采购部", linkers.get(0).get("dept"));
		// Both ids are turned into text, so a numeric id and a text id still match.
		assertEquals(String.valueOf(server.records("cusCompany").get(0).get("cusCompId")),
				String.valueOf(linkers.get(0).get("companyId")));
	}

	@Test
	public void contactPositionIsRequired() {
		SDCustomerContactsAddActivity add = contactAdd(CrmSteps.crmTab(server));
		// With the name given and the position empty, the save must stop at the position check and
		// write no linker.
		fill(add, R.id.contact_name, "李四");
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("请输入职位"));
		assertEquals(0, server.records("linker").size());
	}

	@Test
	public void listsContactsAndShowsOne() {
		SDMainActivity home = CrmSteps.crmTab(server);
		addContact(contactAdd(home));
		// The contact list is opened from the customer list's menu, not from the detail.
		SDCustomerListActivity list = CrmSteps.customerList(home);
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("联系人");
		SDCustomerContactsList2Activity contacts = AppDriver.follow(list, SDCustomerContactsList2Activity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(contacts, "crm-customer-contacts");
		assertEquals("李四", text(contacts, R.id.contacts_name));
		assertEquals("华北机电", text(contacts, R.id.contacts_comp));
		// Opening a row shows the add screen again, now filled from the saved contact.
		CrmSteps.clickRow(contacts, R.id.lvXList, 0);
		SDCustomerContactsAddActivity detail = AppDriver.follow(contacts, SDCustomerContactsAddActivity.class);
		AppDriver.pass(500);
		assertEquals("李四", content(detail, R.id.contact_name));
		assertEquals("经理", content(detail, R.id.contact_position));
		assertEquals("华北机电", content(detail, R.id.contact_comp));
	}

	@Test
	public void customerDetailListsItsContacts() {
		SDMainActivity home = CrmSteps.crmTab(server);
		addContact(contactAdd(home));
		SDCustomerListActivity list = CrmSteps.customerList(home);
		CrmSteps.clickRow(list, R.id.lvXList, 0);
		SDCustomerDetail2Activity detail = AppDriver.follow(list, SDCustomerDetail2Activity.class);
		AppDriver.pass(1000);
		AppDriver.screenshot(detail, "crm-customer-detail-contacts");
		assertEquals("李四", text(detail, R.id.contacts_name));
		assertEquals("经理", text(detail, R.id.contacts_position));
	}
}
