package com.smart.system.commonlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.smart.system.commonlib.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Drops the saved fragment state, so that a recreated activity builds its fragments afresh.
     */
    public static void clearSavedState(Bundle state) {
        if (state != null) {
            // androidx fragments are saved inside the saved-state registry's bundle
            Bundle registry = state.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registry != null) registry.remove("android:support:fragments");
        }
    }

    /**
     * @return false when nothing could be started
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "startActivity " + intent, e);
            return false;
        }
    }

    /**
     * Starts the launcher activity in a new task that replaces the current one.
     */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the link with ACTION_VIEW; false when it is empty or nothing can open it.
     */
    public static boolean openDeeplink(Context context, String deeplink) {
        if (context == null || TextUtils.isEmpty(deeplink)) {
            return false;
        }
        return startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)));
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        ArrayList<T> list = new ArrayList<>();
        if (items != null) {
            Collections.addAll(list, items);
        }
        return list;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isClassExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A context that is an activity is valid while it is alive; any other non-null context is.
     */
    public static boolean isActivityValid(Context context) {
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        }
        return context != null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The string extra under key, else the query parameter of the intent's data URI, else def.
     */
    public static String getStringParam(Intent intent, String key, String def) {
        String value = intent.getStringExtra(key);
        if (TextUtils.isEmpty(value)) {
            Uri uri = intent.getData();
            if (uri != null && uri.isHierarchical()) {
                value = uri.getQueryParameter(key);
            }
        }
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static <T> T getItem(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
