/*
 * Shows one splash ad in an empty FrameLayout and returns to the caller when the ad is dismissed.
 * onCreate hands the container, the intent's "scene" extra and the fixed ad scene id to a
 * SplashAdLoader. Resume, pause and destroy are forwarded to JJAdManager for that single scene. On
 * dismissal the activity returns AbsSplashAdActivity's result code with the scene and finishes.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.system.advertisement.JJAdManager;

import java.util.Arrays;
import java.util.List;

public class SplashAdActivity extends BaseActivity implements SplashAdLoader.SplashAdListener {
    /**
     * The one scene id used both for loading the ad and for the lifecycle scene list.
     */
    private static String AD_SCENE_ID = "A1409";
    private List<String> adScenes = Arrays.asList(AD_SCENE_ID);
    private SplashAdLoader adLoader;

    @Override
    public void onSplashAdDismiss(String scene) {
        AppLogger.debug("SplashAdActivity", "onSplashAdDismiss scene:" + scene);
        Intent intent = new Intent();
        intent.putExtra("scene", scene);
        // The result intent carries the scene passed in by the loader, so the caller can tell
        // which launch was dismissed.
        setResult(AbsSplashAdActivity.splashResultCode, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        // The incoming "scene" extra is passed to the loader as its channel name argument.
        String channelName = getIntent().getStringExtra("scene");
        adLoader = new SplashAdLoader();
        adLoader.load(this, frameLayout, channelName, AD_SCENE_ID, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JJAdManager.getInstance().onResume(adScenes);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JJAdManager.getInstance().onPause(adScenes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JJAdManager.getInstance().onDestroy(adScenes);
        // The loader is created in onCreate, so it is always set by the time it is destroyed here,
        // after JJAdManager.
        adLoader.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
