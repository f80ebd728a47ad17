package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.chance.ChanceActivity;
import com.minoto.marketing.ui.crm.chance.ChanceDetilsActivity;
import com.minoto.marketing.ui.crm.chance.ChanceListActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Sales chances: CRM tab, 销售, 机会 — the list, a new chance, its detail. */
@RunWith(RobolectricTestRunner.class)
public class ChanceTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The customer status and rank entries that addCustomer picks from.
		CrmSteps.seedDictionary(server);
		// Stages are added in this order, so 需求确认 has dictValue "0" and is the first row the stage
		// picker shows.
		String[] stages = {"需求确认", "初步接触"};
		for (int value = 0; value < stages.length; value++) {
			Map<String, Object> stage = new HashMap<String, Object>();
			stage.put("dictCode", "crm_opportunities_sale_stage");
			stage.put("dictName", stages[value]);
			stage.put("dictValue", String.valueOf(value)); // the stages count from 0; the chance keeps value + 1 as its level
			server.add("dictionary", stage);
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Opens the chance list from the home screen's 销售 entry. The 500 ms let the list load from the
	 * server.
	 */
	static ChanceListActivity chanceList(SDMainActivity home) {
		AppDriver.click(home, R.id.sales);
		SDSaleSelectActivity sales = AppDriver.follow(home, SDSaleSelectActivity.class);
		AppDriver.click(sales, R.id.ll_chance);
		ChanceListActivity list = AppDriver.follow(sales, ChanceListActivity.class);
		AppDriver.pass(500);
		return list;
	}

	private static ChanceActivity addScreen(ChanceListActivity list) {
		// The list's first top-right button opens a popup menu, and its 添加 item opens the add
		// screen.
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(list, ChanceActivity.class);
	}

	@Test
	public void addsChanceAndShowsIt() {
		SDMainActivity home = CrmSteps.crmTab(server);
		// The customer must exist before the chance form's customer picker opens. It is the only
		// customer, so it is row 0 there.
		CrmSteps.addCustomer(home, "华北机电");
		ChanceActivity add = addScreen(chanceList(home));
		CrmSteps.fill(add, R.id.tad_chance_title, "机电改造");
		CrmSteps.fill(add, R.id.tad_contact, "13900001111");
		CrmSteps.fill(add, R.id.tad_instructions, "年底采购");
		AppDriver.click(add, R.id.tad_customer_name);
		SDCustomerListAllActivity customers = AppDriver.follow(add, SDCustomerListAllActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(customers, R.id.lvXList, 0);
		CrmSteps.giveBack(add, customers);
		CrmSteps.pick(add, R.id.tad_sale_phase);
		assertEquals("华北机电", CrmSteps.content(add, R.id.tad_customer_name));
		assertEquals("需求确认", CrmSteps.content(add, R.id.tad_sale_phase)); // the first stage picked
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(500);
		assertTrue(AppDriver.toastShown("提交成功！"));

		List<Map<String, Object>> saved = server.records("chance");
		assertEquals(1, saved.size());
		assertEquals("机电改造", saved.get(0).get("name"));
		assertEquals("华北机电", saved.get(0).get("cusName"));
		// The level is the picked stage's dictValue plus one: 需求确认 has "0", so the chance stores
		// 1.
		assertEquals("1", String.valueOf(saved.get(0).get("level")));

		// The list is opened again so it reloads and shows the saved chance.
		ChanceListActivity list = chanceList(home);
		assertEquals("机电改造", text(list, R.id.title));
		CrmSteps.clickRow(list, R.id.list, 0);
		ChanceDetilsActivity detail = AppDriver.follow(list, ChanceDetilsActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-chance-detail");
		assertTrue(CrmSteps.shows(detail, "机电改造"));
		assertTrue(CrmSteps.shows(detail, "需求确认"));
		assertTrue(CrmSteps.shows(detail, "年底采购"));
		// the header shows the chance's rows, not the rows a chance never fills (remark, copy-to, voice)
		android.view.View decor = detail.getWindow().getDecorView();
		assertTrue(AppDriver.find(decor, "机电改造").isShown());
		for (String unfilled : new String[]{"备注：", "0位同事", "播放语音"}) {
			android.view.View row = AppDriver.find(decor, unfilled);
			// A row that is absent and a row that is hidden both pass.
			assertTrue(unfilled, row == null || !row.isShown());
		}
	}

	@Test
	public void chanceNeedsEveryField() {
		// Only the title is filled, so the customer, contact, stage and instructions are left
		// empty.
		ChanceActivity add = addScreen(chanceList(CrmSteps.crmTab(server)));
		CrmSteps.fill(add, R.id.tad_chance_title, "机电改造");
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("请填写完整的信息"));
		// A refused form sends nothing, so no chance record exists.
		assertEquals(0, server.records("chance").size());
	}
}
