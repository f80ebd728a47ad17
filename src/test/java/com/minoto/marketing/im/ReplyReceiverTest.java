package com.minoto.marketing.im;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** ReplySuccessReceiver: a reply sent from a share's detail shows on that detail at once. */
@RunWith(RobolectricTestRunner.class)
public class ReplyReceiverTest {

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
	public void replyShowsOnDetail() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, "今天签下了大单");
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1000);

		ShareActivity list = CircleStart.openCircle(home);
		CircleStart.clickRow(list, (ListView) list.findViewById(R.id.lv_list), 0);
		ShareDetailActivity detail = AppDriver.follow(list, ShareDetailActivity.class);
		AppDriver.pass(500);
		AppDriver.click(detail, R.id.ll_reply);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "恭喜");
		CircleStart.clickTitleRight(reply);
		AppDriver.pass(1000);
		assertEquals(1, server.records("reply").size());
		assertTrue(CircleStart.rowsText((ListView) detail.findViewById(R.id.lv_list)).contains("恭喜"));
	}
}
