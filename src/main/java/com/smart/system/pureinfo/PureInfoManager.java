/*
 * Process-wide holder of the PureInfoConfig; a default empty config is used until init replaces
 * it.
 */
package com.smart.system.pureinfo;

import android.content.Context;

import com.smart.system.commonlib.util.Logger;

/**
 * Holds the pure-info config that PureInfoFragment reads.
 */
public class PureInfoManager {
    private static final PureInfoManager sInstance = new PureInfoManager();
    private PureInfoConfig mConfig = PureInfoConfig.create();

    public static PureInfoManager getInstance() {
        return sInstance;
    }

    public void init(Context context, PureInfoConfig config) {
        Logger.debug("PureInfoManager", "init " + config);
        // The config is stored as given, so a null argument is what getConfig returns.
        mConfig = config;
    }

    PureInfoConfig getConfig() {
        return mConfig;
    }
}
