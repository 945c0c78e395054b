/*
 * Checks that picking the second option on the system font scale screen stores a 1.15 scale in
 * FontScaleSetting, and that this scale maps back to the button's label.
 */
package com.smart.system.infostream;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.smart.system.fontscale.SystemFontScaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontScaleSettingTest {

    @Test
    public void theFontScaleScreenStoresTheChosenScale() {
        SystemFontScaleActivity activity = Robolectric.buildActivity(SystemFontScaleActivity.class).setup().get();
        RadioGroup group = activity.findViewById(com.smart.app.zhangtu.hotInfo.R.id.infostream_font_scale_group);
        // The second radio button must be the one labelled 大; clicking it must store 1.15,
        // compared within 0.001.
        RadioButton large = (RadioButton) group.getChildAt(1);
        assertEquals("大", large.getText().toString());
        large.performClick();
        assertEquals(1.15f, FontScaleSetting.getInstance().getFontScale(activity), 0.001f);
        assertEquals("大", FontScaleSetting.getInstance().getFontScaleDes(1.15f));
    }
}
