package com.minoto.marketing;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric creates it (its "Test" + application name rule): the JVM holds no native
 * libraries for Fresco's SoLoader to unpack, so the loader is put in test mode, then the app's own
 * onCreate runs whole.
 */
public class TestSDApplication extends SDApplication {

	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}
}
