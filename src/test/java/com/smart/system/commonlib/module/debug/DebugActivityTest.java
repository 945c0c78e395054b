/*
 * Checks that the debug screen's switch writes the DebugPrefs flag and that a second activity
 * reads the stored flag back. Also checks that only the log button writes the typed text to the
 * log under the DebugActivity tag.
 */
package com.smart.system.commonlib.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Switch;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.config.DebugPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void switchStoresFlagAndLogButtonWritesTypedText() {
        DebugActivity first = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Switch firstSwitch = first.findViewById(R.id.switchDebug);
        assertFalse(firstSwitch.isChecked());
        firstSwitch.setChecked(true);
        assertTrue(DebugPrefs.isDebug());

        // A fresh instance must start with the switch checked, so the flag outlives the first
        // activity.
        DebugActivity second = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Switch secondSwitch = second.findViewById(R.id.switchDebug);
        assertTrue(secondSwitch.isChecked());

        ((EditText) second.findViewById(R.id.etLog)).setText("hello debug");
        // Clearing captured logs first makes the counts below cover only these two clicks.
        ShadowLog.clear();
        // The no-op button must log nothing; the log button must log exactly one entry holding the
        // EditText text.
        second.findViewById(R.id.btnNoop).performClick();
        assertTrue(ShadowLog.getLogsForTag("DebugActivity").isEmpty());
        second.findViewById(R.id.btnLog).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("DebugActivity").size());
        assertEquals("hello debug", ShadowLog.getLogsForTag("DebugActivity").get(0).msg);

        // Unchecking must write the flag back to false.
        secondSwitch.setChecked(false);
        assertFalse(DebugPrefs.isDebug());
    }
}
