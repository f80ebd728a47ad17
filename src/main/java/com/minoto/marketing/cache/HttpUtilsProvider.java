/*
 * Lazily builds one shared xUtils HttpUtils client and hands the same instance to every caller.
 * The client uses 25000 ms timeouts, UTF-8 response text, a 10-thread request pool and two
 * retries.
 */
package com.minoto.marketing.cache;

import com.lidroid.xutils.HttpUtils;

public class HttpUtilsProvider {
    private static HttpUtils httpUtils;
    private static int timeoutMillis = 25000;

    /**
     * Synchronized so that two threads making the first call at once cannot each build a client.
     * Changing timeoutMillis later has no effect on a client that is already built.
     */
    public static synchronized HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils(timeoutMillis);
            httpUtils.configSoTimeout(timeoutMillis);
            httpUtils.configResponseTextCharset("UTF-8");
            httpUtils.configRequestThreadPoolSize(10);
            httpUtils.configRequestRetryCount(2);
            httpUtils.configTimeout(timeoutMillis);
        }
        return httpUtils;
    }
}
