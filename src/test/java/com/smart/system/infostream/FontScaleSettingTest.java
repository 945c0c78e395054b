package com.smart.system.infostream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.smart.system.fontscale.SystemFontScaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FontScaleSettingTest {

    @Test
    public void choosingInTheDialogStoresAndReportsTheScale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FontScaleSetting setting = FontScaleSetting.getInstance();
        assertEquals(1.0f, setting.getFontScale(activity), 0.001f);
        assertEquals("标准", setting.getFontScaleDes(setting.getFontScale(activity)));

        float[] reported = {0f};
        setting.showDialog(activity, "test", scale -> reported[0] = scale);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1.3f, reported[0], 0.001f);
        assertEquals(1.3f, setting.getFontScale(activity), 0.001f);
        assertEquals("超大", setting.getFontScaleDes(setting.getFontScale(activity)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFontScaleScreenStoresTheChosenScale() {
        SystemFontScaleActivity activity = Robolectric.buildActivity(SystemFontScaleActivity.class).setup().get();
        RadioGroup group = activity.findViewById(com.smart.app.zhangtu.hotInfo.R.id.infostream_font_scale_group);
        RadioButton large = (RadioButton) group.getChildAt(1);
        assertEquals("大", large.getText().toString());
        large.performClick();
        assertEquals(1.15f, FontScaleSetting.getInstance().getFontScale(activity), 0.001f);
        assertEquals("大", FontScaleSetting.getInstance().getFontScaleDes(1.15f));
    }
}
