package com.minoto.marketing.home;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SettingsActivitiy;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A newer version published on the server: the check in the settings opens the update dialog. */
	@Test
	public void newerVersionOpensUpdateDialog() {
		Map<String, Object> version = new LinkedHashMap<String, Object>();
		version.put("versionName", "2.0.0");
		// versionCode 999 is what makes this version newer.
		version.put("versionCode", 999);
		version.put("minCode", 1);
		version.put("description", "修复问题");
		version.put("urlLink", server.serverUrl() + "/app-2.0.0.apk");
		SettingsActivitiy settings = openSettings();
		// Added only after the settings are open, so nothing before the click sees it. The latest
		// dialog is then the one the click opens.
		server.add("version", version);
		AppDriver.click(settings, R.id.rl_new_version);
		// Gives the version request time to answer.
		AppDriver.pass(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2.0.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
	}

	/** No version on the server: the check says the app is up to date. */
	@Test
	public void noNewerVersion() {
		SettingsActivitiy settings = openSettings();
		AppDriver.click(settings, R.id.rl_new_version);
		AppDriver.pass(500);
		// With no version record, the check shows this toast and no dialog.
		assertTrue(AppDriver.toastShown("已经是最新版本！"));
	}

	private SettingsActivitiy openSettings() {
		SDMainActivity home = AccountTest.logIn(AccountTest.register(server, AccountTest.startToLogin(), "13800000031",
				"acme", "zhang", "secret1"), "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.click(home, R.id.mb_me);
		// Tag "4" is the 我 tab, which has a page only after mb_me is clicked.
		home.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.btnSettings).performClick();
		return AppDriver.follow(home, SettingsActivitiy.class);
	}
}
