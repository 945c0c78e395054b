/*
 * Decides at launch between stored consent, a remembered pure-mode choice, or showing the
 * agreement dialog, and reports the outcome through AuthCallback.
 */
package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;

import com.smart.app.zhangtu.hotInfo.ui.AuthDialogs;

/**
 * Asks for consent to the user agreement and privacy policy once; declining chooses pure mode,
 * which later launches remember.
 */
public class PrivacyPolicyHelper {

    public interface AuthCallback {
        void onAuthGranted(boolean first);

        void onAuthError(String msg);

        void onPureModeChosen(boolean oldMode);
    }

    public static void checkUserAuth(Activity activity, AuthCallback callback) {
        // Consent is checked first, so a stored grant wins even if the pure-mode flag is also set.
        if (PreferenceHelper.getBoolean("user_auth", false)) {
            callback.onAuthGranted(false);
        } else if (PreferenceHelper.getBoolean("pure_mode_chosen", false)) {
            callback.onPureModeChosen(true);
        } else {
            AuthDialogs.show(activity, "同意", "不同意", AuthDialogs.getContent(activity), false, new AuthDialogs.DialogListener() {
                @Override
                public void onConfirm() {
                    // The flag is stored before the callback, so a check made from inside it
                    // already sees consent; true marks a fresh grant.
                    PreferenceHelper.putBoolean("user_auth", true);
                    callback.onAuthGranted(true);
                }

                @Override
                public void onCancel() {
                    PreferenceHelper.putBoolean("pure_mode_chosen", true);
                    // false marks a choice made just now; the remembered path passes true.
                    callback.onPureModeChosen(false);
                }
            });
        }
    }
}
