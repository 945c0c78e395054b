package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;
import android.content.Context;

import com.smart.system.commonlib.data.UserActiveData;

/**
 * Start-up work after consent: counts today as an active day.
 */
public class StartupHelper {

    public static void init(Context context, Activity activity) {
        UserActiveData.getInstance().recordActiveDay();
    }
}
