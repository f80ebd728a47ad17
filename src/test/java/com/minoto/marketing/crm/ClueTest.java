package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.clues.ClueActivity;
import com.minoto.marketing.ui.crm.clues.ClueDetilsActivity;
import com.minoto.marketing.ui.crm.clues.ClueListActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Sales clues: CRM tab, 销售, 线索 — the list, a new clue, its detail. */
@RunWith(RobolectricTestRunner.class)
public class ClueTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static ClueListActivity clueList(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		SDSaleSelectActivity sales = AppDriver.follow(home, SDSaleSelectActivity.class);
		AppDriver.click(sales, R.id.ll_clew);
		ClueListActivity list = AppDriver.follow(sales, ClueListActivity.class);
		AppDriver.pass(500);
		return list;
	}

	private static ClueActivity addScreen(ClueListActivity list) {
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(list, ClueActivity.class);
	}

	@Test
	public void addsClueAndShowsIt() {
		SDMainActivity home = CrmSteps.crmTab(server);
		ClueActivity add = addScreen(clueList(home));
		assertEquals("张三", CrmSteps.content(add, R.id.tad_follow_people));
		CrmSteps.fill(add, R.id.tad_clue_name, "新厂房照明");
		CrmSteps.fill(add, R.id.tad_customer_name, "江南电器");
		CrmSteps.fill(add, R.id.tad_contact, "13900002222");
		CrmSteps.fill(add, R.id.tad_instructions, "展会认识");
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(500);
		assertTrue(AppDriver.toastShown("提交成功！"));

		List<Map<String, Object>> saved = server.records("clue");
		assertEquals(1, saved.size());
		assertEquals("新厂房照明", saved.get(0).get("name"));
		assertEquals("江南电器", saved.get(0).get("cusName"));

		ClueListActivity list = clueList(home);
		assertEquals("新厂房照明", text(list, R.id.title));
		CrmSteps.clickRow(list, R.id.lvXList, 0);
		ClueDetilsActivity detail = AppDriver.follow(list, ClueDetilsActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-clue-detail");
		assertTrue(CrmSteps.shows(detail, "江南电器"));
		assertTrue(CrmSteps.shows(detail, "展会认识"));
	}

	@Test
	public void clueNeedsNameCustomerAndContact() {
		ClueActivity add = addScreen(clueList(CrmSteps.crmTab(server)));
		CrmSteps.fill(add, R.id.tad_customer_name, "江南电器");
		CrmSteps.fill(add, R.id.tad_contact, "13900002222");
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("请填写完整的信息"));
		assertEquals(0, server.records("clue").size());
	}

	/** 查看更多 adds the next page under the rows read so far, and the list stays where the reader was; a filter starts afresh. */
	@Test
	public void loadMoreKeepsTheReadersPlace() {
		for (int i = 1; i <= 11; i++) {
			Map<String, Object> clue = new LinkedHashMap<String, Object>();
			clue.put("name", "线索" + i);
			server.add("clue", clue);
		}
		ClueListActivity list = clueList(CrmSteps.crmTab(server));
		ListView rows = (ListView) list.findViewById(R.id.lvXList);
		int headers = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
		assertEquals(10, rows.getCount() - headers);
		rows.setSelection(8);
		AppDriver.pass(200);
		int first = rows.getFirstVisiblePosition();
		assertTrue(first > 0);
		rows.getAdapter().getView(rows.getCount() - 1, null, rows).performClick();
		AppDriver.pass(500);
		assertEquals(11, rows.getCount() - headers);
		assertEquals(first, rows.getFirstVisiblePosition());
		// a filter chosen after that starts again from its first page
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("我负责");
		AppDriver.pass(500);
		assertEquals(10, rows.getCount() - headers);
	}
}
