package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.market.SDCrmProductListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 市场 → 产品: the company's products, filtered by product line (title menu). */
@RunWith(RobolectricTestRunner.class)
public class MarketProductTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Product lines and products are kept by the company's back office; no screen of the app adds them. */
	private void seed(String kind, Object... fields) {
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		for (int i = 0; i < fields.length; i += 2) {
			record.put((String) fields[i], fields[i + 1]);
		}
		server.add(kind, record);
	}

	@Test
	public void listsProductsByLine() {
		seed("dictionary", "dictCode", "crm_productline", "dictName", "泵类", "dictValue", "1");
		seed("dictionary", "dictCode", "crm_productline", "dictName", "阀类", "dictValue", "2");
		for (int i = 1; i <= 10; i++) {
			seed("product", "name", "泵" + i, "price", 100, "unit", "台", "productLine", "1");
		}
		seed("product", "name", "离心泵", "price", 1200, "unit", "台", "productLine", "1");
		seed("product", "name", "闸阀", "price", 300, "unit", "个", "productLine", "2");
		SDCrmProductListActivity products = MarketSteps.open(MarketSteps.marketHub(MarketSteps.crmTab(server)),
				R.id.market_product, SDCrmProductListActivity.class);
		AppDriver.screenshot(products, "crm-market-products");
		assertTrue(AppDriver.listShows(products, R.id.lvXList, "离心泵"));
		assertTrue(AppDriver.listShows(products, R.id.lvXList, "¥300.0/个"));

		AppDriver.click(products, R.id.tvtTopTitle);
		CrmSteps.clickMenu("泵类");
		AppDriver.pass(500);
		assertTrue(AppDriver.listShows(products, R.id.lvXList, "离心泵"));
		assertFalse(AppDriver.listShows(products, R.id.lvXList, "闸阀"));
		// 查看更多 adds the line's next page under the first
		ListView list = (ListView) products.findViewById(R.id.lvXList);
		int rows = list.getHeaderViewsCount() + list.getFooterViewsCount();
		assertEquals(10, list.getCount() - rows);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		AppDriver.pass(500);
		assertEquals(11, list.getCount() - rows);
		assertTrue(AppDriver.listShows(products, R.id.lvXList, "离心泵"));
	}
}
