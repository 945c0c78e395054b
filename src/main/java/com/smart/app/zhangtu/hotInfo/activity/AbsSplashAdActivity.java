package com.smart.app.zhangtu.hotInfo.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows the splash (SplashAdActivity) over this screen and calls onSplashFinished with the scene
 * it returns.
 */
public abstract class AbsSplashAdActivity extends BaseActivity {

    /** The result code SplashAdActivity sets when its splash is dismissed. */
    public static final int splashResultCode = 0x5A1;
    private static final int REQUEST_SPLASH = 0x5A2;

    protected void showSplashAd(String scene, View rootView) {
        Intent intent = new Intent(this, SplashAdActivity.class).putExtra("scene", scene);
        startActivityForResult(intent, REQUEST_SPLASH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == splashResultCode) {
            onSplashFinished(data.getStringExtra("scene"));
        }
    }

    public abstract void onSplashFinished(String scene);
}
