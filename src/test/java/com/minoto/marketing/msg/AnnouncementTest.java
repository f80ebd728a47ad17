package com.minoto.marketing.msg;

import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.announcement.SDAnnouncementActivity;
import com.minoto.marketing.ui.msg.announcement.SDAnnouncementListActivity;
import com.minoto.marketing.ui.msg.announcement.SDSendRangeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {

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
	public void readsAnnouncementAndItsSendRange() {
		SDMainActivity home = MsgStart.home(server);
		// Announcements are written on the company's web back office, not in the app.
		Map<String, Object> ann = new LinkedHashMap<String, Object>();
		ann.put("annTitle", "年会通知");
		ann.put("annDetail", "年会在一月十日举行");
		// Ties the announcement to acme, the first company record.
		ann.put("annCpid", server.records("company").get(0).get("id"));
		ann.put("annDate", "2026-12-01 10:00:00");
		ann.put("Cname", "测试公司");
		ann.put("isRead", 0);
		Map<String, Object> dept = new LinkedHashMap<String, Object>();
		dept.put("dpName", "销售部");
		// The send range screen lists the department names held in dpnames.
		ann.put("dpnames", java.util.Collections.singletonList(dept));
		server.add("announcement", ann);

		// Type 4 is the announcement row, which leads to the announcement list.
		MsgStart.conversationRow(home, 4);
		SDAnnouncementListActivity list = AppDriver.follow(home, SDAnnouncementListActivity.class);
		AppDriver.clickRow((AdapterView<?>) list.findViewById(R.id.lvXList), "年会通知");
		SDAnnouncementActivity detail = AppDriver.follow(list, SDAnnouncementActivity.class);
		// Lets the detail screen load the announcement's text.
		AppDriver.pass(500);
		assertTrue(AppDriver.shows(detail.getWindow().getDecorView(), "年会在一月十日举行"));
		AppDriver.click(detail, R.id.lay_send_range);
		SDSendRangeActivity range = AppDriver.follow(detail, SDSendRangeActivity.class);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) range.findViewById(R.id.list), "销售部"));
	}
}
