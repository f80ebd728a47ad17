package com.minoto.marketing.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.ModifyPwdActivity;
import com.minoto.marketing.ui.SDForgetPwdActivity;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.SDSplashActivity;
import com.minoto.marketing.ui.ValidateCodeAcitivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/** Login screen flows beside registration: wrong password, empty fields, remember password, experience, lost password. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowsTest {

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
	public void wrongPasswordShowsServersMessage() {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000002", "acme", "li", "secret1");
		AppDriver.type(login, R.id.et_companyAccount, "acme");
		AppDriver.type(login, R.id.et_account, "li");
		AppDriver.type(login, R.id.et_pwd, "wrong");
		AppDriver.click(login, R.id.ll_login);
		AppDriver.pass(1000);
		assertTrue(AppDriver.toastShown("用户名或密码错误"));
		assertFalse(login.isFinishing());
	}

	/** The app opened again while signed in fetches the company's contacts: a colleague added meanwhile is known. */
	@Test
	public void reopenedAppFetchesColleaguesAddedMeanwhile() {
		AccountTest.logIn(AccountTest.register(server, AccountTest.startToLogin(), "13800000005", "acme", "zhou",
				"secret1"), "acme", "zhou", "secret1", SDMainActivity.class);
		Map<String, Object> wang = AccountTest.addColleague(server, "wang", "王五", 1);
		SDSplashActivity splash = AppDriver.open(SDSplashActivity.class, null);
		AppDriver.follow(splash, SDMainActivity.class);
		AppDriver.pass(500);
		SDUserEntity known = new SDUserDao(splash).findUser(String.valueOf(wang.get("id")));
		assertEquals("王五", known == null ? null : known.getRealName());
	}

	@Test
	public void emptyCompanyAccountIsRefused() {
		SDLoginActivity login = AccountTest.startToLogin();
		AppDriver.type(login, R.id.et_account, "li");
		AppDriver.type(login, R.id.et_pwd, "secret1");
		AppDriver.click(login, R.id.ll_login);
		assertTrue(AppDriver.toastShown(login.getString(R.string.User_company_cannot_be_empty)));
	}

	@Test
	public void rememberedPasswordIsFilledInNextTime() {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000003", "acme", "wang", "secret1");
		AppDriver.click(login, R.id.iv_remember_pwd);
		assertTrue(login.findViewById(R.id.iv_remember_pwd).isSelected());
		SDMainActivity home = AccountTest.logIn(login, "acme", "wang", "secret1", SDMainActivity.class);

		SDLoginActivity again = AccountTest.logOut(home);
		assertEquals("acme", ((EditText) again.findViewById(R.id.et_companyAccount)).getText().toString());
		assertEquals("wang", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
		assertEquals("secret1", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
		assertTrue(again.findViewById(R.id.iv_remember_pwd).isSelected());
	}

	@Test
	public void experienceModeLogsInWithMobileCode() {
		SDLoginActivity login = AccountTest.startToLogin();
		AppDriver.click(login, R.id.rl_enter_experience);
		ValidateCodeAcitivity validate = AppDriver.follow(login, ValidateCodeAcitivity.class);
		assertEquals("体验账号登陆", ((TextView) validate.findViewById(R.id.tvtTopTitle)).getText().toString());
		AppDriver.type(validate, R.id.et_mobile, "13900000009");
		AppDriver.click(validate, R.id.bt_get_avalidate_number);
		AppDriver.pass(500);
		AppDriver.type(validate, R.id.et_avalidate_code, server.smsCode("13900000009"));
		AppDriver.click(validate, R.id.bt_next);
		SDMainActivity home = AppDriver.follow(validate, SDMainActivity.class);
		// the Me tab shows the name of the account the app was given
		Map<String, Object> account = server.records("user").get(0);
		AppDriver.click(home, R.id.mb_me);
		android.view.View me = home.getSupportFragmentManager().findFragmentByTag("4").getView();
		assertEquals(account.get("realName"), ((TextView) me.findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void lostPasswordIsResetThenUsed() {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000004", "acme", "zhao", "secret1");
		AppDriver.click(login, R.id.tv_forget_pwd);
		SDForgetPwdActivity forget = AppDriver.follow(login, SDForgetPwdActivity.class);
		AppDriver.type(forget, R.id.et_company_account, "acme");
		AppDriver.type(forget, R.id.et_user_account, "zhao");
		AppDriver.type(forget, R.id.et_mobile, "13800000004");
		AppDriver.click(forget, R.id.bt_get_avalidate_number);
		AppDriver.pass(300);
		Button getCode = (Button) forget.findViewById(R.id.bt_get_avalidate_number);
		assertFalse(getCode.isEnabled());
		assertTrue(getCode.getText().toString(), getCode.getText().toString().matches(".*\\D(60|5\\d)\\D.*"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(getCode.isEnabled());
		AppDriver.type(forget, R.id.et_avalidate_code, server.smsCode("13800000004"));
		AppDriver.click(forget, R.id.bt_next);
		ModifyPwdActivity modify = AppDriver.follow(forget, ModifyPwdActivity.class);
		AppDriver.type(modify, R.id.et_new_pwd, "newpass2");
		AppDriver.type(modify, R.id.et_confirm_new_pwd, "newpass2");
		AppDriver.click(modify, R.id.bt_confirm);
		SDLoginActivity relogin = AppDriver.follow(modify, SDLoginActivity.class);
		assertTrue(AppDriver.toastShown("密码修改成功"));
		AccountTest.logIn(relogin, "acme", "zhao", "newpass2", SDMainActivity.class); // home only with the new one
	}

	@Test
	public void titleBarBackClosesTheScreen() {
		SDLoginActivity login = AccountTest.startToLogin();
		AppDriver.click(login, R.id.tv_forget_pwd);
		SDForgetPwdActivity forget = AppDriver.follow(login, SDForgetPwdActivity.class);
		LinearLayout left = (LinearLayout) forget.findViewById(R.id.llLeft);
		left.getChildAt(0).performClick();
		assertTrue(forget.isFinishing());
	}
}
