package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SDDraftActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.ui.workcircle.WorkcircleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CircleDraftTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A share left unsent is kept as a draft, listed in the drafts of the Me tab, and comes back. */
	@Test
	public void unsentShareComesBackFromDrafts() {
		SDMainActivity home = CircleStart.officeTab(server);
		AppDriver.click(home, R.id.ll_share);
		WorkcircleListActivity circles = AppDriver.follow(home, WorkcircleListActivity.class);
		AppDriver.pass(500);
		CircleStart.clickRow(circles, (ListView) circles.findViewById(R.id.lv_list), 0);
		ShareActivity shares = AppDriver.follow(circles, ShareActivity.class);
		CircleStart.clickTitleRight(shares);
		CircleStart.clickMenu(shares, "添加");
		SendShareActivity send = AppDriver.follow(shares, SendShareActivity.class);
		AppDriver.type(send, R.id.et_base_content, "明天再发的分享");
		send.onBackPressed();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.btn_ok).performClick();
		AppDriver.pass(300);
		assertTrue(send.isFinishing());

		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.ll_draft);
		SDDraftActivity drafts = AppDriver.follow(home, SDDraftActivity.class);
		AppDriver.pass(300);
		ListView list = (ListView) drafts.findViewById(R.id.lv);
		AppDriver.clickRow(list, drafts.getString(R.string.send_share));
		SendShareActivity again = AppDriver.follow(drafts, SendShareActivity.class);
		assertEquals("明天再发的分享", ((EditText) again.findViewById(R.id.et_base_content)).getText().toString());
		assertTrue(server.records("share").isEmpty());
	}
}
