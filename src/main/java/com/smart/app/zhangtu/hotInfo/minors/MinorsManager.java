package com.smart.app.zhangtu.hotInfo.minors;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.smart.app.zhangtu.hotInfo.PreferenceHelper;

/**
 * Minors (youth) mode: whether it is on, and the one-time sheet that offers it on the home page.
 * Both are kept in preferences.
 */
public class MinorsManager {
    private static final String KEY_MODE_ON = "minors_mode_on";
    private static final String KEY_DIALOG_SHOWN = "minors_dialog_shown";
    private static final MinorsManager INSTANCE = new MinorsManager();

    public static MinorsManager getInstance() {
        return INSTANCE;
    }

    public boolean isMinorsModeOn() {
        return PreferenceHelper.getBoolean(KEY_MODE_ON, false);
    }

    public void setMinorsModeOn(boolean on) {
        PreferenceHelper.putBoolean(KEY_MODE_ON, on);
    }

    /**
     * The sheet is offered once, and never while the mode is already on.
     */
    public boolean canShowDialog() {
        return !isMinorsModeOn() && !PreferenceHelper.getBoolean(KEY_DIALOG_SHOWN, false);
    }

    /**
     * Shows the minors sheet over rootView; its read-more action opens ReadMeActivity.
     *
     * @return whether the sheet was shown
     */
    public boolean showDialog(Activity activity, MinorUtils.OnActionListener listener, View rootView) {
        MinorUtils.show(activity, true, action -> {
            if (action == MinorUtils.ACTION_READ_MORE) {
                ReadMeActivity.start(activity);
            }
        }, (ViewGroup) rootView, false);
        PreferenceHelper.putBoolean(KEY_DIALOG_SHOWN, true);
        return true;
    }
}
