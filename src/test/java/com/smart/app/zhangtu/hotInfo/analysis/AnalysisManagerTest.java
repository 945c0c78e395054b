/*
 * Checks that AnalysisManager logs each daily event once per day, by counting EventTracker log
 * lines before and after the shadow clock moves forward one day.
 */
package com.smart.app.zhangtu.hotInfo.analysis;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.smart.app.zhangtu.hotInfo.util.ClockHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalysisManagerTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void reportsEachEventAtMostOnceADay() {
        AnalysisManager manager = AnalysisManager.getInstance();
        manager.reportCustomActive();
        manager.reportCustomActive();
        manager.reportCustomActiveNextDay();
        assertEquals(1, count("custom_active"));
        assertEquals(1, count("custom_active_next_day"));

        // Moves the clock one day past ClockHelper's time; two more calls add a single report, so
        // the count goes from 1 to 2.
        SystemClock.setCurrentTimeMillis(ClockHelper.currentTimeMillis() + DAY);
        manager.reportCustomActive();
        manager.reportCustomActive();
        assertEquals(2, count("custom_active"));
    }

    /**
     * The trailing space after the name stops custom_active from also counting
     * custom_active_next_day lines.
     */
    private static long count(String event) {
        return ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(item -> item.msg.startsWith("event " + event + " "))
                .count();
    }
}
