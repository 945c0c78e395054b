package com.smart.system.commonlib;

public interface Callback<T> {
    void call(T t);

    /**
     * Calls the callback unless it is null.
     */
    static <T> void call(Callback<T> callback, T value) {
        if (callback != null) {
            callback.call(value);
        }
    }
}
