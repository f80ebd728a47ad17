package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CircleShareTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A share written to a circle is kept, shows in the circle, and takes a like and a reply. */
	@Test
	public void sharesToCircleAndReplies() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, "今天签下了大单");
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1000);
		List<Map<String, Object>> shares = server.records("share");
		assertEquals(1, shares.size());
		assertEquals("今天签下了大单", shares.get(0).get("content"));

		ShareActivity list = CircleStart.openCircle(home);
		ListView lv = (ListView) list.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(lv).contains("今天签下了大单"));
		CircleStart.clickRow(list, lv, 0);
		ShareDetailActivity detail = AppDriver.follow(list, ShareDetailActivity.class);
		AppDriver.pass(500);
		ListView detailList = (ListView) detail.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(detailList).contains("今天签下了大单"));
		detail.headerView.findViewById(R.id.ll_praise).performClick();
		AppDriver.pass(500);
		assertEquals(1, server.records("like").size());
		AppDriver.click(detail, R.id.ll_reply);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "恭喜");
		CircleStart.clickTitleRight(reply);
		AppDriver.pass(1000);
		List<Map<String, Object>> replies = server.records("reply");
		assertEquals(1, replies.size());
		assertEquals("恭喜", replies.get(0).get("content"));
		assertEquals(String.valueOf(shares.get(0).get("id")), String.valueOf(replies.get(0).get("bid")));
	}

	/** Eleven shares in a circle: 查看更多 adds the oldest below the first page, a pull down shows the first page again. */
	@Test
	public void pagesThroughTheShares() {
		SDMainActivity home = CircleStart.officeTab(server);
		ShareActivity circle = CircleStart.openCircle(home);
		for (int i = 1; i <= 11; i++) {
			SendShareActivity send = CircleStart.newShare(circle);
			CircleStart.pickCircle(send);
			AppDriver.type(send, R.id.et_base_content, "第" + i + "条分享");
			CircleStart.clickTitleRight(send);
			AppDriver.pass(500);
		}
		ListView lv = (ListView) CircleStart.openCircle(home).findViewById(R.id.lv_list);
		int rows = lv.getHeaderViewsCount() + lv.getFooterViewsCount();
		assertEquals(10, lv.getCount() - rows);
		lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
		AppDriver.pass(1000);
		assertEquals(11, lv.getCount() - rows);
		assertTrue(CircleStart.rowsText(lv).contains("第11条分享"));
		assertTrue(CircleStart.rowsText(lv).contains("第1条分享"));
		AppDriver.pullDown(lv);
		assertEquals(10, lv.getCount() - rows);
	}

	/** A share without a circle is refused. */
	@Test
	public void refusesShareWithoutCircle() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		AppDriver.type(send, R.id.et_base_content, "今天签下了大单");
		CircleStart.clickTitleRight(send);
		assertTrue(ShadowToast.showedToast("选择工作圈"));
		assertTrue(server.records("share").isEmpty());
	}
}
