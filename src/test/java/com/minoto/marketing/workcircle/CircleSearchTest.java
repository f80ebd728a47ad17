package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.BaseSearchActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.DailyActivity;
import com.minoto.marketing.ui.workcircle.SendDailyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * The search reached from the dailies' menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The dailies' 查找 finds the reports whose title holds the typed words. */
	@Test
	public void findsDailyByTitle() {
		SDMainActivity home = CircleStart.officeTab(server);
		CircleDailyTest.sendDaily(home, "周一日报");
		CircleDailyTest.sendDaily(home, "周二日报");
		// Home still shows the office tab after sendDaily, so the 日报 row is reached without the
		// tab click.
		AppDriver.click(home, R.id.ll_daily);
		DailyActivity dailies = AppDriver.follow(home, DailyActivity.class);
		AppDriver.pass(500);
		CircleStart.clickTitleRight(dailies);
		CircleStart.clickMenu(dailies, "查找");
		BaseSearchActivity search = AppDriver.follow(dailies, BaseSearchActivity.class);
		EditText query = (EditText) search.findViewById(R.id.query);
		query.setText("周二");
		// Acts as the keyboard's search key. Only this runs the query.
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppDriver.pass(1000);
		String found = CircleStart.rowsText((ListView) search.findViewById(R.id.list));
		assertTrue(found.contains("周二日报"));
		// Both titles end in 日报, so this shows the match is on the typed words, not any shared
		// part.
		assertFalse(found.contains("周一日报"));
	}
}
