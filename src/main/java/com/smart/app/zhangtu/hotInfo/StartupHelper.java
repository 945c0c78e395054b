package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;
import android.content.Context;

import com.smart.app.zhangtu.hotInfo.util.AppDayCounter;
import com.smart.system.commonlib.data.UserActiveData;
import com.smart.system.commonlib.util.clock.TimeTickManager;

/**
 * Start-up work after consent: counts today as an active day and starts the minute tick.
 */
public class StartupHelper {

    public static void init(Context context, Activity activity) {
        AppDayCounter.recordToday();
        UserActiveData.getInstance().recordActiveDay();
        TimeTickManager.getInstance().start(context);
    }
}
