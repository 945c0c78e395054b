/*
 * Tests SplashAdActivity against the stub ad. Each test starts the activity, drains the main
 * looper, and then checks whether the stub ad's title and skip text are shown. Once done, the
 * activity must finish with splashResultCode and a result intent that echoes the scene extra. The
 * stub.ad.ids property limits which ad ids get an ad; tearDown clears it so later tests see the
 * default.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import static com.smart.app.zhangtu.hotInfo.ConfigFixture.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.smart.app.zhangtu.hotInfo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.ad.ids");
    }

    /**
     * Idling the main looper after setup runs the posted ad loading and callbacks before any
     * assertion.
     */
    private static SplashAdActivity startSplash(Intent intent) {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * The contract for every way out: finishing, the shared result code, and the caller's scene
     * extra handed back unchanged.
     */
    private static void assertReturned(SplashAdActivity splash, String scene) {
        ShadowActivity shadow = shadowOf(splash);
        assertTrue(splash.isFinishing());
        assertEquals(AbsSplashAdActivity.splashResultCode, shadow.getResultCode());
        assertEquals(scene, shadow.getResultIntent().getStringExtra("scene"));
    }

    @Test
    public void splashShowsAndItsSkipReturnsTheScene() {
        SplashAdActivity splash = startSplash(new Intent().putExtra("scene", "onNewIntent"));
        // By default the ad for id A1409 is shown, and the splash waits rather than finishing.
        assertNotNull(findByText(splash.findViewById(android.R.id.content), splash.getString(R.string.stub_ad_title, "A1409")));
        assertFalse(splash.isFinishing());

        findByText(splash.findViewById(android.R.id.content), splash.getString(R.string.stub_ad_skip)).performClick();
        assertReturned(splash, "onNewIntent");
    }

    @Test
    public void noAdForTheSplashIdReturnsAtOnce() {
        // Only tools_bottom_ad_id has an ad, so the splash's own id gets none: no skip text
        // appears, and it returns straight away with scene onCreate.
        System.setProperty("stub.ad.ids", "tools_bottom_ad_id");
        SplashAdActivity splash = startSplash(new Intent().putExtra("scene", "onCreate"));
        assertNull(findByText(splash.findViewById(android.R.id.content), splash.getString(R.string.stub_ad_skip)));
        assertReturned(splash, "onCreate");
    }
}
