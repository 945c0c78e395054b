/*
 * Builds a centered vertical layout in code with the app name and a version line, with no XML
 * layout.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.R;

/**
 * About screen: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView nameView = new TextView(this);
        nameView.setText(R.string.app_name);
        // TextView.setTextSize without a unit is in sp.
        nameView.setTextSize(22);
        root.addView(nameView);
        TextView versionView = new TextView(this);
        String version = "";
        try {
            // Any failure here leaves version as "", so the screen shows the label with no number.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // The label is hard-coded here rather than taken from string resources.
        versionView.setText("版本 " + version);
        root.addView(versionView);
        setContentView(root);
    }
}
