package com.minoto.marketing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.SDSplashActivity;
import com.minoto.marketing.ui.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.im.ImServer;
import stub.server.ReplacementServer;

/**
 * The app's start as a first-time user meets it, run by the README's start command: the
 * replacement servers (back end, push and IM) start, then the launcher opens under Robolectric; each screen reached is
 * printed and saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private static ReplacementServer server;
	private static ImServer im;

	@BeforeClass
	public static void startServer() throws InterruptedException {
		// The back end starts first, because the IM server attaches to it.
		server = AppDriver.startServer();
		im = ImServer.start(0);
		im.attach(server);
		im.applySystemProperties();
	}

	@AfterClass
	public static void stopServer() {
		im.stop();
		server.stop();
	}

	@Test
	public void firstStart() {
		SDSplashActivity splash = AppDriver.open(SDSplashActivity.class, null);
		AppDriver.screenshot(splash, "01-splash");
		WelcomeActivity welcome = AppDriver.follow(splash, WelcomeActivity.class);
		AppDriver.screenshot(welcome, "02-welcome");
		swipeToLogin(welcome);
		SDLoginActivity login = AppDriver.follow(welcome, SDLoginActivity.class);
		AppDriver.screenshot(login, "03-login");
	}

	/**
	 * Swipes left through the welcome pages: each swipe marks the next page's dot and keeps the welcome open,
	 * until a swipe on the last one.
	 */
	static void swipeToLogin(WelcomeActivity welcome) {
		ViewPager pager = welcome.findViewById(R.id.view_page);
		ViewGroup dots = welcome.findViewById(R.id.ll_point_group);
		// With 3 pages the loop makes two swipes, each checked. The current page's dot is disabled
		// and the one before it enabled again.
		for (int page = 1; page < pager.getAdapter().getCount(); page++) {
			AppDriver.swipeLeft(pager);
			assertFalse(dots.getChildAt(page).isEnabled());
			assertTrue(dots.getChildAt(page - 1).isEnabled());
			assertFalse(welcome.isFinishing());
		}
		// The swipe on the last page leaves the welcome; the caller follows it to the login
		// screen.
		AppDriver.swipeLeft(pager);
	}
}
