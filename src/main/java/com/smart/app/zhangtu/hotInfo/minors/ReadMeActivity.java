/*
 * Builds its explanation screen entirely in code, with no layout resource: a title, a description
 * and a button that switches minors mode on.
 */
package com.smart.app.zhangtu.hotInfo.minors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.activity.BaseActivity;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.ViewUtils2;

/**
 * Explains minors mode; its button turns the mode on and restarts the app, which then opens in
 * minors mode.
 */
public class ReadMeActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReadMeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20dp converted to pixels for this screen's density; the top gets twice this so the title
        // sits lower than the side margins.
        int pad = ViewUtils2.dp2px(this, 20);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad * 2, pad, pad);
        TextView title = new TextView(this);
        title.setText("青少年模式");
        title.setTextSize(22);
        root.addView(title);
        TextView text = new TextView(this);
        text.setText("开启青少年模式后，只展示适合青少年的精选内容，每日22时至次日7时无法使用。可在青少年模式首页退出。");
        text.setPadding(0, pad, 0, pad);
        root.addView(text);
        Button button = new Button(this);
        button.setText("开启青少年模式");
        // The mode is stored as on before CommonUtils.restartApp runs, so the flag is already
        // saved when the restart begins.
        button.setOnClickListener(v -> {
            MinorsManager.getInstance().setMinorsModeOn(true);
            CommonUtils.restartApp(this);
        });
        root.addView(button);
        setContentView(root);
    }
}
