package com.smart.system.infostream.baiducpu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The anonymous user id of the news content: a random id made once and then kept.
 */
public class CpuNativeDataLoader {
    private static final String PREFS = "smart_info_stream";
    private static final String KEY_USER_ID = "cpu_user_id";

    public static synchronized String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_USER_ID, userId).apply();
        }
        return userId;
    }
}
