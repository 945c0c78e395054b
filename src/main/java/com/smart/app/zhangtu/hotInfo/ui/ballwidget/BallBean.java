package com.smart.app.zhangtu.hotInfo.ui.ballwidget;

import com.google.gson.annotations.SerializedName;

/**
 * A floating ball from the config: a name and the deeplink it opens.
 */
public class BallBean {
    @SerializedName("name")
    private String name;
    @SerializedName("deeplink")
    private String deeplink;
    /** set by BallWidgetHelper.prepareBalls: an app on the device opens the deeplink */
    transient boolean openable;

    public String getName() {
        return name;
    }

    public String getDeeplink() {
        return deeplink;
    }

    @Override
    public String toString() {
        return "BallBean{name='" + name + "', deeplink='" + deeplink + "', openable=" + openable + '}';
    }
}
