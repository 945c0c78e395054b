package com.smart.system.commonlib.base;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();
}
