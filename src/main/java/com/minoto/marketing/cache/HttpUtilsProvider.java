package com.minoto.marketing.cache;

import com.lidroid.xutils.HttpUtils;

/**
 * Hands out one shared HTTP client, created on first use with a 25 second timeout.
 */
public class HttpUtilsProvider {
    private static HttpUtils httpUtils;
    private static int timeoutMillis = 25000;

    /**
     * Synchronized so concurrent first calls cannot create two clients.
     */
    public static synchronized HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils(timeoutMillis);
            httpUtils.b(timeoutMillis);
            httpUtils.a("UTF-8");
            httpUtils.e(10);
            httpUtils.d(2);
            httpUtils.c(timeoutMillis);
        }
        return httpUtils;
    }
}
