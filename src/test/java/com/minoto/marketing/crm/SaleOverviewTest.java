package com.minoto.marketing.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.sale.SDPerformanceOverviewActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.crm.sale.SDSalesAnalysisActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** 销售 → 业绩概览 (the money list and the chart page) and 销售分析 (the chance page). */
@RunWith(RobolectricTestRunner.class)
public class SaleOverviewTest {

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
	 * This is the HTML last handed to loadDataWithBaseURL, as Robolectric's shadow records it. The
	 * chart and analysis pages are checked through this text, not by rendering them.
	 */
	private static String html(WebView view) {
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void overviewShowsThisMonthsSales() {
		SDSaleSelectActivity hub = MarketSteps.open(MarketSteps.crmTab(server), R.id.sales, SDSaleSelectActivity.class);
		// a sale report of this month (reports are added on the 业绩指标 screens, see SalePerformanceTest)
		Map<String, Object> sale = new LinkedHashMap<String, Object>();
		sale.put("userId", server.records("user").get(0).get("id"));
		sale.put("cusName", "华北机电");
		// Today's date in yyyy-MM-dd puts the report in the current month, which is the month the
		// overview shows.
		sale.put("pfeTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		sale.put("pfeFinish", 30000);
		sale.put("money", 50000);
		server.add("performance", sale);

		SDPerformanceOverviewActivity overview = MarketSteps.open(hub, R.id.performance_overview,
				SDPerformanceOverviewActivity.class);
		// perf_ok runs the query, and the wait lets the reply arrive before the screen is read.
		AppDriver.click(overview, R.id.perf_ok);
		AppDriver.pass(1000);
		AppDriver.screenshot(overview, "crm-sale-overview");
		// The field shows pfeFinish (30000) as a double, "30000.0", not money (50000).
		assertEquals("30000.0", CrmSteps.text(overview, R.id.money));
		String chart = html((WebView) overview.findViewById(R.id.webView));
		assertTrue(chart, chart.contains("华北机电") && chart.contains("30000"));
	}

	/** The text the spinner shows for its selected entry. */
	private static String picked(SDSalesAnalysisActivity analysis, int id) {
		return ((TextView) ((Spinner) analysis.findViewById(id)).getSelectedView().findViewById(R.id.spinner_text))
				.getText().toString();
	}

	@Test
	public void analysisShowsChances() {
		SDSaleSelectActivity hub = MarketSteps.open(MarketSteps.crmTab(server), R.id.sales, SDSaleSelectActivity.class);
		// a chance and a sale of 张三 this month; of another company; of 张三 last year: the page counts the first ones
		Object acme = server.records("company").get(0).get("id");
		// January 15 of last year is outside both this month and this year on any run date. For
		// example, a run in 2025 gives "2024-01-15 09:00:00".
		String lastYear = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-01-15 09:00:00";
		// Each row holds {companyId, createTime}: our company with no time, company 999, and our
		// company last year. Each row is added as both a chance and a trade, six records in all.
		for (Object[] made : new Object[][] {{acme, null}, {999, null}, {acme, lastYear}}) {
			for (String kind : new String[] {"chance", "trade"}) {
				Map<String, Object> record = new LinkedHashMap<String, Object>();
				record.put("level", "2");
				record.put("state", "已签约");
				record.put("companyId", made[0]);
				// The reference comparison holds because rows one and three hold the very object
				// acme. Records of the other company get user 998.
				record.put("userId", made[0] == acme ? server.records("user").get(0).get("id") : 998);
				if (made[1] != null) record.put("createTime", made[1]);
				server.add(kind, record);
			}
		}
		SDSalesAnalysisActivity analysis = MarketSteps.open(hub, R.id.sales_analysis, SDSalesAnalysisActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(analysis, "crm-sale-analysis");
		// the chances of 全部 (张三 next to pick) in this month, the page the app asked for in its web view
		Calendar now = Calendar.getInstance();
		assertEquals("销售机会", CrmSteps.text(analysis, R.id.tvtTopTitle));
		assertEquals(View.GONE, analysis.findViewById(R.id.tabs).getVisibility());
		assertEquals("全部", picked(analysis, R.id.spinner_chancename));
		Spinner names = analysis.findViewById(R.id.spinner_chancename);
		// Position 0 of the name spinner is 全部, so 张三 has to be at position 1.
		assertTrue(AppDriver.shows(names.getAdapter().getView(1, null, names), "张三"));
		assertEquals(String.valueOf(now.get(Calendar.YEAR)), picked(analysis, R.id.spinner_chanceyear));
		assertEquals((now.get(Calendar.MONTH) + 1) + "月", picked(analysis, R.id.spinner_chancemonth));
		// the three stand in one line
		assertEquals(names.getTop(), analysis.findViewById(R.id.spinner_chancemonth).getTop());
		String page = html((WebView) analysis.findViewById(R.id.analysis_webView));
		// Level 2 is counted once: of the six records, only this month's chance of our company is
		// counted.
		assertTrue(page, page.contains("商机分析") && page.contains("<td>2</td><td>1</td>"));
		// 客户情况: the year's filter instead, and that page
		CrmSteps.clickTopRight(analysis, 0);
		CrmSteps.clickMenu("客户情况");
		AppDriver.pass(500);
		assertEquals("客户情况", CrmSteps.text(analysis, R.id.tvtTopTitle));
		assertEquals(View.GONE, analysis.findViewById(R.id.tabs2).getVisibility());
		assertEquals(String.valueOf(now.get(Calendar.YEAR)), picked(analysis, R.id.spinner_year));
		page = html((WebView) analysis.findViewById(R.id.analysis_webView));
		// 已签约 is counted once: the other company's records and last year's are left out.
		assertTrue(page, page.contains("销售情况") && page.contains("<td>已签约</td><td>1</td>"));
	}
}
