/*
 * App-wide base activity: returns itself as FragmentActivity and as Context, and starts pageId at
 * the inherited TAG.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends com.smart.system.commonlib.base.BaseActivity {
    protected String pageId = TAG;

    public FragmentActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
