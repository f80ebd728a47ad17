// Replacement of the app's back end (for runs and tests): a small HTTP server on localhost, data in memory.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's three base addresses live under one port:
 * apiUrl = /api (UrlBuilder appends "/seg/seg"), serverUrl = /server (pages and uploaded files),
 * omUrl = /om (web pages). Errors answer HTTP 500 with the message as plain text, the way the
 * app's callbacks show it (onFailure msg).
 */
public class ReplacementServer {

    private final HttpServer http;
    final Store store = new Store();
    private final Accounts accounts = new Accounts(store);
    private final Endpoints endpoints = new Endpoints(store);

    private ReplacementServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    /** Starts on the given port of 127.0.0.1 (0 = a free port). */
    public static ReplacementServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReplacementServer server = new ReplacementServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String apiUrl() {
        return baseUrl() + "/api";
    }

    public String serverUrl() {
        return baseUrl() + "/server";
    }

    public String omUrl() {
        return baseUrl() + "/om";
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the records of one kind (e.g. "user", "company", "chance", "contract/back"). */
    public List<Map<String, Object>> records(String kind) {
        synchronized (store) {
            List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : store.all(kind)) {
                copy.add(new LinkedHashMap<String, Object>(r));
            }
            return copy;
        }
    }

    /** The kinds that hold records. */
    public List<String> kinds() {
        synchronized (store) {
            return new ArrayList<String>(store.kinds());
        }
    }

    /** The last SMS code made for a mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Keeps a record as if it had been saved (reference data the app has no screen for: dictionary, product, version...). */
    public Map<String, Object> add(String kind, Map<String, ?> record) {
        synchronized (store) {
            return store.insert(kind, new LinkedHashMap<String, Object>(record));
        }
    }

    /** Sets the app's system properties (ServerConfig, SDApplication.switchTo...) to this server. */
    public void applySystemProperties() {
        System.setProperty("server.apiUrl", apiUrl());
        System.setProperty("server.serverUrl", serverUrl());
        System.setProperty("server.omUrl", omUrl());
        System.setProperty("server.host", "127.0.0.1:" + port());
        System.setProperty("server.path", "/server");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ReplacementServer server = start(port);
        System.out.println("Replacement back end running");
        System.out.println("  server.apiUrl    = " + server.apiUrl());
        System.out.println("  server.serverUrl = " + server.serverUrl());
        System.out.println("  server.omUrl     = " + server.omUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request: method, path segments below the base, parameters (query + form + multipart text), files. */
    static final class Request {
        String method;
        String base;
        List<String> segments = new ArrayList<String>();
        final Map<String, String> params = new LinkedHashMap<String, String>();
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        final Map<String, String> fileNames = new LinkedHashMap<String, String>();
        String token;

        String param(String name) {
            String v = params.get(name);
            return v == null || v.length() == 0 || "null".equals(v) ? null : v;
        }

        String path() {
            return String.join("/", segments);
        }
    }

    /** The answer: status, body, content type. */
    static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        static Reply json(Object value) {
            return new Reply(200, Store.GSON.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        }

        /** {"status":"200","msg":..}: texts, as the callbacks that read a Map<String,String> need. */
        static Reply ok(String msg) {
            Map<String, Object> r = new LinkedHashMap<String, Object>();
            r.put("status", "200");
            r.put("msg", msg);
            return json(r);
        }

        static Reply error(String message) {
            return new Reply(500, message.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
        }

        static Reply html(String html) {
            return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=UTF-8");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Request req = null;
        try {
            req = parse(ex);
            synchronized (store) {
                reply = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error("服务器错误: " + e);
        }
        System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + (req != null && !req.params.isEmpty() ? " " + req.params : "") + " -> " + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Reply route(Request req) {
        if ("api".equals(req.base)) {
            Reply r = accounts.handle(req);
            return r != null ? r : endpoints.handle(req);
        }
        if ("server".equals(req.base)) {
            byte[] file = store.files.get(req.path());
            if (file != null) {
                return new Reply(200, file, guessType(req.path()));
            }
            return endpoints.page(req);
        }
        if ("om".equals(req.base)) {
            return endpoints.omPage(req);
        }
        return new Reply(404, ("没有此地址: /" + req.base + "/" + req.path()).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
    }

    private static String guessType(String path) {
        String t = java.net.URLConnection.guessContentTypeFromName(path);
        return t == null ? "application/octet-stream" : t;
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.token = ex.getRequestHeaders().getFirst("access_token");
        List<String> segs = new ArrayList<String>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            if (s.length() > 0) segs.add(URLDecoder.decode(s, "UTF-8"));
        }
        req.base = segs.isEmpty() ? "" : segs.remove(0);
        req.segments = segs;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
        }
        return req;
    }

    /** name=value&...; a name given twice keeps its values joined by ",". */
    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            put(into, name, value);
        }
    }

    private static void put(Map<String, String> into, String name, String value) {
        String old = into.get(name);
        into.put(name, old == null || old.isEmpty() ? value : old + "," + value);
    }

    private static void parseMultipart(byte[] body, String type, Request req) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, content);
                    req.fileNames.put(name, fileName);
                } else {
                    put(req.params, name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) marker = ";" + key + "=\"";
        i = headers.indexOf(marker);
        if (i < 0) return null;
        int s = i + marker.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
