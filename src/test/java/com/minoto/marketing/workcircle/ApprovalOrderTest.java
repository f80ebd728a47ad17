package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.OrderActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.SendOrderActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.wheel.WheelView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ReplacementServer;

/** Orders (tasks given to a colleague) from the office tab. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalOrderTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Each child of ll_center_content wraps its TextAndEditView as its own first child. Row 0 is
	 * the title, 1 the start, 2 the end and 3 the content.
	 */
	private static TextAndEditView row(SendOrderActivity form, int index) {
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_center_content);
		return (TextAndEditView) ((ViewGroup) rows.getChildAt(index)).getChildAt(0);
	}

	/** Taps the row, turns the year wheel on by the given years and confirms. */
	private static void pickTime(SendOrderActivity form, int index, int years) {
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_center_content);
		// The click opens the time popup, which the next lines read as the latest popup window.
		rows.getChildAt(index).performClick();
		AppDriver.pass(100);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		WheelView year = (WheelView) popup.getContentView().findViewById(R.id.year);
		// The wheel moves forward from its current item, so the start lands one year on and the
		// end two, keeping the end after the start.
		year.setCurrentItem(year.getCurrentItem() + years);
		popup.getContentView().findViewById(R.id.bt_confirm).performClick();
		AppDriver.pass(100);
	}

	private SendOrderActivity orderForm(SDMainActivity home) {
		// mb_crm is the office tab.
		AppDriver.click(home, R.id.mb_crm);
		AppDriver.click(home, R.id.ll_order);
		OrderActivity orders = AppDriver.follow(home, OrderActivity.class);
		AppDriver.pass(500);
		ApprovalSteps.menu(orders, 0);
		SendOrderActivity form = AppDriver.follow(orders, SendOrderActivity.class);
		row(form, 0).getEtInputContent().setText("整理客户名单");
		pickTime(form, 1, 1);
		pickTime(form, 2, 2);
		return form;
	}

	@Test
	public void givesAnOrderToAColleague() {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		SendOrderActivity form = orderForm(home);
		row(form, 3).getEtInputContent().setText("本周内整理完");
		ApprovalSteps.pickApprover(form, "李四");
		ApprovalSteps.send(form);
		List<Map<String, Object>> orders = server.records("order");
		assertEquals(1, orders.size());
		assertEquals("本周内整理完", orders.get(0).get("content"));
		// Checked with contains rather than equals: man holds the picked colleague's id, the
		// second user record.
		assertTrue(String.valueOf(orders.get(0).get("man")).contains(
				String.valueOf(server.records("user").get(1).get("id"))));

		// Home is still on the office tab from orderForm, so the order row can be clicked
		// directly.
		AppDriver.click(home, R.id.ll_order);
		OrderActivity list = AppDriver.follow(home, OrderActivity.class);
		AppDriver.pass(800);
		OrderDetailActivity detail = AppDriver.openRow(list, R.id.lv_list, "整理客户名单", OrderDetailActivity.class);
		assertTrue(AppDriver.shows(detail.headerView, "本周内整理完"));
		assertTrue(AppDriver.shows(detail.headerView, "执行人：李四"));
	}

	@Test
	public void refusesAnOrderWithoutContent() {
		// Row 3, the content, stays empty, which must bring the toast and no stored order.
		SendOrderActivity form = orderForm(AccountTest.homeWithColleague(server));
		ApprovalSteps.pickApprover(form, "李四");
		ApprovalSteps.send(form);
		assertTrue(AppDriver.toastShown("任务内容不能为空"));
		assertTrue(server.records("order").isEmpty());
	}
}
