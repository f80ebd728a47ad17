package com.minoto.marketing;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app as Robolectric creates it (its "Test" + application name rule): the JVM holds no native
 * libraries for Fresco's SoLoader to unpack, so the loader is put in test mode; and each test is a
 * fresh install, so the database handles that the previous test's app kept in statics are dropped,
 * and so are the previous test's screens still watching the app's count notifiers and the chat service's
 * events (the chat stand-in lives as long as the JVM), and the previous test's crash handler is no
 * longer the default one that the app's own handler hands on to (else each crash ran through every
 * earlier test's handler, each toasting from a thread of its own and waiting 2 s).
 * Then the app's own onCreate runs whole.
 */
public class TestSDApplication extends SDApplication {

	/**
	 * Captured when the class first loads, before any onCreate of this app has set its own
	 * handler.
	 */
	private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

	@Override
	public void onCreate() {
		// Has to come before super.onCreate(), which starts Fresco and its SoLoader.
		SoLoader.setInTestMode();
		try {
			// Setting the static to null makes the next use open the new test's database.
			Field manager = com.minoto.marketing.audio.DatabaseHelper.class.getDeclaredField("dbManager");
			manager.setAccessible(true);
			manager.set(null, null);
			Field instances = com.lidroid.xutils.DbUtils.class.getDeclaredField("INSTANCES");
			instances.setAccessible(true);
			((Map<?, ?>) instances.get(null)).clear();
			Field listeners = com.easemob.chat.EMChatManager.class.getDeclaredField("eventListeners");
			listeners.setAccessible(true);
			((Map<?, ?>) listeners.get(com.easemob.chat.EMChatManager.getInstance())).clear();
		} catch (ReflectiveOperationException e) {
			// A renamed field in a library turns into a failure here, not into leaked state.
			throw new AssertionError(e);
		}
		com.minoto.im.counter.BadgeCountNotifier.getInstance().deleteObservers();
		com.minoto.im.counter.MessageNotifier.getInstance().deleteObservers();
		// Restored just before super.onCreate(), so that the app's handler hands on to the JVM's
		// and not to an earlier test's.
		Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
		super.onCreate();
	}
}
