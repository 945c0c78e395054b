package com.smart.system.videoplayer.videocache;

/**
 * How often a URL was fetched and how many bytes it brought in total.
 */
public class UrlLogger {
    private final String url;
    private int count;
    private long totalBytes;

    public UrlLogger(String url) {
        this.url = url;
    }

    public void increaseCount(long len) {
        count++;
        totalBytes += len;
    }

    @Override
    public String toString() {
        return "UrlLogger{count=" + count + ", totalBytes=" + totalBytes + ", url='" + url + "'}";
    }
}
