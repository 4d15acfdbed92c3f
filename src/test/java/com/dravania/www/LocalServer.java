/*
 * Runs one loopback HTTP server for the whole test run and points the JVM's http.proxyHost and
 * http.proxyPort at it, so plain-HTTP requests made by the app in tests land here. A test calls
 * get() to reset the shared state, then scripts replies with answer or ok, keyed by a substring of
 * the URL. The handler runs on a cached thread pool. For every key the URL contains, it records
 * the key with the decoded body, then replies 200 with the answer or 404 with no body. waitFor
 * polls a condition while advancing the Robolectric main looper, so callbacks the app posts after
 * a response get run.
 */
package com.dravania.www;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one local server for the whole run, which the proxy settings point the app's
 * server names at. Each test says what an endpoint answers; requests are recorded as
 * "endpoint?decoded form body".
 */
public class LocalServer {

    private static LocalServer sInstance;

    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public final List<String> requests = new CopyOnWriteArrayList<>();

    private LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the proxy setting,
        // and backlog 0 takes the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String url = ex.getRequestURI().toString();
            // The form body is URL-decoded, so requests are recorded readably, such as
            // "buy_money_tree?id=7&money=5000"; a request with no body is recorded as just "key?",
            // such as "app_coin?".
            String body = URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String answer = null;
            // Every key contained in the URL counts, not just the first. Overlapping keys would
            // record the same request once per match, and the reply would come from whichever
            // matching entry the map iterates last.
            for (Map.Entry<String, String> e : answers.entrySet()) {
                if (url.contains(e.getKey())) {
                    answer = e.getValue();
                    requests.add(e.getKey() + "?" + body);
                }
            }
            // An answer such as "SLOWnull" is held for 2000 ms and then sent with its
            // four-character prefix removed, as "null".
            if (answer != null && answer.startsWith("SLOW")) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                }
                answer = answer.substring(4);
            }
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body. Both the 404 case (null answer) and an empty answer therefore send headers
            // only.
            ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        // Separate threads let a SLOW answer be pending while other requests are served.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        // These are the standard Java proxy properties and apply to http URLs only. They stay set
        // for the rest of the JVM, since the server is never stopped.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    /** The server, with no answers and no recorded requests. */
    public static synchronized LocalServer get() throws IOException {
        // The server is created once and reused, so its port and the proxy properties stay fixed
        // for the run; each call only clears the answers and the recorded requests.
        if (sInstance == null) {
            sInstance = new LocalServer();
        }
        sInstance.answers.clear();
        sInstance.requests.clear();
        return sInstance;
    }

    /** Answers every URL that contains endpoint with json; json starting with SLOW is answered 2 s late. */
    public LocalServer answer(String endpoint, String json) {
        // Putting the same endpoint again replaces its reply, which tests use to switch an
        // endpoint from failure to success partway through.
        answers.put(endpoint, json);
        return this;
    }

    /** {"status":1,"msg":"ok","result":result} */
    public LocalServer ok(String endpoint, String result) {
        // result is pasted in unquoted, so it must already be JSON text, such as "null", an object
        // or an array.
        return answer(endpoint, "{\"status\":1,\"msg\":\"ok\",\"result\":" + result + "}");
    }

    /** Idles the main looper in a short sleep loop until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 5000 ms from now; the assertion below fails the test once it passes with
        // the condition still false.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets server threads finish, and idleFor then moves the paused main
            // looper's clock on 20 ms so the work the app posted in that window runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
