package com.minoto.marketing.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.im.client.core.ChatManager;
import com.im.client.struct.IMMessage;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.im.util.ReceiverRegistry;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.im.ImServer;
import stub.server.ReplacementServer;

/** Chat through the own IM client: a message that 李四 sends from his phone reaches 张三's app. */
@RunWith(RobolectricTestRunner.class)
public class ChatRelayTest {

	private ReplacementServer server;
	private ImServer im;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The IM server is started once per JVM and attached to this test's back end.
		im = ImSteps.imServer(server);
		// Must follow startServer, because it reads the services the app started.
		ImSteps.startServices();
	}

	@After
	public void stopServer() {
		// Only the back end stops. The IM server stays up for the next tests.
		server.stop();
	}

	@Test
	public void messageFromColleagueReachesApp() throws Exception {
		AccountTest.homeWithColleague(server);
		// The app's client must be logged in before 李四 sends.
		assertTrue(ImSteps.waitOnline(im, "acme_zhang", true));

		ImSteps.fromLisiPhone(im, ChatManager.getInstance().buildSingleChatReq("acme_lisi", "acme_zhang", 1L,
				Collections.singletonMap("content", "下午开会")));

		IMMessage chat = null;
		// Polls for up to 10 s.
		long end = System.currentTimeMillis() + 10000;
		while (chat == null && System.currentTimeMillis() < end) {
			AppDriver.pass(100);
			// Broadcasts pile up, so the whole list is scanned each round.
			for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				if (ReceiverRegistry.ACTION_PLUSH.equals(i.getAction())
						&& i.getIntExtra(ReceiverRegistry.EXTRA_TYPE, 0) == DoMsgHandle.Type.SINGLE_CHAT.getValue()) {
					chat = (IMMessage) i.getSerializableExtra(ReceiverRegistry.EXTRA_DATA);
				}
			}
		}
		// If nothing arrives within 10 s, chat stays null and this line fails the test.
		assertEquals("acme_lisi", chat.getHeader().getFrom());
		assertEquals("下午开会", chat.getHeader().getAttachment().get("content"));
	}
}
