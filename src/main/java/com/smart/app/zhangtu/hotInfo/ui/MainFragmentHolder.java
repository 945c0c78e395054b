/*
 * Puts MainFragmentParams into ParamsCache under a key built from a generated view id plus the
 * current millis. It then creates a MainFragment that reads the params by that key. release()
 * removes the cache entry.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smart.system.commonlib.ParamsCache;

public class MainFragmentHolder {
    private final String paramsId;
    private MainFragment fragment;

    public MainFragmentHolder(MainFragmentParams params) {
        this.paramsId = String.valueOf(View.generateViewId()) + System.currentTimeMillis();
        ParamsCache.getInstance().put(paramsId, params);
        fragment = MainFragment.newInstance(paramsId);
    }

    public void release() {
        ParamsCache.getInstance().remove(paramsId);
    }

    public Fragment getFragment() {
        return fragment;
    }
}
