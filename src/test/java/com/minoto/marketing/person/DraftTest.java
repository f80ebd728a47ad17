package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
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
public class DraftTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Writes a share in the first circle, leaves it with back and keeps it as a draft. */
	private void keepShareDraft(SDMainActivity home, String text) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_share);
		WorkcircleListActivity circles = AppDriver.follow(home, WorkcircleListActivity.class);
		AppDriver.pass(500);
		PersonStart.clickRow(circles, (ListView) circles.findViewById(R.id.lv_list), 0);
		ShareActivity shares = AppDriver.follow(circles, ShareActivity.class);
		PersonStart.clickRight(shares);
		PersonStart.pickMenu(shares, "添加");
		SendShareActivity send = AppDriver.follow(shares, SendShareActivity.class);
		AppDriver.type(send, R.id.et_base_content, text);
		// Going back with text typed asks whether to keep it, and btn_ok keeps it as a draft.
		send.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		AppDriver.pass(300);
	}

	private SDDraftActivity drafts(SDMainActivity home) {
		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.ll_draft);
		return AppDriver.follow(home, SDDraftActivity.class);
	}

	private static int rows(SDDraftActivity drafts) {
		// This counts every adapter item, including any header or footer the list may hold.
		return ((ListView) drafts.findViewById(R.id.lv)).getAdapter().getCount();
	}

	@Test
	public void opensThenSwipesDraftAway() {
		SDMainActivity home = PersonStart.meTab(server);
		keepShareDraft(home, "明天拜访客户");
		SDDraftActivity drafts = drafts(home);
		ListView list = (ListView) drafts.findViewById(R.id.lv);
		assertEquals(1, rows(drafts));
		PersonStart.clickRow(drafts, list, 0);
		SendShareActivity send = AppDriver.follow(drafts, SendShareActivity.class);
		assertEquals("明天拜访客户", PersonStart.text(send, R.id.et_base_content));

		// The swipe reveals the row's hidden actions. The delete button is child 0 of the row's
		// second child, so a layout change moves it.
		AppDriver.swipeLeft(list.getChildAt(0));
		View button = ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0);
		button.performClick();
		assertEquals(0, rows(drafts));
		// Reopening the drafts screen from home shows the draft is gone from storage, not just
		// from this adapter.
		assertEquals(0, rows(drafts(home)));
	}

	@Test
	public void clearsAllDrafts() {
		SDMainActivity home = PersonStart.meTab(server);
		keepShareDraft(home, "明天拜访客户");
		SDDraftActivity drafts = drafts(home);
		assertEquals(1, rows(drafts));
		PersonStart.clickRight(drafts);
		PersonStart.pickMenu(drafts, "全部删除");
		// Deleting all drafts asks for confirmation first.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertEquals(0, rows(drafts));
		assertEquals(0, rows(drafts(home)));
	}
}
