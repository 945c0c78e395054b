/*
 * Singleton that sends an update broadcast to each of this app's home-screen widget providers that
 * has widgets placed.
 */
package com.smart.system.infostream.ui.launchWidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.util.Logger;

/**
 * The app's news widgets on the home screen.
 */
public class NewsWidgetManager {
    private static final String TAG = "NewsWidgetManager";
    private static final NewsWidgetManager sInstance = new NewsWidgetManager();

    public static NewsWidgetManager getInstance() {
        return sInstance;
    }

    /**
     * Asks every placed home-screen widget of this app's providers to update.
     */
    public void refreshWidget(Intent intent, boolean fromLaunch) {
        Context context = AppContext.getContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        // getInstalledProviders lists providers of every app, so those from other packages are
        // skipped.
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (!context.getPackageName().equals(info.provider.getPackageName())) {
                continue;
            }
            int[] ids = manager.getAppWidgetIds(info.provider);
            Logger.debug(TAG, "refreshWidget " + info.provider + " widgets:" + ids.length + " fromLaunch:" + fromLaunch);
            // A provider with no placed widgets gets no broadcast; e.g. providers with ids [5, 9]
            // and [] send one broadcast carrying 5 and 9.
            if (ids.length > 0) {
                // The explicit component limits delivery to that provider, and the ids extra tells
                // its update handler which widgets to redraw.
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
