package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smart.system.commonlib.CommonUtils;

/**
 * Opens the dialer with the emergency number filled in; the user still presses call.
 */
public class EmergencyHelper {
    public static final String EMERGENCY_NUMBER = "110";

    public static void start(Context context) {
        CommonUtils.startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EMERGENCY_NUMBER)));
    }
}
