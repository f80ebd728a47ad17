package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The five tabs: conversations first, then each click shows its own page and hides the last one. */
	@Test
	public void tabsSwitchPages() {
		// Each test registers on its own server, so the same phone number can be reused.
		SDMainActivity home = AccountTest.logIn(AccountTest.register(server, AccountTest.startToLogin(), "13800000011",
				"acme", "zhang", "secret1"), "acme", "zhang", "secret1", SDMainActivity.class);
		// Tags "0" to "4" are the five tabs. Conversations ("0") shows right after login.
		assertTrue(page(home, "0").isVisible());
		AppDriver.click(home, R.id.mb_work_coil);
		assertTrue(page(home, "1").isVisible());
		// Showing a tab hides the page of the last one.
		assertFalse(page(home, "0").isVisible());
		AppDriver.click(home, R.id.mb_me);
		assertTrue(page(home, "4").isVisible());
		assertFalse(page(home, "1").isVisible());
		AppDriver.click(home, R.id.mb_webchat);
		assertTrue(page(home, "0").isVisible());
	}

	/** 张三 writes to 李四 and logs out; 李四 logs in: the conversations tab counts the unread message. */
	@Test
	public void unreadBadgeOnConversationsTab() {
		// 张三 and 李四 are set up under company "beta", and 李四 logs in under it below.
		SDMainActivity home = ChatTest.homeWithColleague(server, "beta");
		ChatTest.sendText(home, "李四", "请回电话");
		// 李四 logs in on the same app, so 张三 must log out first.
		SDLoginActivity login = AccountTest.logOut(home);

		SDMainActivity lisi = AccountTest.logIn(login, "beta", "lisi", "secret2", SDMainActivity.class);
		// Gives the unread message time to arrive before the badge is read.
		AppDriver.pass(500);
		TextView badge = lisi.findViewById(R.id.mb_webchat).findViewById(R.id.unread);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		ListView list = page(lisi, "0").getView().findViewById(R.id.list);
		assertTrue(ChatTest.rowOf(list, "请回电话") >= 0);
	}

	/**
	 * null for a tag with no fragment added.
	 */
	private static Fragment page(SDMainActivity home, String tag) {
		return home.getSupportFragmentManager().findFragmentByTag(tag);
	}
}
