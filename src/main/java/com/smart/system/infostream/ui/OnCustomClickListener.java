package com.smart.system.infostream.ui;

import android.os.SystemClock;
import android.view.View;

import com.smart.system.commonlib.util.Logger;

/**
 * A click listener that drops a repeat click within {@link #MIN_CLICK_INTERVAL} ms of the last one
 * it passed on. A passed click goes to {@link #onSingleClick(View)}, which by default calls the
 * wrapped listener.
 */
public class OnCustomClickListener implements View.OnClickListener {
    private static final String TAG = "OnCustomClickListener";
    private static final long MIN_CLICK_INTERVAL = 500L;

    private final View.OnClickListener mListener;
    private long mLastClickTime;

    public OnCustomClickListener() {
        this(null);
    }

    public OnCustomClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime > 0 && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            Logger.debug(TAG, "onClick dropped a repeat click");
            return;
        }
        mLastClickTime = now;
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
