package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.SDPurchaseActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.crm.workhouses.SDWorkHousesActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.track.TrackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * Each test starts its own stub server and stops it after, so records never carry over from one
 * test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmTabTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void entriesOpenTheirHubs() {
		SDMainActivity home = CrmSteps.crmTab(server);
		// entries and hubs are parallel arrays: entry i must start hubs[i], so a new entry needs
		// its hub at the same index.
		int[] entries = {R.id.market, R.id.purchase, R.id.sales, R.id.workhouses, R.id.track};
		Class<?>[] hubs = {SDCrmMarketActivity.class, SDPurchaseActivity.class, SDSaleSelectActivity.class,
				SDWorkHousesActivity.class, TrackActivity.class};
		for (int i = 0; i < entries.length; i++) {
			AppDriver.click(home, entries[i]);
			// Only the class name of the started intent is compared; the hub screens themselves
			// are not driven here.
			Intent next = AppDriver.nextStarted(home);
			assertEquals(hubs[i].getName(), next.getComponent().getClassName());
		}
		// The customer circle is followed to its screen instead, so that screen can be captured.
		AppDriver.click(home, R.id.customer_circle);
		SDCustomerActivity customers = AppDriver.follow(home, SDCustomerActivity.class);
		AppDriver.screenshot(customers, "crm-customer-circles");
	}
}
