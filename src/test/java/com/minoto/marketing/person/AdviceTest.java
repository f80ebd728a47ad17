package com.minoto.marketing.person;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.AdviceActivity;
import com.minoto.marketing.ui.person.AdviceDetilsActivity;
import com.minoto.marketing.ui.person.AdviceListActivity;
import com.minoto.marketing.view.TextAndEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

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
	 * The title bar's right button opens the menu, and 添加 opens the form.
	 */
	private AdviceActivity write(AdviceListActivity list) {
		PersonStart.clickRight(list);
		PersonStart.pickMenu(list, "添加");
		return AppDriver.follow(list, AdviceActivity.class);
	}

	private AdviceListActivity list(SDMainActivity home) {
		// The list is reopened from home each time, so the second call loads what the server now
		// holds.
		AppDriver.click(home, R.id.ll_advice);
		return AppDriver.follow(home, AdviceListActivity.class);
	}

	@Test
	public void writesAdviceThenReadsItInList() {
		SDMainActivity home = PersonStart.meTab(server);
		AdviceActivity write = write(list(home));
		PersonStart.typeField(write, R.id.tad_title, "考勤");
		PersonStart.typeField(write, R.id.tad_content, "希望加上补签");
		PersonStart.clickText(write, "发送");
		assertTrue(AppDriver.toastShown("发送成功！"));
		assertEquals("考勤", server.records("advise").get(0).get("title"));

		AdviceListActivity list = list(home);
		AppDriver.pass(500);
		ListView listView = (ListView) list.findViewById(R.id.list);
		// Header and footer rows are excluded, leaving one row for the one advice written.
		assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
		// Position getHeaderViewsCount() is the first data row. No row view is passed.
		listView.performItemClick(null, listView.getHeaderViewsCount(), 0);
		AdviceDetilsActivity detail = AppDriver.follow(list, AdviceDetilsActivity.class);
		assertEquals("希望加上补签", ((TextAndEditView) detail.findViewById(R.id.tad_content)).getContent());
	}

	@Test
	public void emptyTitleIsRefused() {
		AdviceActivity write = write(list(PersonStart.meTab(server)));
		PersonStart.typeField(write, R.id.tad_content, "希望加上补签");
		PersonStart.clickText(write, "发送");
		assertTrue(AppDriver.toastShown("请填写标题！"));
		// The refused send writes no advise record.
		assertEquals(0, server.records("advise").size());
	}
}
