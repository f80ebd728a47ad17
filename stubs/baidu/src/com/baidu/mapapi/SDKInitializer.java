// Stand-in for the Baidu map/location SDK (not served by any registry): SDK start-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    /** Keeps the application context; the stand-in needs no key check or native library. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
