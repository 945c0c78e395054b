/*
 * Static wrappers over one private SharedPreferences file, plus getObject and putObject, which
 * store an object as a JSON string through a shared Gson. Every call reopens the file through
 * AppContext, so AppContext must be initialized first.
 */
package com.smart.app.zhangtu.hotInfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smart.system.commonlib.AppContext;

/**
 * The app's own preferences; objects are kept as Gson JSON.
 */
public class PreferenceHelper {
    private static final String NAME = "hotinfo_prefs";
    /**
     * Package-visible so other classes here parse with the same Gson.
     */
    static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply commits in the background; the in-memory value is readable at once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The object stored under key, or null when there is none or it cannot be read.
     */
    public static <T> T getObject(String key, Class<T> cls) {
        // A null default tells a missing key apart from any stored text.
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Bad JSON is logged and treated like a missing value, so callers fall back to their
            // own defaults.
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            AppLogger.log("PreferenceHelper", "getObject " + key + ": " + e);
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        putString(key, GSON.toJson(value));
    }
}
