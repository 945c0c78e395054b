/*
 * Gson model pairing a deeplink string with a download time, both optional. It serves as the
 * DeeplinkSource that is passed to DpCallback.
 */
package com.smart.system.commonlib.module.dp;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DpDataBean implements DeeplinkSource {

    @SerializedName("deeplink")
    @Expose
    @Nullable
    private String deeplink;

    @SerializedName("downloadTime")
    @Expose
    @Nullable
    private String downloadTime;

    public DpDataBean() {
    }

    /**
     * DpLoader builds instances with a null downloadTime, so consumers should not rely on that
     * field being set.
     */
    public DpDataBean(@Nullable String deeplink, @Nullable String downloadTime) {
        this.deeplink = deeplink;
        this.downloadTime = downloadTime;
    }

    @Nullable
    @Override
    public String getDeeplink() {
        return deeplink;
    }


    /**
     * Null fields print as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "deeplink='" + deeplink + '\'' +
                ", downloadTime='" + downloadTime + '\'' +
                '}';
    }
}
