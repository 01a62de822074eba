/*
 * HTTP helpers. requestPost and download block the calling thread. postJson builds a query string,
 * runs requestPost on a shared pool of threads and posts the parsed result back through a
 * main-looper handler. None of them throws to callers on a network failure: the blocking calls
 * return "NODATA" or false, and postJson reports a body that fails to parse as JSON, "NODATA"
 * included, through onFail with the net_fail text.
 */
package com.example.tripggroup.common.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tripggroup1.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求
 */
public class InternetRequest {

    public static final String NODATA = "NODATA";

    /**
     * Cached pool: idle threads are reused and a new thread is made when none is free, so
     * concurrent requests do not wait in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever worker posts
     * them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The parsed answer of a request, on the main thread.
     */
    public interface JsonListener {
        void onSuccess(JSONObject json);

        void onFail(String message);
    }

    /**
     * Blocking: the body of the answer, or "NODATA" when the request fails.
     */
    public String requestPost(String url, String method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // 10 s to connect and 10 s per read; a timeout is an IOException and so yields NODATA.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200, such as 204 or 404, gives NODATA without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return NODATA;
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(read(connection.getInputStream()), "UTF-8");
        } catch (IOException e) {
            return NODATA;
        } finally {
            // connection stays null when building or opening the URL throws, for example with a
            // malformed address, which is also an IOException.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Blocking: saves what url answers into file; false when the download fails.
     */
    public static boolean download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            // Each read may wait up to 30 s, three times what requestPost allows, to suit larger
            // files.
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // The whole body is buffered in memory before the file is opened, so a failed transfer
            // leaves any existing file untouched.
            byte[] data = read(connection.getInputStream());
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream; each pass copies the n bytes it got, at most
        // 8192.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Posts to url with the params (name, value, name, value ...) off the main thread and hands the
     * JSON answer to the listener on the main thread (none for a request that only reports); a
     * failed request or an answer that is not JSON is reported as the net_fail text.
     */
    public static void postJson(final Context context, String url, final JsonListener listener, String... params) {
        final StringBuilder address = new StringBuilder(url);
        try {
            // Pairs are read two at a time and an odd trailing name is dropped; null values become
            // "". For example "a","1","b","x y" appends "?a=1&b=x+y".
            for (int i = 0; i + 1 < params.length; i += 2) {
                address.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // The address is finished before the task is queued, so the worker only ever sees the
        // complete string.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String result = new InternetRequest().requestPost(address.toString(), "POST");
                // Without a listener the request is still sent, and its answer is thrown away.
                if (listener == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsing runs on the main thread; "NODATA" is not JSON, so a failed
                            // request ends in onFail.
                            listener.onSuccess(new JSONObject(result));
                        } catch (JSONException e) {
                            listener.onFail(context.getString(R.string.net_fail));
                        }
                    }
                });
            }
        });
    }
}
