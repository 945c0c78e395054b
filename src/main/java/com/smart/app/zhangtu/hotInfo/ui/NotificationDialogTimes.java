/*
 * Gson record of the notification-settings dialog: the times counted, the alive day and the time
 * of the last count, and whether the settings button was ever tapped.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDialogTimes {
    @Expose
    @SerializedName("times")
    int times = 0;
    @Expose
    @SerializedName("aliveDaysOfLastShowDialog")
    int aliveDaysOfLastShowDialog;
    @Expose
    @SerializedName("lastTimeMills")
    long lastTimeMills = 0;
    @Expose
    @SerializedName("clickGoToSettings")
    boolean clickGoToSettings;
}
