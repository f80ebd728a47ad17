package com.minoto.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.SDSplashActivity;
import com.minoto.marketing.ui.WelcomeActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void firstStartGoesThroughWelcomeToLogin() {
		ReplacementServer server = AppDriver.startServer();
		try {
			SDSplashActivity splash = AppDriver.open(SDSplashActivity.class, null);
			WelcomeActivity welcome = AppDriver.follow(splash, WelcomeActivity.class);
			AppStart.swipeToLogin(welcome);
			AppDriver.follow(welcome, SDLoginActivity.class);
			// one swipe opens one login screen
			assertNull(org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity());
		} finally {
			server.stop();
		}
	}

	@Test
	public void splashTellsWhenTheServerCannotBeReached() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		String url = "http://127.0.0.1:" + closedPort;
		AppDriver.pointAt(url + "/api", url, url + "/om");
		AppDriver.open(SDSplashActivity.class, null);
		Dialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			AppDriver.pass(50);
			dialog = ShadowDialog.getLatestDialog();
		}
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		TextView message = dialog.findViewById(android.R.id.message);
		assertEquals("网络请求失败，请设置网络后重新进入应用。", message.getText().toString());
	}
}
