package com.minoto.marketing.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.msg.SDSelectDpActivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeAddAtivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeDetailActivity;
import android.widget.TextView;
import android.view.ViewGroup;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeListActivity;
import com.minoto.marketing.view.TextAndEditView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TeamNoticeTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The notices screen that the last form was opened from. */
	private SDTeamNoticeListActivity list;

	/** Home, the notices row, the menu's "添加": the form of a new notice. */
	private SDTeamNoticeAddAtivity openAdd(SDMainActivity home) {
		MsgStart.conversationRow(home, 2);
		list = AppDriver.follow(home, SDTeamNoticeListActivity.class);
		MsgStart.menu(list, 0);
		return AppDriver.follow(list, SDTeamNoticeAddAtivity.class);
	}

	/** Fills a notice for li (李四) and sends it. */
	private SDTeamNoticeAddAtivity send(SDMainActivity home, boolean confirm) {
		SDTeamNoticeAddAtivity add = openAdd(home);
		((TextAndEditView) add.findViewById(R.id.teNoticeTitle)).setValue("周五开会");
		((TextAndEditView) add.findViewById(R.id.teNoticeContent)).setValue("下午三点会议室");
		AppDriver.pickContact(add, add.findViewById(R.id.tvsendscope), "李四");
		if (confirm) {
			AppDriver.click(add, R.id.tvifconfirm);
		}
		MsgStart.clickText(add, add.getString(R.string.send));
		AppDriver.pass(1000);
		return add;
	}

	/** Home, the notices row, the notice 周五开会: its detail. */
	private static SDTeamNoticeDetailActivity opened(SDMainActivity home) {
		MsgStart.conversationRow(home, 2);
		SDTeamNoticeListActivity list = AppDriver.follow(home, SDTeamNoticeListActivity.class);
		AppDriver.clickRow((AdapterView<?>) list.findViewById(R.id.lvXList), "周五开会");
		SDTeamNoticeDetailActivity detail = AppDriver.follow(list, SDTeamNoticeDetailActivity.class);
		AppDriver.pass(500);
		return detail;
	}

	/** The detail's count of readers (or confirmers) of those it was sent to, as "n/total". */
	private static String count(SDTeamNoticeDetailActivity detail) {
		return ((TextView) detail.headerView.findViewById(R.id.tv_cc_count)).getText().toString();
	}

	@Test
	public void sendsNoticeToColleague() {
		SDMainActivity zhang = MsgStart.home(server);
		SDTeamNoticeAddAtivity add = send(zhang, false);
		List<Map<String, Object>> notices = server.records("notice");
		assertEquals(1, notices.size());
		assertEquals("周五开会", notices.get(0).get("title"));
		assertEquals(String.valueOf(server.records("user").get(1).get("id")), String.valueOf(notices.get(0).get("ids")));
		assertTrue(add.isFinishing());
		// The sent tab lists it.
		AppDriver.click(list, R.id.btnMySend);
		AppDriver.pass(500);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) list.getSupportFragmentManager().getFragments().get(1).getView()
				.findViewById(R.id.lvXList), "周五开会"));
		// 李四 reads it: one reader of the one it was sent to.
		assertEquals("1/1", count(opened(MsgStart.logIn(AccountTest.logOut(zhang), "li", "secret2"))));
	}

	/** 李四's 我收到的 shows ten: 查看更多 adds the 11th under them, pulling down shows the first ten afresh. */
	@Test
	public void pagesThroughReceivedNotices() {
		SDMainActivity zhang = MsgStart.home(server);
		send(zhang, false);
		for (int i = 2; i <= 11; i++) {
			addNotice("通知" + i);
		}
		SDMainActivity li = MsgStart.logIn(AccountTest.logOut(zhang), "li", "secret2");
		MsgStart.conversationRow(li, 2);
		SDTeamNoticeListActivity notices = AppDriver.follow(li, SDTeamNoticeListActivity.class);
		AppDriver.pass(500);
		ListView received = (ListView) notices.getSupportFragmentManager().getFragments().get(0).getView()
				.findViewById(R.id.lvXList);
		int rows = received.getHeaderViewsCount() + received.getFooterViewsCount();
		assertEquals(10, received.getCount() - rows);
		received.getAdapter().getView(received.getCount() - 1, null, received).performClick();
		AppDriver.pass(1000);
		assertEquals(11, received.getCount() - rows);
		assertTrue(MsgStart.rowsHold(received, "周五开会"));
		addNotice("盘点第2次");
		received.setSelection(0);
		AppDriver.pullDown(received);
		assertEquals(10, received.getCount() - rows);
		assertTrue(MsgStart.rowsHold(received, "盘点第2次"));
	}

	/** The first notice again under another title, as if sent later. */
	private void addNotice(String title) {
		Map<String, Object> notice = server.records("notice").get(0);
		notice.remove("id");
		notice.put("title", title);
		server.add("notice", notice);
	}

	@Test
	public void colleagueReadsConfirmsAndReplies() {
		SDMainActivity zhang = MsgStart.home(server);
		send(zhang, true);
		SDMainActivity home = MsgStart.logIn(AccountTest.logOut(zhang), "li", "secret2");
		SDTeamNoticeDetailActivity detail = opened(home);
		assertTrue(AppDriver.shows(detail.getWindow().getDecorView(), "下午三点会议室"));
		assertEquals("0/1", count(detail));
		AppDriver.click(detail, R.id.ibtnComfrim);
		AppDriver.pass(500);
		assertEquals("已确认", ((TextView) detail.findViewById(R.id.ibtnComfrim_tv)).getText().toString());
		String li = String.valueOf(server.records("user").get(1).get("id"));
		assertTrue(String.valueOf(server.records("notice").get(0).get("confirmUids")).contains(li));
		assertEquals("1/1", count(opened(home)));

		AppDriver.click(detail, R.id.ll_reply);
		SendReplyActivity reply = AppDriver.follow(detail, SendReplyActivity.class);
		AppDriver.type(reply, R.id.et_base_content, "收到");
		ViewGroup right = (ViewGroup) reply.findViewById(R.id.llRight);
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(1500);
		Map<String, Object> saved = server.records("reply").get(0);
		assertEquals("收到", saved.get("content"));
		assertEquals(String.valueOf(server.records("notice").get(0).get("id")), String.valueOf(saved.get("bid")));
	}

	@Test
	public void sendsNoticeToADepartment() {
		SDTeamNoticeAddAtivity add = openAdd(MsgStart.home(server));
		((TextAndEditView) add.findViewById(R.id.teNoticeTitle)).setValue("销售例会");
		((TextAndEditView) add.findViewById(R.id.teNoticeContent)).setValue("周一九点");
		AppDriver.click(add, R.id.tvsendscope);
		Intent asked = AppDriver.nextStarted(add);
		SDSelectContactActivity select = AppDriver.open(SDSelectContactActivity.class, asked);
		// no empty first row of an avatar and a checkbox
		AppDriver.pass(300);
		ListView contacts = (ListView) select.findViewById(R.id.list);
		assertFalse(contacts.getChildAt(contacts.getHeaderViewsCount()).findViewById(R.id.iv_header_img).isShown());
		AppDriver.click(select, R.id.ll_select_dp);
		Intent askedDp = AppDriver.nextStarted(select);
		SDSelectDpActivity departments = AppDriver.open(SDSelectDpActivity.class, askedDp);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) departments.findViewById(R.id.list), "销售部"));
		MsgStart.clickText(departments, departments.getString(R.string.ok));
		MsgStart.giveBack(select, askedDp, departments);
		MsgStart.giveBack(add, asked, select);
		assertEquals("1" + add.getString(R.string.colleaguecount),
				((TextView) add.findViewById(R.id.tvsendscope)).getText().toString());
		MsgStart.clickText(add, add.getString(R.string.send));
		AppDriver.pass(1000);
		assertEquals(String.valueOf(server.records("user").get(1).get("id")),
				String.valueOf(server.records("notice").get(0).get("ids")));
	}

	@Test
	public void emptyTitleIsRefused() {
		SDTeamNoticeAddAtivity add = openAdd(MsgStart.home(server));
		((TextAndEditView) add.findViewById(R.id.teNoticeContent)).setValue("下午三点会议室");
		MsgStart.clickText(add, add.getString(R.string.send));
		assertTrue(AppDriver.toastShown(add.getString(R.string.notice_titlenotempty)));
		assertTrue(server.records("notice").isEmpty());
	}
}
