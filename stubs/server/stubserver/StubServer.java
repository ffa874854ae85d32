// Stand-in for the app's backend (the landlord server): a small local HTTP server for the tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Answers the app's Retrofit calls (POST, paths relative to the base URL) in the BaseResponse shape
 * {code, message, content}. Each endpoint class registers its handlers per path; every call but the open ones
 * (before login) must carry a known "token" header, else it gets -999.
 */
public class StubServer {

    /** Computes the content of one endpoint's reply, or throws Fail. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused call: the app shows the message (codes as ResultObserverBack reads them). */
    public static class Fail extends RuntimeException {
        final int code;
        final Object content;

        public Fail(int code, String message, Object content) {
            super(message);
            this.code = code;
            this.content = content;
        }

        public Fail(String message) {
            this(500, message, null);
        }
    }

    static final Gson GSON = new GsonBuilder().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Store store;
    private final HttpServer http;
    private final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastCall;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + port + "/");
        Login.register(this);
        Home.register(this);
        Profile.register(this);
        StoresAndStaff.register(this);
        Locks.register(this);
        Bills.register(this);
        Bookkeeping.register(this);
        HouseTypes.register(this);
        Viewings.register(this);
        Houses.register(this);
        RoomMenu.register(this);
        Contracts.register(this);
        Meters.register(this);
        PlatformService.register(this);
        PayeeAccount.register(this);
        http.createContext("/", this::exchange);
    }

    /** Starts the stand-in on 127.0.0.1:port (8089 is the app's base_url setting). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            System.out.println("[stub server] listening on " + server.store.baseUrl);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory records, for test code only (as a user reads the captcha image or the phone). */
    public Store store() {
        return store;
    }

    /** True when no call is being answered and none came or went in the last millis (for test code's waits). */
    public boolean quietFor(long millis) {
        return calls.get() == 0 && System.currentTimeMillis() - lastCall >= millis;
    }

    /** Serves path (no leading slash); open = callable without a token. */
    public void register(String path, boolean open, Handler handler) {
        handlers.put(path, handler);
        if (open) {
            this.open.add(path);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        calls.incrementAndGet();
        lastCall = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(Store.FILES)) {
                byte[] file = store.file(path);
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (store) {
                Handler handler = handlers.get(path);
                Store.Session session = store.session(ex.getRequestHeaders().getFirst("token"));
                try {
                    if (handler == null) {
                        System.out.println("[stub server] no endpoint for " + path);
                        throw new Fail(404, "接口不存在: " + path, null);
                    }
                    if (session == null && !open.contains(path)) {
                        throw new Fail(-999, "登录已失效，请重新登录", null);
                    }
                    Call call = new Call(store, path, query(ex.getRequestURI().getRawQuery()), body,
                            ex.getRequestHeaders().getFirst("Content-Type"), session);
                    reply.put("code", 200);
                    reply.put("message", "操作成功");
                    // The lock vendor's cloud (nbdev/) answers its payload under "data".
                    reply.put(path.startsWith("nbdev/") ? "data" : "content", handler.handle(call));
                } catch (Fail fail) {
                    reply.put("code", fail.code);
                    reply.put("message", fail.getMessage());
                    reply.put(path.startsWith("nbdev/") ? "data" : "content", fail.content);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            lastCall = System.currentTimeMillis();
            calls.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** One request: its JSON body (or multipart bytes), query and the caller's session. */
    public static class Call {
        public final Store store;
        public final String path;
        public final Map<String, String> query;
        public final byte[] raw;
        public final String contentType;
        public final Store.Session session;
        public final JsonObject body;

        Call(Store store, String path, Map<String, String> query, byte[] raw, String contentType, Store.Session session) {
            this.store = store;
            this.path = path;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
            this.session = session;
            JsonObject parsed = new JsonObject();
            if (raw.length > 0 && contentType != null && contentType.contains("json")) {
                JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            }
            this.body = parsed;
        }

        /** A body value as text, null when absent. */
        public String str(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** A body value as a whole number, 0 when absent or empty. */
        public int num(String key) {
            String value = str(key);
            return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        }

        /** One page of rows as BasePage: list, total, pages (pageNo from 1, pageSize 10 by default). */
        public Map<String, Object> page(java.util.List<?> rows) {
            int size = num("pageSize") > 0 ? num("pageSize") : 10;
            int from = Math.max(num("pageNo"), 1) * size - size;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
            page.put("total", rows.size());
            page.put("pages", (rows.size() + size - 1) / size);
            return page;
        }
    }
}
