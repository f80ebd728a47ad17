package com.minoto.marketing;

import static org.junit.Assert.assertEquals;

import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.SDRegisterActivity;
import com.minoto.marketing.ui.SDSplashActivity;
import com.minoto.marketing.ui.ValidateCodeAcitivity;
import com.minoto.marketing.ui.WelcomeActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SettingsActivitiy;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		// Each test gets a fresh server, stopped after the test.
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	public static SDLoginActivity startToLogin() {
		SDSplashActivity splash = AppDriver.open(SDSplashActivity.class, null);
		WelcomeActivity welcome = AppDriver.follow(splash, WelcomeActivity.class);
		AppStart.swipeToLogin(welcome);
		return AppDriver.follow(welcome, SDLoginActivity.class);
	}

	/** Registers a company and its first user through the screens, and comes back to the login. */
	public static SDLoginActivity register(ReplacementServer server, SDLoginActivity login, String mobile, String company,
			String account, String password) {
		AppDriver.click(login, R.id.tv_register);
		ValidateCodeAcitivity validate = AppDriver.follow(login, ValidateCodeAcitivity.class);
		AppDriver.type(validate, R.id.et_mobile, mobile);
		AppDriver.click(validate, R.id.bt_get_avalidate_number);
		// Lets 500 ms pass, so the code request reaches the server before smsCode is read.
		AppDriver.pass(500);
		AppDriver.type(validate, R.id.et_avalidate_code, server.smsCode(mobile));
		AppDriver.click(validate, R.id.bt_next);
		SDRegisterActivity register = AppDriver.follow(validate, SDRegisterActivity.class);
		AppDriver.type(register, R.id.username, account);
		AppDriver.type(register, R.id.password, password);
		AppDriver.type(register, R.id.confirm_password, password);
		// The company name is fixed. The company argument is the account used at login.
		AppDriver.type(register, R.id.companyName, "测试公司");
		AppDriver.type(register, R.id.companyAccount, company);
		AppDriver.type(register, R.id.realName, "张三");
		AppDriver.click(register, R.id.btn_register);
		return AppDriver.follow(register, SDLoginActivity.class);
	}

	public static <T extends android.app.Activity> T logIn(SDLoginActivity login, String company, String account,
			String password, Class<T> home) {
		AppDriver.type(login, R.id.et_companyAccount, company);
		AppDriver.type(login, R.id.et_account, account);
		AppDriver.type(login, R.id.et_pwd, password);
		AppDriver.click(login, R.id.ll_login);
		return AppDriver.follow(login, home);
	}

	/** 我 tab, 设置, 退出登录 and its confirmation, as a user switches accounts: the login screen the app goes back to. */
	public static SDLoginActivity logOut(SDMainActivity home) {
		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.btnSettings);
		SettingsActivitiy settings = AppDriver.follow(home, SettingsActivitiy.class);
		AppDriver.click(settings, R.id.btn_logout);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
				.performClick();
		return AppDriver.follow(settings, SDLoginActivity.class);
	}

	/** Registers "acme" with 张三 (zhang, secret1), adds the colleague 李四 (lisi), logs zhang in: the home screen. */
	public static SDMainActivity homeWithColleague(ReplacementServer server) {
		SDLoginActivity login = register(server, startToLogin(), "13800000001", "acme", "zhang", "secret1");
		addColleague(server, "lisi", "李四", 1);
		return logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
	}

	/**
	 * Adds a user to the first company as its web back office does (no screen of the app takes users on):
	 * password "secret2", kept as the login screen sends it; no telephone; user type 1 (staff) or 2 (outside).
	 */
	public static Map<String, Object> addColleague(ReplacementServer server, String account, String realName,
			int userType) {
		// The first company record, which is the one that register created.
		Map<String, Object> company = server.records("company").get(0);
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("account", account);
		// Stored as MD5 hex, as the login screen sends it, so this user logs in with "secret2".
		user.put("pwd", md5("secret2"));
		user.put("realName", realName);
		user.put("nickName", realName);
		user.put("telephone", "");
		user.put("companyId", company.get("id"));
		user.put("companyAccount", company.get("companyAccount"));
		user.put("userType", userType);
		user.put("status", 1);
		user.put("isKefu", 0);
		// The company account joined to the user account, for example "acme_lisi".
		user.put("hxAccount", company.get("companyAccount") + "_" + account);
		return server.add("user", user);
	}

	/** MD5 in hex, as the login screen sends a password. */
	public static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x keeps leading zeros, and signum 1 keeps the number positive. A digest starting
			// with byte 0x0f gives "0f…".
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			// MD5 and UTF-8 are always present, so any failure here fails the test.
			throw new AssertionError(e);
		}
	}

	@Test
	public void registersThenLogsInToHome() {
		SDLoginActivity login = register(server, startToLogin(), "13800000001", "acme", "zhang", "secret1");
		List<Map<String, Object>> users = server.records("user");
		// Registering must create exactly one user.
		assertEquals(1, users.size());
		assertEquals("zhang", users.get(0).get("account"));
		SDMainActivity home = logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.click(home, R.id.mb_me);
		// The fragment tagged "4" is the page shown after tapping mb_me.
		android.view.View me = home.getSupportFragmentManager().findFragmentByTag("4").getView();
		assertEquals("张三", ((android.widget.TextView) me.findViewById(R.id.name)).getText().toString());
	}
}
