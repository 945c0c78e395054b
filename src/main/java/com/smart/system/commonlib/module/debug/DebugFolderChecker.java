/*
 * Turns the presence of a marker folder on external storage into the persisted debug flag.
 * checkDebugFolder does a full lookup, writes the result to DebugPrefs and records the time of
 * that check. existFolder answers for a single cached entry, reusing its stored result only if
 * that result was taken after the latest full check, and otherwise looking the folder up again and
 * stamping the entry.
 */
package com.smart.system.commonlib.module.debug;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.config.DebugPrefs;

import java.io.File;

public class DebugFolderChecker {
    private boolean debugEnabled = false;

    /**
     * Starts at construction time, so entries stamped before this object was created, or before
     * the latest checkDebugFolder call, count as stale.
     */
    private long lastCheckTime = SystemClock.elapsedRealtime();

    public void checkDebugFolder(String callScene) {
        lastCheckTime = SystemClock.elapsedRealtime();
        // The debug flag follows the folder's presence on every call, overwriting any value set
        // elsewhere, for example from the debug screen's switch.
        boolean disklogFolderExist = checkExistFolder("disklog/" + AppContext.getContext().getPackageName());
        if (debugEnabled) {
            Log.d("CommonLib", "checkDebugFolder callScene:" + callScene + ", disklogFolderExist:" + disklogFolderExist);
        }
        DebugPrefs.setDebug(disklogFolderExist);
    }

    public boolean checkExistFolder(String name) {
        try {
            // Resolved under the external storage root; any error here, such as a security or I/O
            // failure, is caught and reported as false.
            File folder = new File(Environment.getExternalStorageDirectory(), "Smart_System_Environment_Config/" + name);
            return folder.exists();
        } catch (Throwable e) {
            if (debugEnabled) {
                Log.d("CommonLib", "checkExistFolder:" + name, e);
            }
        }
        return false;
    }

    public boolean existFolder(FolderCacheEntry rec) {
        if (rec == null) {
            return false;
        }
        // The cached result is only trusted if it was taken after the last full check
        // checkTime 0 means never checked; a null exists also forces a fresh lookup.
        boolean cacheValid = rec.checkTime >= lastCheckTime && rec.checkTime > 0;
        if (cacheValid && rec.exists != null) {
            return rec.exists;
        }
        // A refresh rewrites both fields on the passed entry itself, so callers sharing one entry
        // share the cached answer. Example: with lastCheckTime 1000 and an entry checkTime of 900
        // the cache is stale, so a fresh lookup runs and is stamped with the current time.
        rec.exists = checkExistFolder(rec.path);
        rec.checkTime = SystemClock.elapsedRealtime();
        if (debugEnabled) {
            Log.d("CommonLib", "existFolder:" + rec);
        }
        return rec.exists;
    }

}
