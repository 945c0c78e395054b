package com.smart.system.infostream.adless;

import android.app.Activity;

import com.smart.system.commonlib.Callback;

/**
 * Ad-free membership. The membership is a purchase and no billing service is wired in, so nobody
 * has paid: there is never a membership whose expiry needs a reminder.
 */
public class AdlessHelper {

    /**
     * Answers whether an expiration reminder was shown: always false (membership unpaid).
     */
    public static void checkExpirationReminder(Activity activity, Callback<Boolean> callback) {
        Callback.call(callback, Boolean.FALSE);
    }
}
