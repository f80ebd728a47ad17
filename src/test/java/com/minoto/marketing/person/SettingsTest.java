package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.webkit.WebView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SDAboutActivity;
import com.minoto.marketing.ui.person.SDPersonAlterPswActivity;
import com.minoto.marketing.ui.person.SDSetApproveActivity;
import com.minoto.marketing.ui.person.SettingsActivitiy;
import com.minoto.marketing.ui.person.UserProtocolActivity;
import com.minoto.marketing.ui.workcircle.SendDailyActivity;
import com.minoto.marketing.workcircle.CircleDailyTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private SettingsActivitiy settings() {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.btnSettings);
		return AppDriver.follow(home, SettingsActivitiy.class);
	}

	@Test
	public void changesPasswordThenLogsInWithIt() {
		SettingsActivitiy settings = settings();
		AppDriver.click(settings, R.id.rl_alter_psw);
		SDPersonAlterPswActivity psw = AppDriver.follow(settings, SDPersonAlterPswActivity.class);
		AppDriver.type(psw, R.id.edOldPsw, "secret1");
		AppDriver.type(psw, R.id.edNewPsw, "secret2");
		AppDriver.type(psw, R.id.edConfirmPsw, "secret2");
		AppDriver.click(psw, R.id.btn_ok);
		// Changing the password sends the user back to the login screen.
		SDLoginActivity login = AppDriver.follow(psw, SDLoginActivity.class);
		PersonStart.logIn(login, "zhang", "secret2"); // reaches home only with the new password
	}

	@Test
	public void emptyOldPasswordIsRefused() {
		SettingsActivitiy settings = settings();
		AppDriver.click(settings, R.id.rl_alter_psw);
		SDPersonAlterPswActivity psw = AppDriver.follow(settings, SDPersonAlterPswActivity.class);
		// Only the new password is typed, so the old one is left empty.
		AppDriver.type(psw, R.id.edNewPsw, "secret2");
		AppDriver.click(psw, R.id.btn_ok);
		assertTrue(AppDriver.toastShown(psw.getString(R.string.pleaseinputoldpws)));
	}

	@Test
	public void showsAboutWithVersion() {
		SettingsActivitiy settings = settings();
		AppDriver.click(settings, R.id.rl_about);
		SDAboutActivity about = AppDriver.follow(settings, SDAboutActivity.class);
		assertTrue(PersonStart.text(about, R.id.tv_version).startsWith("当前客户端版本："));
		PersonStart.clickText(about, "用户协议");
		UserProtocolActivity protocol = AppDriver.follow(about, UserProtocolActivity.class);
		// The agreement page is loaded from ServerConfig.omUrl.
		assertEquals(ServerConfig.omUrl + "/useragreement.html",
				shadowOf((WebView) protocol.findViewById(R.id.wb_protocol)).getLastLoadedUrl());
	}

	/** 设置批阅人: the colleague picked is kept on the server as zhang's default daily approver, and 写日报 preselects him. */
	@Test
	public void setsDefaultReportApprover() {
		// The test starts from the office tab because it later opens the dailies there. It reaches
		// settings through the me tab itself.
		SDMainActivity home = CircleStart.officeTab(server);
		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.btnSettings);
		SettingsActivitiy settings = AppDriver.follow(home, SettingsActivitiy.class);
		AppDriver.click(settings, R.id.rl_set_report);
		SDSetApproveActivity set = AppDriver.follow(settings, SDSetApproveActivity.class);
		// The waits let the settings screen load and let the choice be saved.
		AppDriver.pass(300);
		AppDriver.pickContact(set, set.findViewById(R.id.rl_setting_leader), "李四");
		AppDriver.pass(400);
		String li = String.valueOf(server.records("user").get(1).get("id"));
		// The approval record stores the chosen colleague's user id.
		assertEquals(li, String.valueOf(server.records("deftapproval").get(0).get("reportApprovals")));
		assertEquals("李四", ((TextView) set.findViewById(R.id.tv_name)).getText().toString());
		SendDailyActivity daily = CircleDailyTest.writeDaily(CircleDailyTest.openDailies(home));
		// A new daily starts with the saved approver already chosen.
		assertEquals("李四", ((TextView) daily.findViewById(R.id.tv_person)).getText().toString());
	}
}
