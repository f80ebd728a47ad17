package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.ui.workcircle.WorkcircleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CircleListTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The office tab's share entry lists the company's circles; a circle opens its shares. */
	@Test
	public void listsCirclesAndOpensOne() {
		SDMainActivity home = CircleStart.officeTab(server);
		AppDriver.click(home, R.id.ll_share);
		WorkcircleListActivity circles = AppDriver.follow(home, WorkcircleListActivity.class);
		AppDriver.pass(500);
		ListView list = (ListView) circles.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(list).contains("全公司"));
		CircleStart.clickRow(circles, list, 0);
		ShareActivity shares = AppDriver.follow(circles, ShareActivity.class);
		AppDriver.pass(500);
		assertTrue(CircleStart.shownText(shares.getWindow().getDecorView()).contains("全公司"));
	}
}
