/*
 * Answers whether debug mode is on by reading the flag that DebugPrefs stores.
 */
package com.smart.system.commonlib;

import com.smart.system.commonlib.config.DebugPrefs;

public class DebugEnv {
    public static boolean isDebug() {
        return DebugPrefs.isDebug();
    }
}
