/*
 * Sends three daily activity events, each through one shared routine that compares today's date
 * text against the date last stored for that event.
 */
package com.smart.app.zhangtu.hotInfo.analysis;

import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.util.ClockHelper;
import com.smart.system.commonlib.DateUtils;

import java.util.Date;

/**
 * Daily activity events: each is sent at most once a day (the day sent is stored).
 */
public class AnalysisManager {
    private static final AnalysisManager INSTANCE = new AnalysisManager();

    public static AnalysisManager getInstance() {
        return INSTANCE;
    }

    public void onHomeCreated() {
        reportOncePerDay("home_active");
    }

    public void reportCustomActive() {
        reportOncePerDay("custom_active");
    }

    public void reportCustomActiveNextDay() {
        reportOncePerDay("custom_active_next_day");
    }

    private void reportOncePerDay(String event) {
        String today = DateUtils.DAY_FORMAT.get().format(new Date(ClockHelper.currentTimeMillis()));
        // For example, "home_active" is tracked under "last_report_day_home_active".
        String key = "last_report_day_" + event;
        // Any differing day counts, so a clock moved back to an earlier day also reports again.
        if (!today.equals(PreferenceHelper.getString(key, null))) {
            // Stored before sending, so a repeat call on the same day is skipped.
            PreferenceHelper.putString(key, today);
            HotInfoAnalysis.onEvent(event);
        }
    }
}
