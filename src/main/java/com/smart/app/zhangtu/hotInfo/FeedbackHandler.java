/*
 * Maps an install channel to an action that opens this app's page in that channel's market app,
 * and lets callers check that the market can handle it before launching. forChannel picks the
 * market package and URI scheme, and MarketAction builds the same pinned view intent for both the
 * check and the launch.
 */
package com.smart.app.zhangtu.hotInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils;

/**
 * Help and feedback through the app market of the install channel: its page for this app, where
 * users leave feedback.
 */
public class FeedbackHandler {

    public interface Action {
        void perform(Activity activity);

        boolean isAvailable(Context context);
    }

    /**
     * @return the channel's market action, or null for channels without a known market
     */
    @Nullable
    public static Action forChannel(String channel) {
        // The literal is on the left of equals, so a null channel falls through to null instead of
        // throwing.
        if ("huawei".equals(channel)) {
            return new MarketAction("com.huawei.appmarket", "appmarket://details?id=");
        } else if ("xiaomi".equals(channel)) {
            return new MarketAction("com.xiaomi.market", "mimarket://details?id=");
        }
        return null;
    }

    private static class MarketAction implements Action {
        private final String marketPackage;
        private final String uriPrefix;

        MarketAction(String marketPackage, String uriPrefix) {
            this.marketPackage = marketPackage;
            this.uriPrefix = uriPrefix;
        }

        private Intent intent(Context context) {
            // The link is the prefix plus this app's package name, and setPackage pins it to the
            // market so no other handler takes it.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + context.getPackageName()))
                    .setPackage(marketPackage);
        }

        @Override
        public void perform(Activity activity) {
            CommonUtils.startActivity(activity, intent(activity));
        }

        @Override
        public boolean isAvailable(Context context) {
            // Null from resolveActivity means the market is absent or cannot open the link; check
            // this before perform.
            return context.getPackageManager().resolveActivity(intent(context), 0) != null;
        }
    }
}
