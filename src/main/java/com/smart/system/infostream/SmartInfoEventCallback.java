package com.smart.system.infostream;

import androidx.viewpager.widget.ViewPager;

import com.smart.system.infostream.newscard.FnRunnable;

import java.util.List;

/**
 * Events of the info widget; every method does nothing unless the host overrides it.
 */
public abstract class SmartInfoEventCallback {

    /** The user started scrolling the news list. */
    public void onScrollBegin() {
    }

    /**
     * The channel tabs were (re)built.
     *
     * @param vp the pager of the channels, null when the widget shows one channel at a time
     * @param selectTab selects the channel at the given index
     */
    public void onChannelSetChanged(ViewPager vp, List<String> tabs, FnRunnable<Integer> selectTab) {
    }

    public void onPullRefresh(String newPullRefreshKey) {
    }
}
