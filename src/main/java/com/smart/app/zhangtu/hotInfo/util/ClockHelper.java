package com.smart.app.zhangtu.hotInfo.util;

import android.os.Build;
import android.os.SystemClock;

import java.time.DateTimeException;

/**
 * The app's clock: network time where the system has it (API 33+), which the user cannot set by
 * hand; else the device clock.
 */
public class ClockHelper {

    public static long currentTimeMillis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                return SystemClock.currentNetworkTimeMillis();
            } catch (DateTimeException e) {
                // no network time yet
            }
        }
        return System.currentTimeMillis();
    }
}
