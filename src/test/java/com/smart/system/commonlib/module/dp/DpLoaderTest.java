/*
 * Tests DpLoader.request against the Huawei deeplink client, whose behaviour is set by values
 * planted in its SharedPreferences: a stored deeplink, an answer delay, and a launched flag the
 * tests read back. A recording callback keeps every result and deeplink it gets and returns a
 * preset answer from onDeeplink. Each test plants prefs, issues one request, and advances the main
 * looper clock. It then checks which callback method fired, how often, and what the launched flag
 * holds.
 */
package com.smart.system.commonlib.module.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.ads.installreferrer.api.DeeplinkClient;
import com.smart.system.commonlib.analysis.AnalysisResult;
import com.smart.system.commonlib.analysis.AnalysisResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DpLoaderTest {
    /**
     * Prefs of the deeplink client; tests write its inputs here and read its launched flag.
     */
    private SharedPreferences referrer;

    private static class RecordingCallback extends DpCallback {
        final List<AnalysisResult> results = new ArrayList<>();
        final List<DeeplinkSource> deeplinks = new ArrayList<>();
        /**
         * Value onDeeplink returns; in the first test, true leads to the launched flag being set.
         */
        boolean answer;

        @Override
        public void onResult(AnalysisResult result) {
            results.add(result);
        }

        @Override
        public boolean onDeeplink(DeeplinkSource deeplink) {
            deeplinks.add(deeplink);
            return answer;
        }
    }

    @Before
    public void setUp() {
        referrer = RuntimeEnvironment.getApplication()
                .getSharedPreferences(DeeplinkClient.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Advances the main looper clock by ms and runs tasks that fall due, which is how delayed
     * answers and timeouts are reached.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds a callback with the given answer and issues a request of the given type; checks right
     * after the call see only what was delivered synchronously.
     */
    private static RecordingCallback request(int type, boolean answer) {
        RecordingCallback callback = new RecordingCallback();
        callback.answer = answer;
        DpLoader.request(new DpRequest().setType(type), callback);
        return callback;
    }

    @Test
    public void huaweiDeeplinkReachesCallbackAndAnswerGoesBack() {
        // With a stored link and a true answer, the link arrives once as a DpDataBean, no result
        // is reported, and the launched flag is set.
        referrer.edit().putString(DeeplinkClient.KEY_DEEPLINK, "hotinfo://open?page=news").commit();
        RecordingCallback callback = request(DpRequest.Type_DolphinSdk, true);
        idleFor(10000);

        assertEquals(1, callback.deeplinks.size());
        assertTrue(callback.deeplinks.get(0) instanceof DpDataBean);
        assertEquals("hotinfo://open?page=news", callback.deeplinks.get(0).getDeeplink());
        assertTrue(callback.results.isEmpty());
        assertTrue(referrer.getBoolean(DeeplinkClient.KEY_LAUNCHED, false));
    }

    @Test
    public void huaweiWithoutDeeplinkReportsNull() {
        // With no stored link, onDeeplink gets null once; the launched flag reads false even with
        // a default of true, so it is stored as false.
        RecordingCallback callback = request(DpRequest.Type_DolphinSdk, false);
        idleFor(10000);

        assertEquals(1, callback.deeplinks.size());
        assertNull(callback.deeplinks.get(0));
        assertTrue(callback.results.isEmpty());
        assertFalse(referrer.getBoolean(DeeplinkClient.KEY_LAUNCHED, true));
    }

    @Test
    public void huaweiTimeoutFailsOnceAndIgnoresLateAnswer() {
        // The answer is delayed 8000 ms; by 5000 ms exactly one FAILED has arrived, and by 10000
        // ms the late link has still not reached onDeeplink.
        referrer.edit().putString(DeeplinkClient.KEY_DEEPLINK, "hotinfo://late")
                .putLong(DeeplinkClient.KEY_DELAY_MS, 8000).commit();
        RecordingCallback callback = request(DpRequest.Type_DolphinSdk, true);
        idleFor(5000);
        assertEquals(1, callback.results.size());
        assertSame(AnalysisResults.FAILED, callback.results.get(0));

        idleFor(5000);
        assertEquals(1, callback.results.size());
        assertTrue(callback.deeplinks.isEmpty());
        assertFalse(referrer.getBoolean(DeeplinkClient.KEY_LAUNCHED, true));
    }

    @Test
    public void huaweiRequestThatThrowsFailsOnce() {
        // An int is stored where the first test stores a string, so the request fails at once:
        // FAILED arrives before request returns, and nothing follows.
        referrer.edit().putInt(DeeplinkClient.KEY_DEEPLINK, 1).commit();
        RecordingCallback callback = request(DpRequest.Type_DolphinSdk, true);
        assertEquals(1, callback.results.size());
        assertSame(AnalysisResults.FAILED, callback.results.get(0));
        idleFor(10000);
        assertEquals(1, callback.results.size());
        assertTrue(callback.deeplinks.isEmpty());
    }

    @Test
    public void otherTypesReportNullAndMissingArgumentsReportNothing() {
        // Three other types and 0 each get a synchronous null deeplink and no result.
        int[] types = {DpRequest.Type_SapiSdk, DpRequest.Type_Aphone, DpRequest.Type_NetworkRequest, 0};
        for (int type : types) {
            RecordingCallback callback = request(type, true);
            assertEquals(1, callback.deeplinks.size());
            assertNull(callback.deeplinks.get(0));
            assertTrue(callback.results.isEmpty());
        }

        RecordingCallback callback = new RecordingCallback();
        // A null request or a null callback is ignored; even after 10 s the recording callback has
        // received nothing.
        DpLoader.request(null, callback);
        DpLoader.request(new DpRequest().setType(DpRequest.Type_DolphinSdk), null);
        idleFor(10000);
        assertTrue(callback.deeplinks.isEmpty());
        assertTrue(callback.results.isEmpty());
    }
}
