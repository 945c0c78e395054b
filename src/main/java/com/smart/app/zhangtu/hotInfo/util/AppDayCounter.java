package com.smart.app.zhangtu.hotInfo.util;

import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.system.commonlib.DateUtils;

import java.util.Date;

/**
 * Counts the distinct days on which the app was opened.
 */
public class AppDayCounter {
    private static final String KEY_DAYS = "alive_days";
    private static final String KEY_LAST_DAY = "alive_days_last_day";

    public static int getAliveDays() {
        return (int) PreferenceHelper.getLong(KEY_DAYS, 0L);
    }

    /**
     * Counts today unless it is counted already.
     */
    public static void recordToday() {
        String today = DateUtils.DAY_FORMAT.get().format(new Date(ClockHelper.currentTimeMillis()));
        if (!today.equals(PreferenceHelper.getString(KEY_LAST_DAY, null))) {
            PreferenceHelper.putString(KEY_LAST_DAY, today);
            PreferenceHelper.putLong(KEY_DAYS, getAliveDays() + 1);
        }
    }
}
