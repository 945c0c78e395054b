/*
 * Tests the timing of the notification-permission prompt. Each check sets the active day count
 * through ConfigFixture, calls NotificationSettings.checkAndShowDialog, and answers any dialog
 * that appears. setUp clears the cached showings and turns notifications off, so each test starts
 * with no history and the prompt allowed.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;

import com.smart.app.zhangtu.hotInfo.ConfigFixture;
import com.smart.app.zhangtu.hotInfo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private Activity activity;
    /**
     * The last showing count passed to the callback.
     */
    private int shownTimes;

    @Before
    public void setUp() {
        // the showings are cached in a static field: forget the ones of earlier tests
        ReflectionHelpers.setStaticField(NotificationSettings.class, "cachedTimes", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The prompt is only expected while notifications are off; the test turns them back on at
        // the end.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    }

    /** Checks on the given alive day; when the prompt shows, answers it (settings or cancel). */
    private boolean checkOnDay(int aliveDays, boolean goToSettings) {
        // Sets the day count before checking. When the prompt shows, clicking goSettingsBtn or
        // cancelBtn closes it.
        ConfigFixture.setActiveDays(aliveDays);
        boolean shown = NotificationSettings.checkAndShowDialog(activity, times -> shownTimes = times);
        if (shown) {
            ShadowDialog.getLatestDialog().findViewById(goToSettings ? R.id.goSettingsBtn : R.id.cancelBtn).performClick();
        }
        return shown;
    }

    @Test
    public void schedule_firstAtFourDays_thenGapsOverThreeAndOverSeven() {
        // Trace: day 3 no, day 4 first showing (count 1); 7 is 3 days later, no; 8 is 4 days
        // later, yes; 15 is 7 days after 8, no; 16 yes (count 3); 23 no; 24 yes.
        assertFalse(checkOnDay(3, false));
        assertTrue(checkOnDay(4, true));
        assertEquals(1, shownTimes);
        assertFalse(checkOnDay(7, false));
        assertTrue(checkOnDay(8, false));
        assertFalse(checkOnDay(15, false));
        assertTrue(checkOnDay(16, true));
        assertEquals(3, shownTimes);
        assertFalse(checkOnDay(23, false));
        assertTrue(checkOnDay(24, false));

        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // With notifications enabled, the prompt never shows, even on day 100.
        assertFalse(checkOnDay(100, false));
    }
}
