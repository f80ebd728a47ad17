package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.minoto.marketing.ui.crm.BaseSearchActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;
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
public class CustomerTest {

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

	@Test
	public void addsCustomerAndListsIt() {
		SDMainActivity home = CrmSteps.crmTab(server);
		SDCustomerListActivity list = CrmSteps.addCustomer(home, "华北机电");
		List<Map<String, Object>> saved = server.records("cusCompany");
		assertEquals(1, saved.size());
		assertEquals("华北机电", saved.get(0).get("compName"));
		// state and rank are not typed in this test; it fixes the values the add path stores,
		// compared as text so a number or a string both pass.
		assertEquals("1", String.valueOf(saved.get(0).get("state")));
		assertEquals("2", String.valueOf(saved.get(0).get("rank")));
		AppDriver.screenshot(list, "crm-customer-list");
		assertEquals("华北机电", text(list, R.id.customer_name));
		// the direct customer is not a supplier
		assertFalse(AppDriver.listShows(CrmSteps.customerList(home, R.id.ll_supplier_customer_circle), R.id.lvXList, "华北机电"));
	}

	@Test
	public void customerNameIsRequired() {
		// The add screen is opened without adding a customer, so nothing is filled.
		SDCustomerAdd2Activity add = CrmSteps.addScreen(CrmSteps.customerList(CrmSteps.crmTab(server)));
		// Saving with every field empty must stop at the company name and write no cusCompany.
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("请输入客户公司"));
		assertEquals(0, server.records("cusCompany").size());
	}

	@Test
	public void showsCustomerDetail() {
		SDCustomerListActivity list = CrmSteps.addCustomer(CrmSteps.crmTab(server), "华北机电");
		CrmSteps.clickRow(list, R.id.lvXList, 0);
		SDCustomerDetail2Activity detail = AppDriver.follow(list, SDCustomerDetail2Activity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-customer-detail");
		assertEquals("华北机电", text(detail, R.id.detail_name));
		// This number is never typed here; it has to come from what CrmSteps.addCustomer fills.
		assertEquals("01088886666", text(detail, R.id.detail_tel));
	}

	@Test
	public void findsCustomerByName() {
		SDCustomerListActivity list = CrmSteps.addCustomer(CrmSteps.crmTab(server), "华北机电");
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("查找");
		BaseSearchActivity search = AppDriver.follow(list, BaseSearchActivity.class);
		EditText query = (EditText) search.findViewById(R.id.query);
		query.setText("华北");
		// The search runs through the editor's IME search action, called after each setText.
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppDriver.pass(500);
		ListView found = (ListView) search.findViewById(R.id.list);
		// The adapter count includes header and footer views; subtracting both leaves the result
		// rows, e.g. 1 header + 1 result + 1 footer = 3 - 1 - 1 = 1.
		assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
		assertEquals("华北机电", text(search, R.id.customer_name));
		// "江南" matches nothing, so the same list view must drop to zero rows.
		query.setText("江南");
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppDriver.pass(500);
		assertEquals(0, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
	}
}
