package com.minoto.marketing.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.im.client.struct.IMMessageProtos;
import com.im.client.util.PacketRequest;
import com.minoto.im.server.CoreServer;
import com.minoto.im.server.NotifyService;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.ui.SDLoginActivity;

import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.im.ImServer;
import stub.server.ReplacementServer;

/** Steps of the push tests: the IM server, the app's push services, two users of "acme". */
public final class ImSteps {

	/** One IM server for the test JVM: the app's IM client reads its port once. */
	private static ImServer im;

	private ImSteps() {
	}

	/** The IM server, taking its users from the given back end. */
	public static ImServer imServer(ReplacementServer server) {
		// Started only on the first call. Later calls only attach the new back end, because the
		// app's client reads the port once.
		if (im == null) {
			try {
				im = ImServer.start(0);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// The properties are set once, before the app's client reads them.
			im.applySystemProperties();
		}
		// Users come from the back end given last.
		im.attach(server);
		return im;
	}

	/**
	 * Starts NotifyService from the intent SDApplication started it with, creates CoreServer that it
	 * binds, as the system does, and hands CoreServer's binder to the connections bound to it.
	 */
	public static CoreServer startServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent notify;
		// Services that came before NotifyService are taken off the queue and dropped.
		do { // the services the app started (or bound), in order
			notify = shadowOf(app).getNextStartedService();
		} while (notify != null && !NotifyService.class.getName().equals(notify.getComponent().getClassName()));
		if (notify == null) {
			throw new AssertionError("the app started no NotifyService");
		}
		// Starts NotifyService with flags 0 and start id 1, as a first start.
		Robolectric.buildService(NotifyService.class, notify).create().startCommand(0, 1);
		CoreServer core = Robolectric.setupService(CoreServer.class);
		ComponentName name = new ComponentName(app, CoreServer.class);
		IBinder binder = core.onBind(new Intent().setComponent(name));
		// Later bindService calls for CoreServer get this binder.
		shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
		// Gives NotifyService time to bind before the connections are read.
		AppDriver.pass(100);
		// Connections bound before the binder was set get it here by hand.
		for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
			connection.onServiceConnected(name, binder);
		}
		return core;
	}

	/** Registers "acme" with 张三 (zhang) and adds 李四 (lisi, password secret2); the login screen. */
	static SDLoginActivity withColleague(ReplacementServer server) {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme", "zhang",
				"secret1");
		// userType 1 makes 李四 a colleague inside the company. OutsideUserTest uses 2.
		AccountTest.addColleague(server, "lisi", "李四", 1);
		return login;
	}

	/** The id of the user with the given account. */
	static Object userId(ReplacementServer server, String account) {
		for (Map<String, Object> user : server.records("user")) {
			if (account.equals(user.get("account"))) {
				return user.get("id");
			}
		}
		throw new AssertionError("no user " + account);
	}

	/**
	 * 李四's phone (acme_lisi): logs in to the IM server with the app's client messages, framed with a
	 * varint32 length, and sends the message, waiting for its answer.
	 */
	static void fromLisiPhone(ImServer im, IMMessageProtos.IMMessage message) {
		try (Socket phone = new Socket("127.0.0.1", im.port())) {
			// The password is sent as the MD5 of its MD5.
			PacketRequest.getInstance().buildLoginReq("acme_lisi", AccountTest.md5(AccountTest.md5("secret2")))
					.writeDelimitedTo(phone.getOutputStream());
			// The login answer is read and dropped, so the login is done before the message goes
			// out.
			IMMessageProtos.IMMessage.parseDelimitedFrom(phone.getInputStream());
			message.writeDelimitedTo(phone.getOutputStream());
			// Waits for the answer, so the socket is not closed before the server has handled the
			// message.
			IMMessageProtos.IMMessage.parseDelimitedFrom(phone.getInputStream());
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits (up to 10 s) for the notification with the given title. */
	public static Notification waitNotification(String title) {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Notification n : shadowOf(nm).getAllNotifications()) {
				// String.valueOf turns a missing title into "null" instead of throwing.
				if (title.equals(String.valueOf(shadowOf(n).getContentTitle()))) {
					return n;
				}
			}
			AppDriver.pass(100);
		}
		throw new AssertionError("no notification " + title);
	}

	/** Posts a form to the back end as another phone's app does (path below /api). */
	static void post(ReplacementServer server, String path, String form) {
		try {
			// path has no leading slash. For example, "x" posts to apiUrl()/x.
			HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + "/" + path).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// form must already be URL-encoded.
			c.getOutputStream().write(form.getBytes("UTF-8"));
			// getResponseCode sends the request. Any status other than 200 fails the test.
			if (c.getResponseCode() != 200) {
				throw new AssertionError(path + " -> " + c.getResponseCode());
			}
			// Closing the input stream frees the connection.
			c.getInputStream().close();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits (up to 10 s) until the account is or is not logged in at the IM server. */
	public static boolean waitOnline(ImServer im, String account, boolean online) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Returns true as soon as the state matches. It returns false after 10 s, and the
			// caller asserts on it.
			if (im.online().contains(account) == online) {
				return true;
			}
			AppDriver.pass(100);
		}
		return false;
	}

}
