// Stand-in for xUtils 2 (not served by any registry): one request running on a worker thread over
// HttpURLConnection; its callbacks reach the main thread through a Handler on the main looper.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class HttpHandler<T> implements Runnable {


    private final HttpMethod method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callback;
    /** Where a download is written; null for a plain request whose result is the body text. */
    private final String target;
    private final int connTimeout;
    private final int soTimeout;
    private final int retryCount;
    private final String responseTextCharset;

    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    /**
     * Made by HttpUtils.send/download; run() does the request.
     */
    public HttpHandler(HttpMethod method, String url, RequestParams params, String target,
                       int connTimeout, int soTimeout, int retryCount, String responseTextCharset,
                       RequestCallBack<T> callback) {
        this.method = method == null ? HttpMethod.GET : method;
        this.url = url;
        this.params = params;
        this.target = target;
        this.connTimeout = connTimeout;
        this.soTimeout = soTimeout;
        this.retryCount = retryCount;
        this.responseTextCharset = responseTextCharset;
        this.callback = callback;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Stops the request; neither onSuccess nor onFailure is called after this, onCancelled is.
     */
    public void cancel() {
        if (cancelled) return;
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
        if (callback != null) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancelled();
                }
            });
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Posts onStart; HttpUtils calls this before handing the handler to its worker threads. */
    public void postStart() {
        if (callback == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) callback.onStart();
            }
        });
    }

    @Override
    public void run() {
        if (cancelled) return;
        // Only a GET is tried again after a broken connection; a POST might already have been
        // taken by the server.
        int attempts = method == HttpMethod.GET ? retryCount + 1 : 1;
        IOException lastError = null;
        for (int i = 0; i < attempts && !cancelled; i++) {
            try {
                execute();
                return;
            } catch (IOException e) {
                lastError = e;
            } finally {
                connection = null;
            }
        }
        if (lastError != null) {
            postFailure(new HttpException(lastError), lastError.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private void execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(buildUrl()).openConnection();
        connection = conn;
        conn.setConnectTimeout(connTimeout);
        conn.setReadTimeout(soTimeout);
        conn.setRequestMethod(method.toString());
        conn.setUseCaches(false);
        if (params != null) {
            for (NameValuePair header : params.getHeaders()) {
                conn.addRequestProperty(header.getName(), header.getValue());
            }
        }
        // Only POST and PUT carry a body; body parameters of other methods are not sent.
        if (params != null && params.hasBody() && (method == HttpMethod.POST || method == HttpMethod.PUT)) {
            writeBody(conn);
        }
        if (cancelled) return;

        int statusCode = conn.getResponseCode();
        String reasonPhrase = conn.getResponseMessage();
        if (statusCode >= 300) {
            // The error text of the server, when it sends one, is the message; else the reason phrase.
            String errorText = null;
            InputStream err = conn.getErrorStream();
            if (err != null) {
                errorText = new String(readAll(err), charsetOf(conn));
            }
            String msg = errorText != null && errorText.length() > 0 ? errorText : reasonPhrase;
            postFailure(new HttpException(statusCode, msg), msg);
            return;
        }

        long contentLength = conn.getContentLength();
        Object result;
        InputStream in = conn.getInputStream();
        try {
            if (target != null) {
                result = saveTo(in, contentLength);
            } else {
                result = new String(readAll(in), charsetOf(conn));
            }
        } finally {
            in.close();
        }
        if (cancelled) return;
        postSuccess(new ResponseInfo<T>((T) result, statusCode));
    }

    private String buildUrl() throws IOException {
        List<NameValuePair> query = params == null ? null : params.getQueryStringParams();
        if (query == null) return url;
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') < 0 ? '?' : '&');
        appendEncoded(sb, query, params.getCharset());
        return sb.toString();
    }

    private static void appendEncoded(StringBuilder sb, List<NameValuePair> pairs, String charset) throws IOException {
        boolean first = true;
        for (NameValuePair pair : pairs) {
            if (!first) sb.append('&');
            first = false;
            sb.append(URLEncoder.encode(pair.getName(), charset)).append('=');
            if (pair.getValue() != null) {
                sb.append(URLEncoder.encode(pair.getValue(), charset));
            }
        }
    }

    private void writeBody(HttpURLConnection conn) throws IOException {
        String charset = params.getCharset();
        byte[] body;
        String contentType;
        if (params.getFileParams().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            appendEncoded(sb, params.getBodyParams(), charset);
            body = sb.toString().getBytes(charset);
            contentType = "application/x-www-form-urlencoded; charset=" + charset;
        } else {
            String boundary = "----xutils" + Long.toHexString(System.nanoTime());
            body = buildMultipart(boundary, charset);
            contentType = "multipart/form-data; boundary=" + boundary;
        }
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            int chunk = 8192;
            for (int off = 0; off < body.length && !cancelled; off += chunk) {
                int len = Math.min(chunk, body.length - off);
                out.write(body, off, len);
                postLoading(body.length, off + len, true);
            }
        } finally {
            out.close();
        }
    }

    private byte[] buildMultipart(String boundary, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NameValuePair pair : params.getBodyParams()) {
            out.write(("--" + boundary + "\r\n").getBytes(charset));
            out.write(("Content-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n").getBytes(charset));
            out.write(("Content-Type: text/plain; charset=" + charset + "\r\n\r\n").getBytes(charset));
            if (pair.getValue() != null) {
                out.write(pair.getValue().getBytes(charset));
            }
            out.write("\r\n".getBytes(charset));
        }
        for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
            File file = entry.getValue();
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + boundary + "\r\n").getBytes(charset));
            out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                    + file.getName() + "\"\r\n").getBytes(charset));
            out.write(("Content-Type: " + (mimeType == null ? "application/octet-stream" : mimeType)
                    + "\r\n\r\n").getBytes(charset));
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes(charset));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        return out.toByteArray();
    }

    private File saveTo(InputStream in, long total) throws IOException {
        File file = new File(target);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long current = 0;
            int n;
            while (!cancelled && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                postLoading(total, current, false);
            }
        } finally {
            out.close();
        }
        return file;
    }

    private String charsetOf(HttpURLConnection conn) {
        String type = conn.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return responseTextCharset;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        in.close();
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private void postLoading(final long total, final long current, final boolean isUploading) {
        if (callback == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) callback.onLoading(total, current, isUploading);
            }
        });
    }

    private void postSuccess(final ResponseInfo<T> info) {
        if (callback == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) callback.onSuccess(info);
            }
        });
    }

    private void postFailure(final HttpException error, final String msg) {
        if (callback == null || cancelled) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) callback.onFailure(error, msg);
            }
        });
    }
}
