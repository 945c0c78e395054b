package com.smart.system.commonlib.base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.smart.system.infostream.FontScaleSetting;

public class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();

    /** Creates the screen at the font scale stored by FontScaleSetting, so sp sizes come out scaled. */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.fontScale = FontScaleSetting.getInstance().getFontScale(base);
        super.attachBaseContext(base.createConfigurationContext(config));
    }
}
