/*
 * Receives the outcome of DpLoader.request: onResult for a failure status, or onDeeplink with a
 * source that may be null. The boolean from onDeeplink is handed back to the deeplink client.
 */
package com.smart.system.commonlib.module.dp;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.analysis.AnalysisResult;

public abstract class DpCallback {

    public abstract void onResult(AnalysisResult result);

    public abstract boolean onDeeplink(@Nullable DeeplinkSource deeplink);
}
