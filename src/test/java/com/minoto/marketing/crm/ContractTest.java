package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.crm.contract.ContractActivity;
import com.minoto.marketing.ui.crm.contract.ContractDetilsActivity;
import com.minoto.marketing.ui.crm.contract.ContractListActivity;
import com.minoto.marketing.ui.crm.contract.PayPlanActivity;
import com.minoto.marketing.ui.crm.contract.PayPlanListActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Sales contracts: CRM tab, 销售, 合同. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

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

	private static ContractListActivity contracts(SDMainActivity home) {
		// Contracts are reached from the sales hub's 合同 entry.
		return MarketSteps.open(MarketSteps.salesHub(home), R.id.contract, ContractListActivity.class);
	}

	private static ContractActivity newContract(ContractListActivity list) {
		CrmSteps.clickTopRight(list, 0);
		CrmSteps.clickMenu("添加");
		return AppDriver.follow(list, ContractActivity.class);
	}

	/** One payment plan row on the plan screen: period (the first of the list), share, amount, today, condition. */
	private static void addPlan(ContractActivity form) {
		AppDriver.click(form, R.id.ll_pay_cycle);
		PayPlanActivity plan = AppDriver.follow(form, PayPlanActivity.class);
		// The period picker is SDCommSelectedActivity, and row 0 takes its first period.
		AppDriver.click(plan, R.id.tad_pay_nper);
		SDCommSelectedActivity periods = AppDriver.follow(plan, SDCommSelectedActivity.class);
		CrmSteps.clickRow(periods, R.id.lv, 0);
		CrmSteps.giveBack(plan, periods);
		// The share and the amount agree with the contract: 50% of 120000 is 60000.
		fill(plan, R.id.tad_pay_scale, "50");
		fill(plan, R.id.tad_pay_money, "60000");
		AppDriver.click(plan, R.id.tad_pay_time);
		// The date dialog is confirmed as it opens, which keeps its preset date.
		MarketSteps.confirmDate();
		fill(plan, R.id.tad_pay_conditions, "签约后付款");
		ViewGroup bar = (ViewGroup) plan.findViewById(R.id.bottom_menu);
		// The last button of the bottom bar adds the entered row to the plan list. The row shows
		// the amount as "60000元".
		bar.getChildAt(bar.getChildCount() - 1).performClick();
		AppDriver.pass(100);
		assertTrue(AppDriver.listShows(plan, R.id.listview, "60000元"));
		// The plan screen is submitted, and its result is handed back to the contract form.
		MarketSteps.submit(plan);
		CrmSteps.giveBack(form, plan);
	}

	/** Adds 华北机电 as customer, then a contract with it and one payment plan; back on the contract list. */
	private ContractListActivity addContract() {
		// Adds 华北机电 first, because the signing company picker takes its row 0.
		SDMainActivity home = MarketSteps.crmTab(server);
		CrmSteps.addCustomer(home, "华北机电");
		ContractActivity form = newContract(contracts(home));
		AppDriver.click(form, R.id.tad_customer_sign_company);
		SDCustomerListAllActivity customers = AppDriver.follow(form, SDCustomerListAllActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(customers, R.id.lvXList, 0);
		CrmSteps.giveBack(form, customers);
		fill(form, R.id.tad_customer_sign_people, "王经理");
		fill(form, R.id.tad_customer_contact, "13900000002");
		fill(form, R.id.tad_constract_title, "机床采购合同");
		fill(form, R.id.tad_constract_content, "三台数控机床");
		fill(form, R.id.tad_constract_money, "120000");
		// The plan is added after the contract money, so 60000 matches the 50% share of 120000.
		addPlan(form);
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("提交成功！"));
		// The list is opened afresh so it reloads with the saved contract.
		return contracts(home);
	}

	@Test
	public void addsContractWithPayPlanAndListsIt() {
		ContractListActivity list = addContract();
		List<Map<String, Object>> saved = server.records("contract");
		assertEquals(1, saved.size());
		Map<String, Object> contract = saved.get(0);
		assertEquals("机床采购合同", contract.get("title"));
		assertEquals("华北机电", contract.get("cusName"));
		// cusId is the id of the customer picked. Both sides go through String.valueOf so a number
		// and its text compare equal.
		assertEquals(String.valueOf(server.records("cusCompany").get(0).get("id")), String.valueOf(contract.get("cusId")));
		List<Map<String, Object>> plans = server.records("contract/backplan");
		assertEquals(1, plans.size());
		// The plan's amount is stored as the text "60000".
		assertEquals("60000", plans.get(0).get("money"));
		AppDriver.screenshot(list, "crm-contract-list");
		assertTrue(AppDriver.listShows(list, R.id.lvXList, "机床采购合同"));
	}

	@Test
	public void contractNeedsEveryField() {
		ContractActivity form = newContract(contracts(MarketSteps.crmTab(server)));
		fill(form, R.id.tad_constract_title, "机床采购合同");
		MarketSteps.submit(form);
		assertTrue(AppDriver.toastShown("请填写完整的信息"));
		// A refused form sends nothing, so no contract record exists.
		assertEquals(0, server.records("contract").size());
	}

	@Test
	public void showsContractDetailAndItsPayPlans() {
		ContractListActivity list = addContract();
		CrmSteps.clickRow(list, R.id.lvXList, 0);
		ContractDetilsActivity detail = AppDriver.follow(list, ContractDetilsActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-contract-detail");
		ViewGroup content = (ViewGroup) detail.getWindow().getDecorView();
		assertTrue(AppDriver.shows(content, "机床采购合同"));
		// The detail shows the money with one decimal: 120000 is typed, and "120000.0元" is shown.
		assertTrue(AppDriver.shows(content, "120000.0元"));
		detail.findViewById(R.id.tad_pay_cycle).performClick();
		PayPlanListActivity plans = AppDriver.follow(detail, PayPlanListActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(plans, "crm-contract-payplans");
		assertTrue(AppDriver.listShows(plans, R.id.listview, "60000"));
	}
}
