/*
 * Turns minors mode off without showing any screen of its own, opening MainActivity in its place.
 */
package com.smart.app.zhangtu.hotInfo.minors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.activity.BaseActivity;
import com.smart.app.zhangtu.hotInfo.activity.MainActivity;

/**
 * Turns minors mode off and returns to the normal home screen.
 */
public class QuitMinorsModeActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuitMinorsModeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written before MainActivity is started, so the preference already reads
        // false when that activity launches.
        MinorsManager.getInstance().setMinorsModeOn(false);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
