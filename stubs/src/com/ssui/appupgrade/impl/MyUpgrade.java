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

    public static MyUpgrade getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setIsIncUpgrade(boolean incUpgrade) {
    }

    public void setChannel(String channel) {
    }

    public void setAbi(String abi) {
    }

    public void checVersion() {
        Log.i(TAG, "checVersion: no update");
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void unInit(boolean force) {
    }
}
