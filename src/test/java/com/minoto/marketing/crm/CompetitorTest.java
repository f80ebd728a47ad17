package com.minoto.marketing.crm;

import static com.minoto.marketing.crm.CrmSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorAddActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorContactAddActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorContactDetailActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorContactListActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorDetailActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorListActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetitionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * Competitors and their contacts, from the CRM tab's 市场 hub and its 竞争 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitorTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		CrmSteps.seedDictionary(server);
		String[][] entries = {{"crm_rival_type", "强劲", "1"}, {"crm_rival_scale", "大型", "1"}};
		for (String[] e : entries) {
			Map<String, Object> entry = new HashMap<String, Object>();
			entry.put("dictCode", e[0]);
			entry.put("dictName", e[1]);
			entry.put("dictValue", e[2]);
			server.add("dictionary", entry);
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private SDCrmCompetitionActivity hub() {
		return MarketSteps.open(MarketSteps.marketHub(CrmSteps.crmTab(server)), R.id.market_competition,
				SDCrmCompetitionActivity.class);
	}

	private static SDCrmCompetiorListActivity competitors(SDCrmCompetitionActivity hub) {
		AppDriver.click(hub, R.id.laycompetitor);
		SDCrmCompetiorListActivity list = AppDriver.follow(hub, SDCrmCompetiorListActivity.class);
		AppDriver.pass(500);
		return list;
	}

	private static SDCrmCompetiorListActivity addCompetitor(SDCrmCompetitionActivity hub, String name) {
		SDCrmCompetiorListActivity list = competitors(hub);
		CrmSteps.clickTopRight(list, 0);
		SDCrmCompetiorAddActivity add = AppDriver.follow(list, SDCrmCompetiorAddActivity.class);
		CrmSteps.editRow(add, R.id.layName, name);
		CrmSteps.editRow(add, R.id.layManager, "王经理");
		CrmSteps.editRow(add, R.id.layPhone, "01066668888");
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(500);
		assertTrue(AppDriver.toastShown("添加成功"));
		list.onRefresh(); // back on the list, pulled down
		AppDriver.pass(500);
		return list;
	}

	@Test
	public void addsCompetitorShowsAndMarksIt() {
		SDCrmCompetiorListActivity list = addCompetitor(hub(), "宏远照明");
		List<Map<String, Object>> saved = server.records("competition");
		assertEquals(1, saved.size());
		assertEquals("宏远照明", saved.get(0).get("name"));
		assertEquals("王经理", saved.get(0).get("manager"));
		assertEquals("1", String.valueOf(saved.get(0).get("competitiveness")));
		assertEquals("宏远照明", text(list, R.id.tvCompanyName));
		assertEquals("强劲", text(list, R.id.tvStatus));

		CrmSteps.clickRow(list, R.id.lvXList, 0);
		SDCrmCompetiorDetailActivity detail = AppDriver.follow(list, SDCrmCompetiorDetailActivity.class);
		AppDriver.pass(300);
		AppDriver.screenshot(detail, "crm-competitor-detail");
		assertEquals("宏远照明", text(detail, R.id.tvDetailName));
		AppDriver.click(detail, R.id.btnInterest);
		AppDriver.pass(300);
		assertTrue(AppDriver.toastShown("关注成功"));
		assertEquals("1", String.valueOf(server.records("competition").get(0).get("focus")));
		assertEquals("取消关注", text(detail, R.id.btnInterest));
		// the list (CompetiorUpdateReceiver) takes the new mark from the detail's broadcast
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_attention).getVisibility());
	}

	@Test
	public void competitorNeedsName() {
		SDCrmCompetiorListActivity list = competitors(hub());
		CrmSteps.clickTopRight(list, 0);
		SDCrmCompetiorAddActivity add = AppDriver.follow(list, SDCrmCompetiorAddActivity.class);
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("活动名称不能为空"));
		assertEquals(0, server.records("competition").size());
	}

	@Test
	public void addsContactAndShowsIt() {
		SDCrmCompetitionActivity hub = hub();
		addCompetitor(hub, "宏远照明");
		AppDriver.click(hub, R.id.laycompetitioninfo);
		SDCrmCompetiorContactListActivity contacts = AppDriver.follow(hub, SDCrmCompetiorContactListActivity.class);
		AppDriver.pass(300);
		CrmSteps.clickTopRight(contacts, 0);
		SDCrmCompetiorContactAddActivity add = AppDriver.follow(contacts, SDCrmCompetiorContactAddActivity.class);
		CrmSteps.clickTopRight(add, 0);
		assertTrue(AppDriver.toastShown("姓名不能为空"));
		CrmSteps.editRow(add, R.id.layName, "李明");
		CrmSteps.editRow(add, R.id.layContactInfo, "13911112222");
		CrmSteps.editRow(add, R.id.layPosition, "销售总监");
		AppDriver.click(add, R.id.layCompany);
		SDCrmCompetiorListActivity pick = AppDriver.follow(add, SDCrmCompetiorListActivity.class);
		AppDriver.pass(500);
		CrmSteps.clickRow(pick, R.id.lvXList, 0);
		CrmSteps.giveBack(add, pick);
		CrmSteps.clickTopRight(add, 0);
		AppDriver.pass(500);

		List<Map<String, Object>> saved = server.records("competition/contact");
		assertEquals(1, saved.size());
		assertEquals("李明", saved.get(0).get("contactName"));
		assertEquals(String.valueOf(server.records("competition").get(0).get("id")),
				String.valueOf(saved.get(0).get("competitionId")));

		AppDriver.click(hub, R.id.laycompetitioninfo);
		contacts = AppDriver.follow(hub, SDCrmCompetiorContactListActivity.class);
		AppDriver.pass(500);
		assertTrue(text(contacts, R.id.tvCompanyName).startsWith("李明/"));
		CrmSteps.clickRow(contacts, R.id.lvXList, 0);
		SDCrmCompetiorContactDetailActivity detail = AppDriver.follow(contacts, SDCrmCompetiorContactDetailActivity.class);
		AppDriver.pass(500);
		AppDriver.screenshot(detail, "crm-competitor-contact-detail");
		assertEquals("李明", text(detail, R.id.tvname));
		assertTrue(CrmSteps.shows(detail, "宏远照明"));
		assertTrue(CrmSteps.shows(detail, "销售总监"));
	}

	/** A WeChat id past 20 characters is refused and the editor goes back to what it held. */
	@Test
	public void contactWechatPastTwentyIsRefused() {
		SDCrmCompetitionActivity hub = hub();
		AppDriver.click(hub, R.id.laycompetitioninfo);
		SDCrmCompetiorContactListActivity contacts = AppDriver.follow(hub, SDCrmCompetiorContactListActivity.class);
		AppDriver.pass(300);
		CrmSteps.clickTopRight(contacts, 0);
		SDCrmCompetiorContactAddActivity add = AppDriver.follow(contacts, SDCrmCompetiorContactAddActivity.class);
		AppDriver.click(add, R.id.layWeixin);
		SDCrmEditTextActivity editor = AppDriver.follow(add, SDCrmEditTextActivity.class);
		AppDriver.type(editor, R.id.edValue, "wechat_id_of_21_chars");
		assertTrue(AppDriver.toastShown("微信长度最长不能超过20个字符"));
		assertEquals("", text(editor, R.id.edValue));
	}
}
