/*
 * Stand-in for the two servers the app calls and that can't be had here: the app server
 * (www.app-server.example/api/...) and the shop server (www.shop.example/index.php?m=Api&c=..&a=..).
 * The app reaches it through the http.proxyHost / http.proxyPort settings, so it receives absolute
 * URLs. It keeps its state in memory, seeded from the JSON files in stubs/seed, and computes each
 * answer from that state and the request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public interface Route {
        Object answer(Map<String, String> params);
    }

    static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new HashMap<>();

    private final HttpServer http;

    private volatile long lastRequest = System.currentTimeMillis();

    public StubServer(int port, File seedDir) throws IOException {
        MoneyTreeApi.register(this, seed(seedDir, "moneytree.json"));
        CoinApi.register(this, seed(seedDir, "coin.json"));
        ShopApi.register(this, seed(seedDir, "shop.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public long getLastRequest() {
        return lastRequest;
    }

    public void stop() {
        http.stop(0);
    }

    /** Routes are keyed by path (app server) or by "c/a" (shop server's index.php). */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    private static JsonObject seed(File dir, String name) throws IOException {
        File f = new File(dir, name);
        return f.exists() ? GSON.fromJson(Files.readString(f.toPath()), JsonObject.class) : new JsonObject();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        lastRequest = System.currentTimeMillis();
        URI uri = ex.getRequestURI();
        Map<String, String> params = new HashMap<>();
        parse(uri.getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String key = params.containsKey("a") ? params.get("c") + "/" + params.get("a") : uri.getPath();
        Route route = routes.get(key);
        int code = 200;
        String body;
        try {
            body = route == null ? null : GSON.toJson(route.answer(params));
        } catch (RuntimeException e) {
            body = GSON.toJson(fail(String.valueOf(e.getMessage())));
        }
        if (body == null) {
            code = 404;
            body = "{}";
        }
        System.err.println("stub: " + ex.getRequestMethod() + " " + uri + " " + params + " -> " + code);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        lastRequest = System.currentTimeMillis();
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", "成功");
        m.put("result", result);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", -1);
        m.put("msg", msg);
        return m;
    }

    /** One page of rows, with page.totalPages computed from the row count. */
    static Map<String, Object> page(List<?> rows, int p, int size, boolean oneBased) {
        int index = oneBased ? p - 1 : p;
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(index, 0) * size; index >= 0 && i < rows.size() && i < (index + 1) * size; i++) {
            list.add(rows.get(i));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("page", Map.of("totalPages", (rows.size() + size - 1) / size));
        return m;
    }

    static int intParam(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("stubs/seed"));
        System.out.println("stub server on 127.0.0.1:" + server.getPort());
    }
}
