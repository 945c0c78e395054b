/*
 * Builds the values of an analytics event fluently. Every put variant stores its value through add
 * and returns the same map for chaining, and obtain and create each return a new empty map.
 */
package com.smart.system.commonlib.analysis;

import java.util.LinkedHashMap;

/**
 * The values of one analytics event, in insertion order.
 */
public class DataMap extends LinkedHashMap<String, Object> {

    public static DataMap obtain() {
        return new DataMap();
    }

    public static DataMap create() {
        return new DataMap();
    }

    public DataMap putString(String key, String value) {
        return add(key, value);
    }

    public DataMap putInt(String key, int value) {
        return add(key, value);
    }

    public DataMap putBoolean(String key, boolean value) {
        return add(key, value);
    }

    /**
     * A new value for a key that is already present replaces the old one but keeps the key's
     * original position.
     */
    public DataMap add(String key, Object value) {
        put(key, value);
        return this;
    }

    public DataMap append(String key, Object value) {
        return add(key, value);
    }
}
