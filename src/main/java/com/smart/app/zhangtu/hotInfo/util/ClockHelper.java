package com.smart.app.zhangtu.hotInfo.util;

/**
 * The app's clock: the device's.
 */
public class ClockHelper {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
