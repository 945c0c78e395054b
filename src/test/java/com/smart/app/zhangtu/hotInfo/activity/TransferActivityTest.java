/*
 * Checks that TransferActivity starts one activity per entry of its deeplinks extra and finishes,
 * and that it finishes with nothing started when the extra is missing.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    @Test
    public void opensEachDeeplinkInOrderThenFinishes() {
        // Each string in the deeplinks array becomes the data of its own started intent.
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, new Intent()
                .putExtra("deeplinks", new String[]{"https://t.example.com/1", "https://t.example.com/2"})).setup().get();
        // the latest first
        assertEquals("https://t.example.com/2", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("https://t.example.com/1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // With no extra, nothing is started, yet the activity still finishes.
        TransferActivity empty = Robolectric.buildActivity(TransferActivity.class, new Intent()).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }
}
