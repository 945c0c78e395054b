/*
 * Date helpers: a day formatter kept per thread, and the current time.
 */
package com.smart.system.commonlib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread builds its own; Locale.US keeps the
     * eight digits ASCII.
     */
    public static final ThreadLocal<SimpleDateFormat> DAY_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
    };

    public static Date now() {
        return new Date();
    }
}
