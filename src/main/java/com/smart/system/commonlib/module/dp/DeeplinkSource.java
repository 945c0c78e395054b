/*
 * Supplies one nullable deeplink string to whoever consumes a deferred-deeplink result.
 */
package com.smart.system.commonlib.module.dp;

import androidx.annotation.Nullable;

public interface DeeplinkSource {
    @Nullable
    String getDeeplink();
}
