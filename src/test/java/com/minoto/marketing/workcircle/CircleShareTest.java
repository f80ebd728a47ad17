package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDAtMeInWorkActivity;
import com.minoto.marketing.ui.msg.SDAtToMeInReplyActivity;
import com.minoto.marketing.ui.msg.SDWorkReminderActivity;
import com.minoto.marketing.ui.person.SDPersonInfoDetailActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

	/** Names the colleague with the @ button, after the text typed. */
	private static void at(Activity form, String name) {
		EditText box = (EditText) form.findViewById(R.id.et_base_content);
		box.requestFocus();
		AppDriver.pickContact(form, form.findViewById(R.id.iv_at), name);
		// the picked name stands in the box as a tag that takes room
		ImageSpan[] tags = box.getText().getSpans(0, box.length(), ImageSpan.class);
		assertTrue(tags[tags.length - 1].getDrawable().getBounds().width() > 0);
	}

	/** Writes the text to the first circle and sends it. */
	private static void share(SDMainActivity home, String text) {
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, text);
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1000);
	}

	/** Office tab, 工作提醒, the row at the position: the texts of the list it opens. */
	private static String reminders(SDMainActivity home, int row, Class<? extends Activity> screen) {
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_work);
		SDWorkReminderActivity reminders = AppDriver.follow(home, SDWorkReminderActivity.class);
		CircleStart.clickRow(reminders, (ListView) reminders.findViewById(R.id.lvWorkReminder), row);
		Activity list = AppDriver.follow(reminders, screen);
		AppDriver.pass(800);
		return CircleStart.rowsText((ListView) list.findViewById(R.id.lvXList));
	}

	/** A share written to a circle, naming 李四, is kept, shows in the circle, takes a like and a reply naming him, and both are on 李四's @ lists. */
	@Test
	public void sharesToCircleAndReplies() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, "今天签下了大单");
		at(send, "李四");
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1000);
		List<Map<String, Object>> shares = server.records("share");
		assertEquals(1, shares.size());
		assertEquals("今天签下了大单@李四", shares.get(0).get("content"));

		ShareActivity list = CircleStart.openCircle(home);
		ListView lv = (ListView) list.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(lv).contains("今天签下了大单"));
		CircleStart.clickRow(list, lv, 0);
		ShareDetailActivity detail = AppDriver.follow(list, ShareDetailActivity.class);
		AppDriver.pass(500);
		ListView detailList = (ListView) detail.findViewById(R.id.lv_list);
		assertTrue(CircleStart.rowsText(detailList).contains("今天签下了大单"));
		Spanned shown = (Spanned) ((TextView) detail.headerView.findViewById(R.id.tv_share_content)).getText();
		ClickableSpan named = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
		assertEquals("@李四", shown.subSequence(shown.getSpanStart(named), shown.getSpanEnd(named)).toString());
		detail.headerView.findViewById(R.id.ll_praise).performClick();
		AppDriver.pass(500);
		assertEquals(1, server.records("like").size());
		AppDriver.click(detail, R.id.ll_reply);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "恭喜");
		at(reply, "李四");
		CircleStart.clickTitleRight(reply);
		AppDriver.pass(1000);
		List<Map<String, Object>> replies = server.records("reply");
		assertEquals(1, replies.size());
		assertEquals("恭喜@李四", replies.get(0).get("content"));
		assertEquals(String.valueOf(shares.get(0).get("id")), String.valueOf(replies.get(0).get("bid")));
		assertTrue(CircleStart.rowsText(detailList).contains("恭喜"));

		SDMainActivity lisi = ApprovalSteps.logIn(ApprovalSteps.loginScreen(home), "lisi", "secret2");
		assertTrue(reminders(lisi, 1, SDAtToMeInReplyActivity.class).contains("恭喜"));
		assertTrue(reminders(lisi, 2, SDAtMeInWorkActivity.class).contains("今天签下了大单"));
	}

	/** Eleven shares in a circle (one sent, ten more kept by the back end): 查看更多 adds the oldest below the first page, a pull down shows the first page again. */
	@Test
	public void pagesThroughTheShares() {
		SDMainActivity home = CircleStart.officeTab(server);
		share(home, "第1条分享");
		for (int i = 2; i <= 11; i++) {
			Map<String, Object> share = server.records("share").get(0);
			share.remove("id");
			share.put("content", "第" + i + "条分享");
			server.add("share", share);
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

	/** The writer's head in a share opens his profile; 分享 lists his share, and again when picked a second time. */
	@Test
	public void profileListsTheShares() {
		SDMainActivity home = CircleStart.officeTab(server);
		share(home, "今天签下了大单");
		ShareActivity list = CircleStart.openCircle(home);
		CircleStart.clickRow(list, (ListView) list.findViewById(R.id.lv_list), 0);
		ShareDetailActivity detail = AppDriver.follow(list, ShareDetailActivity.class);
		AppDriver.pass(500);
		detail.headerView.findViewById(R.id.iv_header_img).performClick();
		SDPersonInfoDetailActivity profile = AppDriver.follow(detail, SDPersonInfoDetailActivity.class);
		AppDriver.pass(500);
		ListView rows = (ListView) profile.findViewById(R.id.lvXList);
		assertTrue(CircleStart.rowsText(rows).contains("今天签下了大单"));
		assertTrue(AppDriver.shows(profile.findViewById(R.id.layAll), "全部"));
		for (int pick = 0; pick < 2; pick++) {
			profile.findViewById(R.id.layAll).performClick();
			PopupWindow types = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			types.getContentView().findViewById(R.id.layshare).performClick();
			AppDriver.pass(500);
			assertTrue(CircleStart.rowsText(rows).contains("今天签下了大单"));
		}
	}

	/** A share without a circle is refused. */
	@Test
	public void refusesShareWithoutCircle() {
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		AppDriver.type(send, R.id.et_base_content, "今天签下了大单");
		CircleStart.clickTitleRight(send);
		assertTrue(AppDriver.toastShown("选择工作圈"));
		assertTrue(server.records("share").isEmpty());
	}
}
