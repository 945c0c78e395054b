/*
 * Stores two things in SharedPreferences: a count of active days and the last day counted, as a
 * yyyyMMdd string. recordActiveDay adds one at most once per calendar day, and getActiveDays reads
 * the count, which is 0 before any recording.
 */
package com.smart.system.commonlib.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.DateUtils;

/**
 * Counts the distinct days on which the app was used, persisted.
 */
public class UserActiveData {
    private static final UserActiveData INSTANCE = new UserActiveData();
    private static final String PF_NAME = "commonlib_user_active";
    private static final String KEY_DAYS = "active_days";
    private static final String KEY_LAST_DAY = "last_active_day";

    public static UserActiveData getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPrefs() {
        return AppContext.getContext().getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
    }

    public int getActiveDays() {
        return getPrefs().getInt(KEY_DAYS, 0);
    }

    public synchronized void recordActiveDay() {
        String today = DateUtils.DAY_FORMAT.get().format(DateUtils.now());
        SharedPreferences prefs = getPrefs();
        // Compares with the last recorded day instead of checking for consecutive days, so gaps
        // between uses do not matter; the very first call finds null and counts day one.
        if (!today.equals(prefs.getString(KEY_LAST_DAY, null))) {
            // Because the method is synchronized on the singleton, two threads cannot both read
            // the old day and count it twice.
            prefs.edit().putString(KEY_LAST_DAY, today).putInt(KEY_DAYS, prefs.getInt(KEY_DAYS, 0) + 1).apply();
        }
    }
}
