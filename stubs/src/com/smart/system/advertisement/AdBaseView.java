package com.smart.system.advertisement;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's rendered ad view (see JJAdManager): a plain frame the stand-in fills
 * with its ad, e.g. the splash.
 */
public class AdBaseView extends FrameLayout {

    public AdBaseView(Context context) {
        super(context);
    }

    public void setShowedOnScreen(boolean showedOnScreen) {
    }
}
