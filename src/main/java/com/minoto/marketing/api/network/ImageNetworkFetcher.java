package com.minoto.marketing.api.network;

import android.content.Context;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.minoto.marketing.util.PreferenceUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fresco 的网络图片下载：HttpURLConnection，带上登录后的 access_token 请求头
 */
public class ImageNetworkFetcher extends BaseNetworkFetcher<FetchState> {
    /**
     * Used for both connect and read, in milliseconds: 25 s each.
     */
    private static final int TIMEOUT = 25000;
    private final Context context;
    /**
     * At most 3 downloads run at once; further fetches queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public ImageNetworkFetcher(Context context) {
        // Keeps the application context so a long-lived fetcher never holds an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        return new FetchState(consumer, producerContext);
    }

    @Override
    public void fetch(final FetchState fetchState, final Callback callback) {
        final Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream in = null;
                try {
                    connection = (HttpURLConnection) new URL(fetchState.getUri().toString()).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    // The token is sent only when one is stored, so requests before login carry no
                    // header.
                    String token = String.valueOf(PreferenceUtil.get(context, "access_token", ""));
                    if (token.length() > 0) {
                        connection.setRequestProperty("access_token", token);
                    }
                    int code = connection.getResponseCode();
                    // Anything outside 2xx is a failure carrying the code and uri, and the body is
                    // never read.
                    if (code < 200 || code >= 300) {
                        callback.onFailure(new java.io.IOException("HTTP " + code + ": " + fetchState.getUri()));
                        return;
                    }
                    in = connection.getInputStream();
                    // Fresco reads the stream inside onResponse. The stream is closed in finally
                    // as soon as the call returns. A length of -1 means unknown.
                    callback.onResponse(in, connection.getContentLength());
                } catch (Exception e) {
                    callback.onFailure(e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (connection != null) connection.disconnect();
                }
            }
        });
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // cancel(false) does not interrupt a download already running. onCancellation is
                // reported only when cancel succeeds.
                if (future.cancel(false)) {
                    callback.onCancellation();
                }
            }
        });
    }
}
