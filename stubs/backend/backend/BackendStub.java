/*
 * Stand-in for the travel-service back end, which cannot be had here: a JDK HttpServer on
 * 127.0.0.1 that answers each endpoint the app calls with its answer in answers.json and serves
 * the downloads under files/. "${server}" in an answer is the stand-in's own address. Used by the
 * start (host/StartApp.java), not part of the app.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class BackendStub {

    private final HttpServer http;
    private final JSONObject answers;

    private BackendStub(File dir) throws Exception {
        answers = new JSONObject(new String(Files.readAllBytes(new File(dir, "answers.json").toPath()), StandardCharsets.UTF_8));
        final File files = new File(dir, "files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.startsWith("/files/") && new File(files, path.substring(7)).isFile()) {
                body = Files.readAllBytes(new File(files, path.substring(7)).toPath());
            } else if (answers.has(path)) {
                body = answer(path).toString().getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("backend " + (body == null ? 404 : 200) + " " + path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        http.start();
    }

    /**
     * Starts the stand-in with the answers and files of dir.
     */
    public static BackendStub start(File dir) throws Exception {
        return new BackendStub(dir);
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The answer to path, with the stand-in's address filled in.
     */
    public JSONObject answer(String path) {
        try {
            return new JSONObject(answers.get(path).toString().replace("${server}", address()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }
}
