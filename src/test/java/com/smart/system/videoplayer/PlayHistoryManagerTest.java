/*
 * Tests PlayHistoryManager, which stores a playback progress per URL both in memory and in a
 * SharedPreferences file. Robolectric gives each test a fresh application and empty preferences.
 * The singleton manager keeps its cached list across tests, though. setUp therefore drops that
 * list, and the tests drop it again mid-test to prove the stored values alone bring the progress
 * back.
 */
package com.smart.system.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayHistoryManagerTest {
    private final PlayHistoryManager manager = PlayHistoryManager.getInstance();
    private SharedPreferences prefs;

    /** Drops the in-memory list, so the next call loads the stored history afresh. */
    private void reload() {
        // The field name must match the manager's own field; if it does not, setField throws.
        ReflectionHelpers.setField(manager, "mHistorySet", null);
    }

    @Before
    public void setUp() {
        reload();
        // The same file name the manager writes to, so the tests can check the stored form and
        // which keys remain.
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com_smart_system_videoplayer_play_history", Context.MODE_PRIVATE);
    }

    @Test
    public void savedProgressComesBackAlsoAfterReload() {
        manager.saveProgress("http://v/1.mp4", 5000);
        manager.saveProgress("http://v/2.mp4", 2000);
        // Saving a URL again replaces its progress: 2000 becomes 3000 rather than adding a second
        // entry.
        manager.saveProgress("http://v/2.mp4", 3000);
        assertEquals(5000, manager.getSavedProgress("http://v/1.mp4"));
        assertEquals(3000, manager.getSavedProgress("http://v/2.mp4"));

        reload();
        assertEquals(5000, manager.getSavedProgress("http://v/1.mp4"));
        assertEquals(3000, manager.getSavedProgress("http://v/2.mp4"));
    }

    @Test
    public void shortProgressIgnoredAndZeroStored() {
        manager.saveProgress("http://v/1.mp4", 5000);
        manager.saveProgress("http://v/1.mp4", 1000);
        // After 5000, the values 1000 and 1 are expected to be ignored and leave 5000 in place,
        // while 0 below is stored.
        manager.saveProgress("http://v/1.mp4", 1);
        assertEquals(5000, manager.getSavedProgress("http://v/1.mp4"));
        manager.saveProgress("http://v/1.mp4", 0);
        assertEquals(0, manager.getSavedProgress("http://v/1.mp4"));
        // A plain text match, so the stored string must contain exactly "progress": 0, with the
        // space after the colon.
        assertTrue(prefs.getString("http://v/1.mp4", "").contains("\"progress\": 0"));
    }

    @Test
    public void fiftyEntriesDropTwentyOldest_aResavedUrlCountsOnceAsNewest() {
        manager.saveProgress("http://v/0", 5000);
        // Adds v/1 to v/48, so together with v/0 there are 49 distinct URLs.
        for (int i = 1; i < 49; i++) {
            manager.saveProgress("http://v/" + i, 2000 + i);
        }
        // Resaving v/0 keeps the count at 49 but makes it newer than v/1 to v/48, so it escapes
        // the trim below.
        manager.saveProgress("http://v/0", 90000);
        manager.saveProgress("http://v/49", 2049);
        // v/49 brings the total to 50 URLs and v/new to 51. The 20 oldest, v/1 to v/20, are then
        // expected to be gone from both memory and the file.
        manager.saveProgress("http://v/new", 9000);

        for (int i = 1; i <= 20; i++) {
            assertEquals(0, manager.getSavedProgress("http://v/" + i));
            assertFalse(prefs.contains("http://v/" + i));
        }
        // 2000 + 21, the value the loop stored for v/21, the oldest entry that survives.
        assertEquals(2021, manager.getSavedProgress("http://v/21"));
        assertEquals(9000, manager.getSavedProgress("http://v/new"));
        // 51 distinct URLs minus 20 dropped leaves 31 entries, one key per URL and nothing else in
        // the file.
        assertEquals(31, prefs.getAll().size());
        reload();
        assertEquals(90000, manager.getSavedProgress("http://v/0"));
    }
}
