package com.minoto.marketing.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.im.ImServer;
import stub.server.ReplacementServer;

/** The push connection: CoreServer logs in through IMClient, keeps the heartbeat, logs in again on a network change, logs out. */
@RunWith(RobolectricTestRunner.class)
public class PushConnectionTest {

	private ReplacementServer server;
	private ImServer im;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		im = ImSteps.imServer(server);
		ImSteps.startServices();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logging in to the app logs the push connection in; its heartbeat is answered; logging out closes it. */
	@Test
	public void logsInKeepsHeartbeatAndLogsOut() {
		SDMainActivity home = AccountTest.homeWithColleague(server);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
		assertTrue(loggedIn());

		// the client sends a heartbeat after 30 s without writing
		long end = System.currentTimeMillis() + 40000;
		// Polls in 500 ms steps for up to 40 s, which leaves 10 s past the client's 30 s idle
		// heartbeat.
		while (im.heartbeats("acme_zhang") == 0 && System.currentTimeMillis() < end) {
			AppDriver.pass(500);
		}
		assertTrue(im.heartbeats("acme_zhang") > 0);

		AccountTest.logOut(home);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", false));
	}

	/** Wifi gone and mobile data up: the app logs its push connection in again. */
	@Test
	public void networkChangeLogsInAgain() {
		AccountTest.homeWithColleague(server);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
		assertTrue(loggedIn());
		network(false, true);
		// the client connects again after its reconnect_delay (5 s)
		long end = System.currentTimeMillis() + 20000;
		// The 20 s window gives the 5 s reconnect delay ample margin. Exactly 2 logins means the
		// first one plus a single login after the change.
		while (im.logins("acme_zhang") < 2 && System.currentTimeMillis() < end) {
			AppDriver.pass(100);
		}
		assertEquals(2, im.logins("acme_zhang"));
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
	}

	/** No network at all: the app says so and does not log in again. */
	@Test
	public void noNetworkIsShown() {
		AccountTest.homeWithColleague(server);
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));
		// Lets the first login settle before the network drops, so the drop is seen as a change of
		// network.
		AppDriver.pass(300);
		network(false, false);
		AppDriver.pass(1000);
		assertTrue(AppDriver.toastShown("当前无网络"));
		// Still 1 login: with neither wifi nor mobile connected, the app must not try again.
		assertEquals(1, im.logins("acme_zhang"));
	}

	/** Waits (up to 10 s) until the app has kept the push login's answer ("is_login"). */
	private static boolean loggedIn() {
		// Polls every 100 ms, since the preference is written only after the push login's answer
		// arrives.
		long end = System.currentTimeMillis() + 10000;
		while (!Boolean.TRUE.equals(PreferenceUtil.get(RuntimeEnvironment.getApplication(), "is_login", false))
				&& System.currentTimeMillis() < end) {
			AppDriver.pass(100);
		}
		return Boolean.TRUE.equals(PreferenceUtil.get(RuntimeEnvironment.getApplication(), "is_login", false));
	}

	/** Sets wifi and mobile data as connected or not and lets the system announce the change. */
	private static void network(boolean wifi, boolean mobile) {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both types are set on every call, so the state the test asks for never mixes with an
		// earlier one.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
		// Setting the shadow's network info notifies nobody; the broadcast is what reaches the
		// app's receivers.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Gives the receivers time to run before the caller goes on.
		AppDriver.pass(200);
	}

	private static NetworkInfo info(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected ? NetworkInfo.State.CONNECTED
				: NetworkInfo.State.DISCONNECTED);
	}
}
