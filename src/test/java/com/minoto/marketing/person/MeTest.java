package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.util.observer.DraftManager;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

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
	public void editsPersonalInfoFromMeTab() {
		SDMainActivity home = PersonStart.meTab(server);
		android.view.View me = home.getSupportFragmentManager().findFragmentByTag("4").getView();
		assertEquals("张三", ((android.widget.TextView) me.findViewById(R.id.name)).getText().toString());
		AppDriver.click(home, R.id.ll_detail);
		SDPersonalAlterActivity alter = AppDriver.follow(home, SDPersonalAlterActivity.class);
		assertEquals("张三", PersonStart.text(alter, R.id.et_name));
		AppDriver.type(alter, R.id.et_name, "张四");
		AppDriver.type(alter, R.id.et_phone, "13900000009");
		AppDriver.type(alter, R.id.et_email, "zhang@acme.cn");
		PersonStart.clickText(alter, "保存");
		Map<String, Object> user = server.records("user").get(0);
		assertEquals("zhang@acme.cn", user.get("email"));
		assertEquals("张四", user.get("realName"));
		assertEquals("13900000009", user.get("telephone"));
	}

	/** A home made again (the device turned) leaves no badge observer of the old one behind. */
	@Test
	public void recreatedHomeLetsItsBadgesGo() {
		SDMainActivity home = PersonStart.meTab(server);
		ActivityController<SDMainActivity> again = Robolectric.buildActivity(SDMainActivity.class, home.getIntent()).setup();
		AppDriver.click(again.get(), R.id.mb_mail_list);
		AppDriver.click(again.get(), R.id.mb_me);
		int drafts = DraftManager.getInstance().countObservers();
		int badges = BadgeCountNotifier.getInstance().countObservers();
		again.recreate();
		AppDriver.pass(300);
		assertEquals(drafts, DraftManager.getInstance().countObservers());
		assertEquals(badges, BadgeCountNotifier.getInstance().countObservers());
	}
}
