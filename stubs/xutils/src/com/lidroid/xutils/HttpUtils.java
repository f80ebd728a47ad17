// Stand-in for xUtils 2 (not served by any registry): sends requests over HttpURLConnection on a small
// pool of worker threads and reports to a RequestCallBack on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpUtils {

    private static final int DEFAULT_CONN_TIMEOUT = 15 * 1000;
    private static final int DEFAULT_RETRY_TIMES = 3;
    private static final int DEFAULT_POOL_SIZE = 3;

    /** Shared by every HttpUtils, as the pool size setting is. */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 10L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils #" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private int connTimeout;
    private int soTimeout;
    private int retryCount = DEFAULT_RETRY_TIMES;
    private String responseTextCharset = "UTF-8";

    public HttpUtils() {
        this(DEFAULT_CONN_TIMEOUT);
    }

    /**
     * @param connTimeout connect and read timeout, in milliseconds
     */
    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
        this.soTimeout = connTimeout;
    }

    /**
     * Charset of a text response whose Content-Type names none.
     */
    public HttpUtils configResponseTextCharset(String charSet) {
        if (charSet != null && charSet.length() > 0) {
            this.responseTextCharset = charSet;
        }
        return this;
    }

    /**
     * The stand-in keeps no response cache: every request reaches the server. The cache settings
     * below are accepted and change nothing.
     */
    public HttpUtils configHttpCacheSize(int httpCacheSize) {
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long defaultExpiry) {
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    /** Connect timeout, in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        this.connTimeout = timeout;
        return this;
    }

    /** Read timeout, in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        this.soTimeout = timeout;
        return this;
    }

    /** How many times a GET is tried again after a broken connection. */
    public HttpUtils configRequestRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    /** Number of requests that run at the same time, for all HttpUtils. */
    public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
        if (threadPoolSize > 0) {
            synchronized (EXECUTOR) {
                if (threadPoolSize > EXECUTOR.getMaximumPoolSize()) {
                    EXECUTOR.setMaximumPoolSize(threadPoolSize);
                    EXECUTOR.setCorePoolSize(threadPoolSize);
                } else {
                    EXECUTOR.setCorePoolSize(threadPoolSize);
                    EXECUTOR.setMaximumPoolSize(threadPoolSize);
                }
            }
        }
        return this;
    }

    /**
     * Sends the request; the callback gets the body as a String in ResponseInfo.result.
     */
    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        return start(new HttpHandler<T>(method, url, params, null, connTimeout, soTimeout, retryCount,
                responseTextCharset, callBack));
    }

    /**
     * GETs url and writes the body to the file at target; the callback gets that File as the result.
     */
    public HttpHandler<File> download(String url, String target, RequestParams params, RequestCallBack<File> callback) {
        if (target == null) {
            throw new IllegalArgumentException("download target can't be null");
        }
        return start(new HttpHandler<File>(HttpMethod.GET, url, params, target, connTimeout, soTimeout, retryCount,
                responseTextCharset, callback));
    }

    private <T> HttpHandler<T> start(HttpHandler<T> handler) {
        handler.postStart();
        EXECUTOR.execute(handler);
        return handler;
    }
}
