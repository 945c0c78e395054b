/*
 * Checks that starting the app through StartupHelper.init counts distinct active days. Repeated
 * starts on the same day add one day, and a stored earlier last-active day lets the next start add
 * another.
 */
package com.smart.app.zhangtu.hotInfo.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.smart.app.zhangtu.hotInfo.StartupHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDayCounterTest {

    @Test
    public void startsCountDistinctDaysInOneCount() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, AppDayCounter.getAliveDays());
        // Two inits on the same day must still leave the count at one.
        StartupHelper.init(app, null);
        StartupHelper.init(app, null);
        assertEquals(1, AppDayCounter.getAliveDays());

        // the day counted last was an earlier one
        app.getSharedPreferences("commonlib_user_active", Context.MODE_PRIVATE).edit().putString("last_active_day", "20000101").commit();
        // After the stored last day is set to an earlier date, these two inits together add one
        // more day, so the count goes from 1 to 2.
        StartupHelper.init(app, null);
        StartupHelper.init(app, null);
        assertEquals(2, AppDayCounter.getAliveDays());
    }
}
