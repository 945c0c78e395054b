package com.smart.app.zhangtu.hotInfo.util;

import com.smart.system.commonlib.data.UserActiveData;

/**
 * The distinct days on which the app was opened, as UserActiveData counts them.
 */
public class AppDayCounter {

    public static int getAliveDays() {
        return UserActiveData.getInstance().getActiveDays();
    }
}
