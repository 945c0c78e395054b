/*
 * Tracks UrlLogger objects per URL in a process-wide singleton, creating one on first sight of a
 * URL and passing each reported length to its increaseCount. The map is access-ordered and capped
 * at MAX_SIZE, so the least recently added or updated URL is discarded once a 51st distinct URL
 * arrives. The test method exercises this on a separate instance and logs the resulting order.
 */
package com.smart.system.videoplayer.videocache;

import com.smart.system.infostream.common.debug.DebugLogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUrlLogger {

    /**
     * A LinkedHashMap, which is not thread-safe, so all access goes through mLock.
     */
    private final Map<String, UrlLogger> mUrlLoggers;
    private final Object mLock = new Object();

    private static class Holder {
        private static HttpUrlLogger INSTANCE = new HttpUrlLogger();
    }

    public static HttpUrlLogger getInstance() {
        return Holder.INSTANCE;
    }

    public static void test(String[] args) {
        HttpUrlLogger httpUrlLogger = new HttpUrlLogger();
        for (int i = 0; i< 20; i++) {
            httpUrlLogger.addUrlLogger("http://www.baidu.com" + i, i);
        }
        // Re-adding two existing URLs moves them to the end of the access order, so the loop below
        // logs them last.
        httpUrlLogger.addUrlLogger("http://www.baidu.com15", 40L);
        httpUrlLogger.addUrlLogger("http://www.baidu.com18", 30L);

        for (Map.Entry<String, UrlLogger> entry: httpUrlLogger.mUrlLoggers.entrySet()) {
            DebugLogUtil.d("TestLogger", "Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }
    }

    private static final int MAX_SIZE = 50;

    private HttpUrlLogger() {
        // access-ordered map that drops the least recently used entry beyond MAX_SIZE
        mUrlLoggers = new LinkedHashMap<String, UrlLogger>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, UrlLogger> eldest) {
                return size() > MAX_SIZE;
            }
        };
    }

    public UrlLogger addUrlLogger(String url, long len) {

        synchronized (mLock) {
            // In an access-ordered map this get also marks the entry as most recently used, which
            // protects an existing URL from eviction.
            UrlLogger urlLogger = mUrlLoggers.get(url);
            if (urlLogger == null) {
                urlLogger = new UrlLogger(url);
                // A put that grows the map past 50 evicts the eldest entry immediately.
                mUrlLoggers.put(url, urlLogger);
            }
            urlLogger.increaseCount(len);
            return urlLogger;
        }
    }
}
