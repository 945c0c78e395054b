/*
 * Checks that OnCustomClickListener drops a second click made straight after the first, and passes
 * one made after the main looper clock has moved 600 ms.
 */
package com.smart.system.infostream.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnCustomClickListenerTest {

    @Test
    public void dropsAQuickRepeatButPassesALaterClick() {
        // A one-element array lets the lambda change the count.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnCustomClickListener(v -> clicks[0]++));

        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        // Moving the looper clock 600 ms is enough for the next click to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
