/*
 * Keeps a persistent per-URL record of playback progress, backing the ProgressManager save and
 * read hooks with a SharedPreferences file that holds one JSON string per URL. The file is loaded
 * once into an in-memory list sorted oldest first; after that, reads consult only the list, and
 * writes update the list under mLock before mirroring the change to preferences. When the list
 * reaches MAX_SIZE, the THRESHOLD oldest entries are dropped from both the list and the
 * preferences file.
 */
package com.smart.system.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.AppContext;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.videoplayer.videoplayer.player.ProgressManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayHistoryManager extends ProgressManager {

    /**
     * Cap that triggers trimming; with 50 entries and a new URL, 20 are removed and the new one is
     * appended, leaving 31.
     */
    private static final int MAX_SIZE = 50;
    private static final int THRESHOLD = 20;
    private static final String TAG = "PlayHistoryManager";

    private static String PF_NAME = "com_smart_system_videoplayer_play_history";
    private static boolean SAVE_PROGRESS = true;
    private final Object mLock = new Object();

    /**
     * Lazily loaded cache, null until the first getHistorySet call; it must only be read or
     * changed while holding mLock.
     */
    private List<History> mHistorySet;

    private static class SingletonHolder {
        private static PlayHistoryManager instance = new PlayHistoryManager();
    }

    public static PlayHistoryManager getInstance() {
        return SingletonHolder.instance;
    }

    private PlayHistoryManager() {

    }

    @Nullable
    private History findHistory(@Nullable List<History> list, String url) {
        // A null list or URL yields no match rather than an exception.
        if (list == null || url == null) {
            return null;
        }

        // Scanning from the tail returns the most recent entry.
        for (int i = list.size() - 1; i >= 0; i--) {
            History history = list.get(i);
            if (url.equals(history.url)) {
                return history;
            }
        }

        return null;
    }


    @Override
    public void saveProgress(String url, long progress) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "saveProgress progress[%d] %s", progress, url);
        }
        setProgress(AppContext.getContext(), url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        return getProgress(AppContext.getContext(), url);
    }

    @Nullable
    private static History fromJson(String url, String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            History history = new History();
            history.url = url;
            // optLong yields 0 for a missing or non-numeric field, so a partial record still
            // loads, with zero time or progress.
            history.time = jsonObj.optLong("time");
            history.progress = jsonObj.optLong("progress");
            return history;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String toJson(long time, long progress) {
        // Builds the exact shape fromJson reads back; the URL is kept as the preference key, not
        // inside the JSON.
        return "{\"time\": " + time + ", \"progress\": " + progress + "}";
    }

    private SharedPreferences.Editor getPrefsEditor(Context context) {
        return getSharedPrefs(context).edit();
    }

    private SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    private List<History> getHistorySet(Context context) {
        if (mHistorySet == null) {
            mHistorySet = getAllHistory(context);
        }
        return mHistorySet;
    }

    @NonNull
    private ArrayList<History> getAllHistory(Context context) {
        ArrayList<History> list = new ArrayList<>();
        try {
            // Non-string values and strings that fail to parse are skipped silently, and any other
            // failure leaves a partial or empty list instead of throwing.
            Map<String, ?> map = getSharedPrefs(context).getAll();
            if (map != null) {
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object obj = entry.getValue();
                    if (obj instanceof String) {
                        History history = fromJson(key, (String) obj);
                        if (history != null) {
                            list.add(history);
                        }
                    }
                }

                // oldest first, so eviction removes from the head
                Collections.sort(list, new Comparator<History>() {
                    @Override
                    public int compare(History o1, History o2) {
                        return Long.compare(o1.time, o2.time);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public long getProgress(Context context, String url) {
        // When saving is off, reads report 0, the same as an unknown URL.
        if (!SAVE_PROGRESS) {
            return 0;
        }
        synchronized (mLock) {
            List<History> list = getHistorySet(context);
            History history = findHistory(list, url);
            // A missing entry and a stored 0 both return 0, so callers cannot tell them apart.
            return history == null ? 0 : history.progress;
        }
    }

    public static class History {
        String url;
        long time;
        long progress;

        public History(String url, long time, long progress) {
            this.url = url;
            this.time = time;
            this.progress = progress;
        }

        @Override
        public String toString() {
            return "History{" +
                    "time=" + time +
                    ", progress=" + progress +
                    ", url='" + url + '\'' +
                    '}';
        }

        public History() {

        }
    }

    /**
     * Progress values of 1000 ms or less are ignored, except 0.
     */
    public void setProgress(Context context, @Nullable final String url, long progress) {
        if (!SAVE_PROGRESS) {
            return;
        }
        final boolean logcatEnable = DebugLogUtil.isLogcatEnable();
        if (logcatEnable) {
            DebugLogUtil.d(TAG, "PlayHistory setProgress url: " + url + ", progress:" + progress);
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Ignored values leave any earlier entry untouched, whereas 0 replaces it, so getProgress
        // returns 0 afterwards; 500 is dropped and 1500 is stored.
        if (progress <= 1000 && progress != 0) {
            return;
        }

        long curTime = System.currentTimeMillis();
        List<History> delList = null;
        synchronized (mLock) {
            List<History> list = getHistorySet(context);
            // A repeat URL's entry is replaced, so it moves to the end.
            list.remove(findHistory(list, url));
            int oldSize = list.size();
            // The list is oldest first, so index 0 is the least recently saved entry; the check
            // runs after the old copy of a repeat URL is removed, so updating a known URL does not
            // trim a list of 49 other entries.
            if (list.size() >= MAX_SIZE) {
                delList = new ArrayList<>();
                for (int i = 0; i < THRESHOLD; i++) {
                    History delHistory = list.remove(0);
                    delList.add(delHistory);
                    if (logcatEnable) {
                        DebugLogUtil.d(TAG, "PlayHistory setProgress 清除历史记录: " + delHistory);
                    }
                }
            }

            if (logcatEnable) {
                DebugLogUtil.d(TAG, "PlayHistory setProgress 原size: " + oldSize + ", 新size: " + list.size());
            }

            History history = new History(url, curTime, progress);
            list.add(history);
            if (logcatEnable) {
                DebugLogUtil.d(TAG, "PlayHistory setProgress 保存历史记录: " + history.toString());
            }
        }

        // Preference edits happen outside the lock, using the evicted entries collected inside it;
        // apply writes asynchronously.
        SharedPreferences.Editor editor = getPrefsEditor(context);
        //removed
        if (delList != null) {
            for (int i = 0; i < delList.size(); i++) {
                editor.remove(delList.get(i).url);
            }
        }
        //PUT
        editor.putString(url, toJson(curTime, progress));
        //EXEC
        editor.apply();
    }

}
