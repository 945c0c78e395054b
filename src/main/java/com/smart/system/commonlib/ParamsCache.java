package com.smart.system.commonlib;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects that cannot go into a Bundle from one component to another under a string id.
 */
public class ParamsCache {
    private static final ParamsCache INSTANCE = new ParamsCache();
    private final Map<String, Object> mParams = new HashMap<>();

    public static ParamsCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        mParams.put(key, value);
    }

    public synchronized Object get(String key) {
        return mParams.get(key);
    }

    public synchronized void remove(String key) {
        mParams.remove(key);
    }
}
