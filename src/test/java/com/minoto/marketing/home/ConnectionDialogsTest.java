package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.easemob.EMError;
import com.easemob.chat.EMChatManager;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

/**
 * The chat service drops the account while the home screen is open; each kind of drop must end in
 * its own dialog and on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDialogsTest {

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
	 * The chat service drops the account: signed in elsewhere shows 下线通知, removed shows 移除通知; each
	 * dialog's 确定 goes back to the login screen.
	 */
	@Test
	public void conflictAndRemovalLogOut() {
		SDMainActivity home = AccountTest.logIn(AccountTest.register(server, AccountTest.startToLogin(), "13800000032",
				"acme", "zhang", "secret1"), "acme", "zhang", "secret1", SDMainActivity.class);
		EMChatManager.getInstance().disconnect(EMError.CONNECTION_CONFLICT);
		// Gives the app time to react to the disconnect before its started activity is read.
		AppDriver.pass(300);
		// The home screen starts again with the "conflict" extra set to true.
		Intent restart = shadowOf(home).getNextStartedActivity();
		assertTrue(restart.getBooleanExtra("conflict", false));
		SDLoginActivity login = confirm(home, "下线通知", "账号已在其他设备登录");

		// Logs in from the login screen the first dialog led to, so the second disconnect reaches
		// a new home screen.
		home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		EMChatManager.getInstance().disconnect(EMError.USER_REMOVED);
		AppDriver.pass(300);
		confirm(home, "移除通知", "此账号已被移除");
	}

	/** Checks the dialog shown last, clicks its 确定 and follows to the login screen. */
	private static SDLoginActivity confirm(SDMainActivity home, String title, String message) {
		// This is the last dialog created, so each call must come right after its own disconnect.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
		assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SDLoginActivity login = AppDriver.follow(home, SDLoginActivity.class);
		// The home screen must finish, not stay below the login screen.
		assertTrue(home.isFinishing());
		return login;
	}
}
