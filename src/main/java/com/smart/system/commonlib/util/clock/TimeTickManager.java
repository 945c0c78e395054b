/*
 * Registers one receiver, on the first start call, for the minute tick and for clock and time-zone
 * changes. Each broadcast goes to the listeners registered at that moment. Listeners can be added
 * before or after start, but they are called only once start has run.
 */
package com.smart.system.commonlib.util.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners each minute and whenever the time or time zone is changed.
 */
public class TimeTickManager {
    private static final TimeTickManager INSTANCE = new TimeTickManager();
    private final List<OnTimeChangedListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public interface OnTimeChangedListener {
        void onTimeChanged();
    }

    public static TimeTickManager getInstance() {
        return INSTANCE;
    }

    /**
     * Later calls return at once, so the receiver is registered only once, on the application
     * context rather than the caller's.
     */
    public void start(Context context) {
        if (mStarted) {
            return;
        }
        mStarted = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Iterates over a copy, so a listener may add or remove listeners inside its
                // callback without a ConcurrentModificationException.
                for (OnTimeChangedListener listener : new ArrayList<>(mListeners)) {
                    listener.onTimeChanged();
                }
            }
        }, filter);
    }

    public void addListener(OnTimeChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnTimeChangedListener listener) {
        mListeners.remove(listener);
    }
}
