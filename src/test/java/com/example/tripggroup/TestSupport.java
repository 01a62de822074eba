/*
 * Shared helpers for the Robolectric tests: a fixed user stored through SPUtils, helpers that
 * drain and poll the main looper, an EventBus recorder and a local HTTP server. The Server
 * constructor rewrites URLConfig.tgApiServer to its own port, so it must be created before the
 * code under test builds request addresses, and stopped after each test. waitFor idles the main
 * looper over and over, so callbacks that background requests post to it get delivered while the
 * test waits.
 */
package com.example.tripggroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The stored user and the local server that the tests share.
 */
public final class TestSupport {

    /**
     * The keys follow LoginModel's field names so Gson can map them; tests edit parts of this
     * string to stand for changed user data, such as a new company name.
     */
    public static final String USER = "{\"id\":\"u1\",\"username\":\"zhangsan\",\"user_code\":\"UC001\",\"company_id\":\"C100\","
            + "\"company_name\":\"示例集团\",\"customer_fullName\":\"示例集团有限公司\",\"lastname\":\"张\",\"firstname\":\"三\","
            + "\"dept_id\":\"D1\",\"member_level\":\"1\",\"cellphone\":\"13800000000\"}";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static LoginModel storeUser() {
        LoginModel model = new Gson().fromJson(USER, LoginModel.class);
        SPUtils.putModel(app(), model);
        return model;
    }

    public static void idle() {
        // Runs only tasks already queued on the main looper; work on other threads is not waited
        // for, which is what waitFor is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for up to five seconds.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // The bound is 500 rounds with a 10 ms sleep each; the condition is checked right after
        // each idle, so a result already delivered returns true without any sleep.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Every EventBus event posted while registered.
     */
    public static final class Events {
        /**
         * A copy-on-write list lets events posted from background threads be added while a test is
         * reading the list.
         */
        public final List<Object> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        public <T> List<T> of(Class<T> type) {
            List<T> found = new ArrayList<>();
            for (Object event : posted) {
                if (type.isInstance(event)) {
                    found.add(type.cast(event));
                }
            }
            return found;
        }
    }

    /**
     * A server on 127.0.0.1 that URLConfig points at: answers each path with the JSON given for
     * it (404 for others) and keeps every request as "path?query".
     */
    public static final class Server {
        public final Map<String, byte[]> answers = new ConcurrentHashMap<>();
        public final List<String> requests = new CopyOnWriteArrayList<>();
        private final HttpServer http;

        public Server() throws IOException {
            // Port 0 lets the system pick a free port, so servers from successive tests do not
            // clash.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // getQuery returns null when there is no query, so such a request is kept as
                // "path?null" and asked still finds it by its "path?" prefix.
                requests.add(path + "?" + exchange.getRequestURI().getQuery());
                byte[] answer = answers.get(path);
                byte[] body = answer == null ? new byte[0] : answer;
                // A length of -1 tells HttpServer there is no body; this covers unknown paths with
                // 404 and also a configured empty answer, which still gets 200.
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            http.start();
            URLConfig.tgApiServer = "http://127.0.0.1:" + http.getAddress().getPort();
        }

        public Server answer(String path, String json) {
            answers.put(path, json.getBytes(StandardCharsets.UTF_8));
            return this;
        }

        public boolean asked(String path) {
            // Matching on "path?" rather than the bare path keeps a request for "/ab" from
            // counting as "/a".
            return requests.stream().anyMatch(r -> r.startsWith(path + "?"));
        }

        public void stop() {
            http.stop(0);
        }
    }
}
