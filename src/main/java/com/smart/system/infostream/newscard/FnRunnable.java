package com.smart.system.infostream.newscard;

/**
 * A function of one argument handed out by the info stream, e.g. "select the channel at index".
 */
public interface FnRunnable<T> {
    void run(T t);
}
