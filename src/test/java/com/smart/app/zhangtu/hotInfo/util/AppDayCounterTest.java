package com.smart.app.zhangtu.hotInfo.util;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDayCounterTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void countsDistinctDays() {
        assertEquals(0, AppDayCounter.getAliveDays());
        AppDayCounter.recordToday();
        AppDayCounter.recordToday();
        assertEquals(1, AppDayCounter.getAliveDays());

        SystemClock.setCurrentTimeMillis(ClockHelper.currentTimeMillis() + DAY);
        AppDayCounter.recordToday();
        AppDayCounter.recordToday();
        assertEquals(2, AppDayCounter.getAliveDays());
    }
}
