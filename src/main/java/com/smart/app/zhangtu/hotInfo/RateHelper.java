package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smart.system.commonlib.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Rating in the app market of the channel the app came from.
 */
public class RateHelper {
    /** channel -> package of that channel's app market */
    private static final Map<String, String> MARKETS = new HashMap<>();

    static {
        MARKETS.put("huawei", "com.huawei.appmarket");
        // Two channel names share one market package.
        MARKETS.put("huaweiads", "com.huawei.appmarket");
        MARKETS.put("xiaomi", "com.xiaomi.market");
    }

    public static class RateAction {
        private final String marketPackage;

        RateAction(String marketPackage) {
            this.marketPackage = marketPackage;
        }

        private Intent getMarketIntent(Context context) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .setPackage(marketPackage);
        }

        public boolean isMarketSupported(Context context) {
            // Intent.resolveActivity gives null when no activity in that market package takes the
            // link, for example when it is not installed.
            return getMarketIntent(context).resolveActivity(context.getPackageManager()) != null;
        }

        public void openMarket(Activity activity) {
            CommonUtils.startActivity(activity, getMarketIntent(activity));
        }
    }

    /**
     * Null for a channel without a market.
     */
    public static RateAction getRateAction(String channel) {
        // A null or unlisted channel gives null, so callers must null-check before use.
        String marketPackage = channel == null ? null : MARKETS.get(channel);
        return marketPackage == null ? null : new RateAction(marketPackage);
    }
}
