package com.huawei.hms.ads.installreferrer.api;

import android.net.Uri;

/**
 * Stand-in for Huawei's ads-installreferrer listener (the SDK is not served by any registry).
 * Hears the deeplink found by DeeplinkClient.request() and answers whether it was launched.
 */
public interface OnDeeplinkAcquiredListener {
    boolean launchDeeplink(Uri uri);
}
