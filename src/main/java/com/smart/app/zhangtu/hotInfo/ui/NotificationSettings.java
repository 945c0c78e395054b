/*
 * Decides whether to prompt the user to turn on notifications, and shows that prompt. The decision
 * uses the app's alive-day count and a dialog history that is stored in preferences and cached in
 * a static field. showDialog puts up a non-cancelable dialog with a pulsing settings button. The
 * history is written only when one of the two buttons is tapped, not when the dialog appears.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.databinding.AppDialogNotificationSettingsBinding;
import com.smart.app.zhangtu.hotInfo.util.AppDayCounter;
import com.smart.app.zhangtu.hotInfo.util.SystemSettingsUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.analysis.EventTracker;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.uikit.dialog.CustomViewDialog;

public class NotificationSettings {

    /**
     * Called only from the settings button, with the count after it was incremented.
     */
    public interface TimesCallback {
        void onShown(int times);
    }

    /**
     * 当前的通知设置是否有效
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(MyApplication.getInstance()).areNotificationsEnabled();
    }

    /**
     * Returns true only when it shows the dialog, and never while notifications are already on. A
     * first showing needs at least 4 alive days. After one count the gap must exceed 3 days, and
     * after two or more it must exceed 7. For example, if the last count was at day 5, then at day
     * 9 the gap is 4: that is enough when times is 1 but not when times is 2.
     */
    public static boolean checkAndShowDialog(Activity activity, TimesCallback callback) {
        boolean enabled = isNotificationEnabled();
        AppLogger.log("NotificationSettings", "check areNotificationsEnabled:" + enabled);
        if (enabled) return false; // 通知已打开不弹

        NotificationDialogTimes times = getDialogTimes();
        long curTime = System.currentTimeMillis();
        AppLogger.log("NotificationSettings", "check dialogTimes:" + times + ", curTime:" + curTime);
        int aliveDays = AppDayCounter.getAliveDays();
        if (times.times == 0) {
            AppLogger.log("NotificationSettings", "check aliveDays:" + aliveDays);
            if (aliveDays >= 4) {
                showDialog(activity, aliveDays, callback);
                return true;
            }
        } else if (times.times == 1) {
            // Math.abs makes the gap positive even if the alive-day count went below the recorded
            // day.
            int dayGap = Math.abs(aliveDays - times.aliveDaysOfLastShowDialog);
            if (dayGap > 3) {
                showDialog(activity, aliveDays, callback);
                return true;
            }
        } else if (times.times == 2) {
            int dayGap = Math.abs(aliveDays - times.aliveDaysOfLastShowDialog);
            if (dayGap > 7) {
                showDialog(activity, aliveDays, callback);
                return true;
            }
        } else if (times.times >= 3) {
            int dayGap = Math.abs(aliveDays - times.aliveDaysOfLastShowDialog);
            if (dayGap > 7) {
                showDialog(activity, aliveDays, callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Loaded once from preferences and then changed in place by recordShown, so later reads skip
     * the preference store.
     */
    private static NotificationDialogTimes cachedTimes;

    @NonNull
    private static NotificationDialogTimes getDialogTimes() {
        if (cachedTimes == null) {
            NotificationDialogTimes times = PreferenceHelper.getObject("notification_settings_dialog_times", NotificationDialogTimes.class);
            // With nothing stored, the history starts at times 0, which is the first-showing case.
            if (times != null) cachedTimes = times;
            else cachedTimes = new NotificationDialogTimes();
        }
        return cachedTimes;
    }

    /**
     * A null clickGoToSettings keeps the earlier value, so once the settings button has been
     * tapped, the flag stays true on later counts.
     */
    private static NotificationDialogTimes recordShown(long curTime, int aliveDay, Boolean clickGoToSettings) {
        NotificationDialogTimes times = getDialogTimes();
        times.times += 1;
        times.aliveDaysOfLastShowDialog = aliveDay;
        times.lastTimeMills = curTime;
        times.clickGoToSettings = clickGoToSettings != null ? clickGoToSettings : times.clickGoToSettings;
        PreferenceHelper.putObject("notification_settings_dialog_times", times);
        return times;
    }

    /**
     * Shows the dialog whenever it is called; the rules live in checkAndShowDialog. Because the
     * dialog can't be cancelled or closed by an outside touch, only its two buttons dismiss it and
     * record the count.
     */
    public static void showDialog(Activity activity, int aliveDays, TimesCallback callback) {
        AppDialogNotificationSettingsBinding binding = AppDialogNotificationSettingsBinding.inflate(LayoutInflater.from(activity));
        DrawableCreater creater = DrawableCreater.from(activity);
        creater.setRoundRadius(Integer.MAX_VALUE);
        creater.setSolidColor(0xffea3636);
        creater.applyTo(binding.goSettingsBtn);

        creater = DrawableCreater.from(activity);
        creater.setCornerRadius(12);
        creater.setSolidColor(0xffffffff);
        creater.applyTo(binding.dialogContent);

        // Pulses the button between 1.015x and 0.985x scale, 300 ms each way, reversing endlessly
        // until a button click cancels it.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.goSettingsBtn,
                PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f),
                PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f)
        ).setDuration(300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        CustomViewDialog.Builder builder = new CustomViewDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setCanceledOnTouchOutside(false);
        CustomViewDialog dialog = builder.create();
        dialog.show();

        binding.goSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
                    animator.cancel();
                    SystemSettingsUtils.openNotificationSettings(activity);

                    // The count is recorded only after the settings screen has been requested, and
                    // then the event and the callback receive the new count.
                    NotificationDialogTimes times = recordShown(System.currentTimeMillis(), aliveDays, true);
                    DataMap map = DataMap.create();
                    map.putString("which", "positive");
                    map.putInt("times", times.times);
                    EventTracker.onEvent(activity, "notification_setting_dialog", map);
                    if (callback != null) {
                        callback.onShown(times.times);
                    }

            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
                    animator.cancel();
                    // Passes null so the earlier clickGoToSettings value is kept; this path calls
                    // no callback.
                    NotificationDialogTimes times = recordShown(System.currentTimeMillis(), aliveDays, null);
                    DataMap map = DataMap.create();
                    map.putString("which", "negative");
                    map.putInt("times", times.times);
                    EventTracker.onEvent(activity, "notification_setting_dialog", map);
            }
        });
    }

}
