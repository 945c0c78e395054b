package com.ssui.appupgrade.impl;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Stand-in for the upgrade service: it offers no update (checVersion only logs) and consumes no
 * key event.
 */
public class MyUpgrade {

    private static final String TAG = "MyUpgrade";
    private static final MyUpgrade INSTANCE = new MyUpgrade();

    private Context context;
    private boolean incUpgrade;
    private String channel;
    private String abi;

    public static MyUpgrade getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setIsIncUpgrade(boolean incUpgrade) {
        this.incUpgrade = incUpgrade;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void checVersion() {
        Log.i(TAG, "checVersion: no update (package " + (context == null ? null : context.getPackageName())
                + ", channel " + channel + ", abi " + abi + ", incremental " + incUpgrade + ")");
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void unInit(boolean force) {
        context = null;
    }
}
