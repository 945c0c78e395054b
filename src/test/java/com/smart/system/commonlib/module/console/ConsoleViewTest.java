/*
 * Tests the debug console view, both built on its own and attached by ConsoleHelper to a
 * DebugActivity. One test drives the toggle label and list visibility. It also checks that blank
 * or null log lines, and empty or null data lists, leave the adapter count unchanged. The other
 * test turns the debug flag on, feeds forty lines through DebugLogUtil, and checks that the list
 * fills and shows its last row. It then checks that no line is added once the flag is off.
 */
package com.smart.system.commonlib.module.console;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.config.DebugPrefs;
import com.smart.system.commonlib.module.debug.DebugActivity;
import com.smart.system.infostream.common.debug.DebugLogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConsoleViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
    }

    /**
     * Scans only the direct children of the content frame, so it returns null if the console is
     * nested deeper or absent.
     */
    private ConsoleView findConsole() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ConsoleView) {
                return (ConsoleView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void toggleHidesListAndEmptyLinesAreSkipped() {
        ConsoleView consoleView = new ConsoleView(activity);
        TextView toggle = consoleView.findViewById(R.id.tvToggle);
        RecyclerView list = consoleView.findViewById(R.id.recyclerView);
        assertEquals("收起", toggle.getText().toString());

        // Each click flips between list GONE with label 展开 and list VISIBLE with label 收起.
        toggle.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("展开", toggle.getText().toString());
        toggle.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("收起", toggle.getText().toString());

        // Only "first" makes a row; the empty string and null add nothing.
        consoleView.appendLog("first");
        consoleView.appendLog("");
        consoleView.appendLog(null);
        assertEquals(1, list.getAdapter().getItemCount());

        consoleView.setData(Arrays.asList("a", "b"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Neither an empty list nor null replaces the two rows set just before.
        consoleView.setData(new ArrayList<String>());
        consoleView.setData(null);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void helperShowsConsoleFedByDebugLogWhileDebugIsOn() {
        DebugPrefs.setDebug(true);
        ConsoleHelper.show(activity);
        ConsoleView consoleView = findConsole();
        RecyclerView list = consoleView.findViewById(R.id.recyclerView);

        for (int i = 0; i < 40; i++) {
            DebugLogUtil.d("Test", "line %d", i);
        }
        // Draining the main looper runs any work the logging posted before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, list.getAdapter().getItemCount());
        // Position 39 is the last of the forty rows, so the newest line is on screen.
        assertEquals(39, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // With the flag off, a further log call adds no row and the count stays at 40.
        DebugPrefs.setDebug(false);
        DebugLogUtil.d("Test", "hidden");
        assertEquals(40, list.getAdapter().getItemCount());
    }
}
