/*
 * Builds one radio button per entry of FontScaleSetting.FONT_SCALES at creation and checks the one
 * whose label matches the label nearest to the stored scale. A click writes that scale through
 * FontScaleSetting; the screen itself does not re-read or apply it.
 */
package com.smart.system.fontscale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.smart.app.zhangtu.hotInfo.R;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.base.BaseActivity;
import com.smart.system.commonlib.util.Logger;
import com.smart.system.infostream.FontScaleSetting;

/**
 * The font scale choices of FontScaleSetting as a screen; choosing one stores it.
 */
public class SystemFontScaleActivity extends BaseActivity {

    /**
     * from is only logged; the intent carries no extras.
     */
    public static void start(Context context, String from) {
        Logger.debug("SystemFontScaleActivity", "start from:" + from);
        Intent intent = new Intent(context, SystemFontScaleActivity.class);
        CommonUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infostream_font_scale);
        RadioGroup group = findViewById(R.id.infostream_font_scale_group);
        FontScaleSetting setting = FontScaleSetting.getInstance();
        // Buttons are matched by label, so a stored scale lying between two offered ones checks
        // the nearer one; for example, 1.2 checks the second button.
        String current = setting.getFontScaleDes(setting.getFontScale(this));
        for (int i = 0; i < FontScaleSetting.FONT_SCALES.length; i++) {
            final float scale = FontScaleSetting.FONT_SCALES[i];
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so each button has a distinct positive id that the RadioGroup can
            // use to track the checked one.
            button.setId(i + 1);
            button.setText(FontScaleSetting.FONT_SCALE_DES[i]);
            button.setTextSize(18);
            group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setChecked(FontScaleSetting.FONT_SCALE_DES[i].equals(current));
            button.setOnClickListener(v -> setting.setFontScale(this, scale));
        }
    }
}
