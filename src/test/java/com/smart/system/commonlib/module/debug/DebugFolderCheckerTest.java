/*
 * Tests that DebugFolderChecker derives the debug flag from folders under a fixed directory in
 * external storage. It also checks that folder lookups through existFolder are answered from a
 * cache that checkDebugFolder refreshes.
 */
package com.smart.system.commonlib.module.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.smart.system.commonlib.config.DebugPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DebugFolderCheckerTest {
    /**
     * Parent directory under external storage in which both tests create their folders.
     */
    private static final String ROOT = "Smart_System_Environment_Config/";

    /**
     * Advances the main looper clock by 10 ms and runs whatever falls due.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void debugFlagFollowsDisklogFolder() {
        // The flag folder is disklog/ plus the package name; creating it turns debug on at the
        // next check, deleting it turns debug off.
        String name = "disklog/" + RuntimeEnvironment.getApplication().getPackageName();
        File folder = new File(Environment.getExternalStorageDirectory(), ROOT + name);
        DebugFolderChecker checker = new DebugFolderChecker();

        checker.checkDebugFolder("test");
        assertFalse(DebugPrefs.isDebug());
        assertTrue(folder.mkdirs());
        checker.checkDebugFolder("test");
        assertTrue(DebugPrefs.isDebug());
        assertTrue(folder.delete());
        checker.checkDebugFolder("test");
        assertFalse(DebugPrefs.isDebug());
    }

    @Test
    public void existFolderAnswersFromCacheUntilNextCheck() {
        File folder = new File(Environment.getExternalStorageDirectory(), ROOT + "cached");
        DebugFolderChecker checker = new DebugFolderChecker();
        FolderCacheEntry entry = new FolderCacheEntry("cached");

        assertFalse(checker.existFolder(entry));
        assertTrue(folder.mkdirs());
        // Creating the folder does not change the cached answer, and a null entry answers false.
        assertFalse(checker.existFolder(entry));
        assertFalse(checker.existFolder(null));

        // After a 10 ms tick and a fresh check, the entry reports the folder as present.
        tick();
        checker.checkDebugFolder("test");
        assertTrue(checker.existFolder(entry));
    }
}
