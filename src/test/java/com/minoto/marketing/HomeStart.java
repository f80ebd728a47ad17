package com.minoto.marketing;

import android.app.Activity;

import com.minoto.marketing.ui.SDLoginActivity;

import stub.server.ReplacementServer;

/** Opens AccountTest's start steps (package-private there) to the tests of other packages. */
public final class HomeStart {

	private HomeStart() {
	}

	public static SDLoginActivity startToLogin() {
		return AccountTest.startToLogin();
	}

	public static SDLoginActivity register(ReplacementServer server, SDLoginActivity login, String mobile,
			String company, String account, String password) {
		return AccountTest.register(server, login, mobile, company, account, password);
	}

	public static <T extends Activity> T logIn(SDLoginActivity login, String company, String account,
			String password, Class<T> home) {
		return AccountTest.logIn(login, company, account, password, home);
	}
}
