package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.SDSplashActivity;
import com.minoto.marketing.ui.crm.CircleListActivity;
import com.minoto.marketing.ui.home.OutMainAcitity;
import com.minoto.marketing.ui.person.OutSettingActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class OutsideUserTest {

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
	 * An outside user (userType 2, seeded on the server with a 销售圈 link to 张三, and a 采购圈 link of another
	 * company) logs in: the outside home opens on conversations; its 营销 tab shows only acme's sales circle,
	 * which opens the circle list; the app opened again goes straight to the outside home.
	 */
	@Test
	public void outsideUserGetsOutsideHome() {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000031", "acme", "zhang",
				"secret1");
		// 张三 is the only user right after registering.
		Map<String, Object> zhang = server.records("user").get(0);
		// userType 2 makes 王五 an outside user.
		Map<String, Object> outside = AccountTest.addColleague(server, "wang", "王五", 2);
		Map<String, Object> link = new LinkedHashMap<String, Object>();
		link.put("userId", zhang.get("id"));
		link.put("cusUserId", outside.get("id"));
		// spaceType 3 is the 销售圈 link.
		link.put("spaceType", 3);
		server.add("user_cus", link);
		// another company's user links 王五 to its purchase circle: that link is the other company's, not acme's
		Map<String, Object> stranger = new LinkedHashMap<String, Object>();
		// companyId 999 differs from acme, so this user belongs to another company.
		stranger.put("companyId", 999);
		// The copy keeps cusUserId, so the link still points at 王五.
		Map<String, Object> foreign = new LinkedHashMap<String, Object>(link);
		// add returns the stored record, with its id.
		foreign.put("userId", server.add("user", stranger).get("id"));
		// spaceType 4 is the 采购圈 link.
		foreign.put("spaceType", 4);
		server.add("user_cus", foreign);

		// 王五 logs in with the password addColleague gives him.
		OutMainAcitity home = AccountTest.logIn(login, "acme", "wang", "secret2", OutMainAcitity.class);
		assertTrue(page(home, "0").isVisible());
		AppDriver.click(home, R.id.mb_mail_list);
		Fragment circles = page(home, "1");
		assertTrue(circles.isVisible());
		assertFalse(page(home, "0").isVisible());
		View view = circles.getView();
		assertEquals("营销", ((TextView) view.findViewById(R.id.tvtTopTitle)).getText().toString());
		assertEquals(View.VISIBLE, view.findViewById(R.id.mrl_sale_circle).getVisibility());
		// The purchase circle stays hidden because its only link belongs to the other company.
		assertEquals(View.GONE, view.findViewById(R.id.mrl_purchase_circle).getVisibility());
		view.findViewById(R.id.ll_sale_circle).performClick();
		CircleListActivity list = AppDriver.follow(home, CircleListActivity.class);
		// A missing extra would read as -1.
		assertEquals(33, list.getIntent().getIntExtra("business_type", -1));

		// The app opened again: the signed-in outside user goes straight to the outside home.
		SDSplashActivity splash = AppDriver.open(SDSplashActivity.class, null);
		OutMainAcitity again = AppDriver.follow(splash, OutMainAcitity.class);

		// Settings from the 营销 tab's menu: logging out goes back to the login screen.
		AppDriver.click(again, R.id.mb_mail_list);
		((ViewGroup) page(again, "1").getView().findViewById(R.id.llRight)).getChildAt(0).performClick();
		// The first child of llRight opened the menu. 设置 is picked from it.
		PersonStart.pickMenu(again, "设置");
		OutSettingActivity settings = AppDriver.follow(again, OutSettingActivity.class);
		PersonStart.clickText(settings, "退出登录");
		// Following to the login screen is the check that logout worked.
		AppDriver.follow(settings, SDLoginActivity.class);
	}

	private static Fragment page(OutMainAcitity home, String tag) {
		return home.getSupportFragmentManager().findFragmentByTag(tag);
	}
}
