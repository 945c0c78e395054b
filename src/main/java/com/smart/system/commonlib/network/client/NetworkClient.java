/*
 * Runs HTTP requests against the string resource backend_url with a relative path appended. get
 * and post differ only in whether a body is passed. request builds the URL on the calling thread,
 * runs execute on a pool thread and posts the result through MainHandler for the Callback. execute
 * turns every failure into null, so callers see either the whole UTF-8 body or null.
 */
package com.smart.system.commonlib.network.client;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.MainHandler;
import com.smart.system.commonlib.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP to the backend named by the string resource backend_url. Requests run on a background
 * thread; the body (null on any failure or a status other than 200) arrives on the main thread.
 */
public enum NetworkClient {
    INSTANCE;

    private static final String TAG = "NetworkClient";
    /**
     * A cached pool reuses idle threads and starts new ones as needed, so concurrent requests do
     * not wait for one another.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public void get(String path, Callback<String> callback) {
        request(path, null, callback);
    }

    public void post(String path, String body, Callback<String> callback) {
        request(path, body, callback);
    }

    private void request(final String path, final String body, final Callback<String> callback) {
        // The path is appended as is, with no separator or encoding added; query values must
        // already be encoded by the caller.
        final String url = AppContext.getContext().getString(R.string.backend_url) + path;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String result = execute(url, body);
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Callback.call(callback, result);
                    }
                });
            }
        });
    }

    private static String execute(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A non-null body makes the request a JSON POST; a null body keeps the default method,
            // GET.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status but 200, other 2xx codes included, is logged and yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.warn(TAG, url + " answered " + conn.getResponseCode());
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Malformed URLs, connect or read timeouts after 10 seconds, and I/O errors all end
            // here and yield null.
            Logger.error(TAG, "request " + url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
