package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerAdd2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** The shared screens as the customer screens reach them: the single-choice picker, and a paged list
 * (load more from the footer, pull to refresh). */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The customer-type picker below depends on this seed: four rows, 直销客户 as the default and
		// 渠道客户 at row 0.
		CrmSteps.seedDictionary(server);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void customerTypeIsChosenInTheSharedPicker() {
		SDCustomerAdd2Activity add = CrmSteps.addScreen(CrmSteps.customerList(CrmSteps.crmTab(server)));
		assertEquals("直销客户", CrmSteps.content(add, R.id.comp_type));
		AppDriver.click(add, R.id.comp_type);
		SDCommSelectedActivity picker = AppDriver.follow(add, SDCommSelectedActivity.class);
		assertEquals("客户类型", CrmSteps.text(picker, R.id.tvtTopTitle));
		assertEquals(4, ((ListView) picker.findViewById(R.id.lv)).getCount());
		// Row 0 is 渠道客户 while the form starts on 直销客户, so the changed text proves the choice came
		// back.
		CrmSteps.clickRow(picker, R.id.lv, 0);
		assertTrue(picker.isFinishing());
		CrmSteps.giveBack(add, picker);
		assertEquals("渠道客户", CrmSteps.content(add, R.id.comp_type));
	}

	@Test
	public void listLoadsTheNextPageFromItsFooter() {
		SDMainActivity home = CrmSteps.crmTab(server);
		SDCustomerListActivity list = null;
		// Eleven customers is one more than the 10 rows the first page shows, which leaves exactly
		// one for the footer to load.
		for (int i = 1; i <= 11; i++) {
			list = CrmSteps.addCustomer(home, "客户" + i);
		}
		ListView rows = (ListView) list.findViewById(R.id.lvXList);
		// getCount includes header and footer views, so they are subtracted to count data rows
		// only.
		int headers = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
		assertEquals(10, rows.getCount() - headers);
		// The last adapter position is the footer.
		View footer = rows.getAdapter().getView(rows.getCount() - 1, null, rows);
		footer.performClick();
		AppDriver.pass(1000);
		assertEquals(11, rows.getCount() - headers);
		assertEquals(11, server.records("cusCompany").size());
		AppDriver.pullDown(rows);
		// Pulling down reloads from the first page, so the list is back to 10 rows although the
		// server holds 11.
		assertEquals(10, rows.getCount() - headers);
	}
}
