package com.smart.app.zhangtu.hotInfo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.smart.stub.backend.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Test helper: serves a config (and other JSON files) and loads it into AppConfig, finds views by their text and
 * reads EventTracker's log.
 */
public class ConfigFixture {

    /** Writes dir/name.json. */
    public static void write(File dir, String name, String json) throws Exception {
        Files.write(new File(dir, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the backend stand-in over dir on the port of backend_url. */
    public static BackendServer start(File dir) throws Exception {
        // the port may still be held for a moment by another test run on this machine
        for (int i = 0; ; i++) {
            try {
                return BackendServer.start(8720, dir);
            } catch (java.net.BindException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Starts the backend stand-in over dir with {"code":0,"data":cfgData} and waits until AppConfig holds it. */
    public static BackendServer serve(File dir, String cfgData) throws Exception {
        write(dir, "config", "{\"code\":0,\"data\":" + cfgData + "}");
        BackendServer server = start(dir);
        boolean[] loaded = {false};
        AppConfig.getInstance().loadConfig(RuntimeEnvironment.getApplication(), true, (resp, errorCode) -> loaded[0] = errorCode == 0);
        try {
            waitFor(() -> loaded[0]);
        } catch (AssertionError e) {
            server.stop();
            throw e;
        }
        return server;
    }

    /** Sets the days on which the app was opened (UserActiveData's count). */
    public static void setActiveDays(int days) {
        RuntimeEnvironment.getApplication().getSharedPreferences("commonlib_user_active", Context.MODE_PRIVATE).edit()
                .putInt("active_days", days).commit();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The first view under root whose text or content description is text, among the views
     * View.findViewsWithText searches (the visible ones), or null.
     */
    public static View findByText(View root, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(v -> !TextUtils.equals(text, v.getContentDescription())
                && !(v instanceof TextView && TextUtils.equals(text, ((TextView) v).getText())));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether EventTracker logged an event whose line contains all of parts, e.g. "event tool_click {tool=weather". */
    public static boolean tracked(String... parts) {
        return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> Arrays.stream(parts).allMatch(l.msg::contains));
    }
}
