package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.home.SearchContactActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * Search runs against the back end that each test starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Search on the contacts tab finds the colleague by name; the colleague without a phone can't be called. */
	@Test
	public void searchFindsColleagueWithoutPhone() {
		SDMainActivity home = ChatTest.homeWithColleague(server);
		AppDriver.click(home, R.id.mb_work_coil);
		// Tag "1" is the contacts tab. The first child of its llRight opens the search.
		ViewGroup right = ChatTest.page(home, "1").getView().findViewById(R.id.llRight);
		right.getChildAt(0).performClick();
		SearchContactActivity search = AppDriver.follow(home, SearchContactActivity.class);
		AppDriver.type(search, R.id.query, "李");
		// Gives the search time to fill the list.
		AppDriver.pass(300);
		ListView list = search.findViewById(R.id.list);
		// Only 李四 matches "李", so 张三 must not show.
		assertEquals(1, list.getAdapter().getCount());
		int row = ChatTest.rowOf(list, "李四");
		assertTrue(row >= 0);
		PersonalInfoActivity info = ChatTest.openRow(search, list, row, PersonalInfoActivity.class);
		assertEquals("李四", ((TextView) info.findViewById(R.id.info_userName)).getText().toString());
		AppDriver.click(info, R.id.send_phone);
		// Without a phone number the button shows a toast and does not call.
		assertTrue(AppDriver.toastShown("该同事未录入电话"));
	}
}
