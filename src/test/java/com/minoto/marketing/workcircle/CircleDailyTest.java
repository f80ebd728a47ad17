package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.DailyActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.SendDailyActivity;
import com.minoto.marketing.view.TextAndEditView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * Daily reports from the office tab's 日报.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDailyTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** 办公 tab, 日报: the daily reports. */
	public static DailyActivity openDailies(SDMainActivity home) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_daily);
		DailyActivity dailies = AppDriver.follow(home, DailyActivity.class);
		// Lets the first page load before the list is read.
		AppDriver.pass(500);
		return dailies;
	}

	public static SendDailyActivity writeDaily(DailyActivity dailies) {
		CircleStart.clickTitleRight(dailies);
		CircleStart.clickMenu(dailies, "写日报");
		return AppDriver.follow(dailies, SendDailyActivity.class);
	}

	/** Types into the report's row (0 title, 1 report, 2 plan, 3 suggestion). */
	private static void typeRow(SendDailyActivity send, int row, String text) {
		// The rows sit inside ll_add_container's own ll_center_content. Each row wraps its
		// TextAndEditView as its first child.
		LinearLayout rows = (LinearLayout) send.findViewById(R.id.ll_add_container).findViewById(R.id.ll_center_content);
		TextAndEditView field = (TextAndEditView) ((LinearLayout) rows.getChildAt(row)).getChildAt(0);
		field.getEtInputContent().setText(text);
	}

	/** Picks the colleague as the approver on the contact picker. */
	static void pickApprover(SendDailyActivity send) {
		AppDriver.pickContact(send, send.findViewById(R.id.select_contact), "李四");
	}

	/** Writes a daily report from the office tab, with the colleague as approver, and sends it. */
	public static void sendDaily(SDMainActivity home, String title) {
		SendDailyActivity send = writeDaily(openDailies(home));
		typeRow(send, 0, title);
		typeRow(send, 1, "拜访了三家客户");
		typeRow(send, 2, "跟进报价");
		typeRow(send, 3, "无");
		pickApprover(send);
		// The top-right button sends the report; the pass lets the request reach the server.
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1000);
	}

	/** A daily report written, sent to an approver, listed and read. */
	@Test
	public void writesSendsAndReadsDaily() {
		SDMainActivity home = CircleStart.officeTab(server);
		sendDaily(home, "周一日报");
		List<Map<String, Object>> reports = server.records("report");
		assertEquals(1, reports.size());
		assertEquals("周一日报", reports.get(0).get("title"));
		// commentid stores the approver's id as a string: the second user record, the colleague
		// 李四.
		assertEquals(String.valueOf(server.records("user").get(1).get("id")), reports.get(0).get("commentid"));

		DailyActivity dailies = openDailies(home);
		ListView list = (ListView) dailies.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(list).contains("周一日报"));
		CircleStart.clickRow(dailies, list, 0);
		DailyDetailActivity detail = AppDriver.follow(dailies, DailyDetailActivity.class);
		AppDriver.pass(500);
		assertTrue(CircleStart.rowsText((ListView) detail.findViewById(R.id.lv_list)).contains("拜访了三家客户"));
	}

	/** 查看更多 adds the next page of dailies under the first; pulling down shows the first page again. */
	@Test
	public void pagesThroughTheDailies() {
		SDMainActivity home = CircleStart.officeTab(server);
		sendDaily(home, "第1篇日报");
		// Ten copies of the first report, titled 2 to 11, give eleven in all, one more than a
		// page.
		for (int i = 2; i <= 11; i++) {
			Map<String, Object> report = server.records("report").get(0);
			// The id is dropped so the server assigns each copy a new one.
			report.remove("id");
			report.put("title", "第" + i + "篇日报");
			server.add("report", report);
		}
		ListView list = (ListView) openDailies(home).findViewById(R.id.lv_list);
		// getCount includes the header and footer rows, so they are taken off every count.
		int rows = list.getHeaderViewsCount() + list.getFooterViewsCount();
		assertEquals(10, list.getCount() - rows);
		// The last position is the 查看更多 footer. Clicking it adds the one report left, 10 becoming
		// 11.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		AppDriver.pass(1000);
		assertEquals(11, list.getCount() - rows);
		assertTrue(CircleStart.rowsText(list).contains("第1篇日报"));
		assertTrue(CircleStart.rowsText(list).contains("第11篇日报"));
		// back at the top, the pull-to-refresh header takes no room at rest, and closes after a refresh
		list.setSelection(0);
		AppDriver.pass(100);
		android.view.View header = list.getAdapter().getView(0, null, list);
		// At rest the pull-to-refresh header has no height.
		assertEquals(0, header.getHeight());
		AppDriver.pullDown(list);
		// A refresh reloads only the first page, so the count falls back to 10.
		assertEquals(10, list.getCount() - rows);
		assertEquals(0, header.getLayoutParams().height);
	}

	/** A daily report without a title is refused. */
	@Test
	public void refusesDailyWithoutTitle() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendDailyActivity send = writeDaily(openDailies(home));
		typeRow(send, 1, "拜访了三家客户");
		CircleStart.clickTitleRight(send);
		assertTrue(AppDriver.toastShown("标题不能为空"));
		assertTrue(server.records("report").isEmpty());
	}
}
