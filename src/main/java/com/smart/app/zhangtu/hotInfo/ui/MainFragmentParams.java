/*
 * Parameters read by MainFragment: posId becomes the widget's position id, and callback receives
 * scroll-begin events. The callback has no setter, so it can only be set through its
 * package-private field.
 */
package com.smart.app.zhangtu.hotInfo.ui;

public class MainFragmentParams {
    String posId;
    ScrollBeginListener callback;

    public static MainFragmentParams create() {
        return new MainFragmentParams();
    }

    public ScrollBeginListener getCallback() {
        return callback;
    }

    public String getPosId() {
        return posId;
    }

    public MainFragmentParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public interface ScrollBeginListener {
        void onScrollBegin();
    }
}
