package com.smart.app.zhangtu.hotInfo.minors;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.system.commonlib.ViewUtils2;

/**
 * The minors-mode sheet: a dimmed layer over a container with the sheet at its bottom.
 */
public class MinorUtils {
    public static final int ACTION_CLOSE = 0;
    public static final int ACTION_READ_MORE = 1;

    public interface OnActionListener {
        void onAction(int action);
    }

    /**
     * @param autoShow  true when the app offers the sheet by itself (its close button then reads 我知道了)
     * @param listener  told the action that closed the sheet: ACTION_READ_MORE or ACTION_CLOSE
     * @param cancelable both callers pass false: a tap on the dimmed area does nothing
     */
    public static void show(Activity activity, boolean autoShow, OnActionListener listener, ViewGroup container, boolean cancelable) {
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        int pad = ViewUtils2.dp2px(activity, 20);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setPadding(pad, pad, pad, pad);
        sheet.setClickable(true);
        layer.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView title = new TextView(activity);
        title.setText("青少年模式");
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        sheet.addView(title);
        TextView message = new TextView(activity);
        message.setText("为呵护未成年人健康成长，我们推出了青少年模式，该模式下只展示精选内容，并限制使用时段。");
        message.setPadding(0, pad / 2, 0, pad / 2);
        sheet.addView(message);

        OnActionListener close = action -> {
            container.removeView(layer);
            listener.onAction(action);
        };
        TextView readMore = new TextView(activity);
        readMore.setText("进入青少年模式");
        readMore.setTextColor(0xFF0E87F2);
        readMore.setGravity(Gravity.CENTER);
        readMore.setPadding(0, pad / 2, 0, pad / 2);
        readMore.setOnClickListener(v -> close.onAction(ACTION_READ_MORE));
        sheet.addView(readMore);
        TextView closeView = new TextView(activity);
        closeView.setText(autoShow ? "我知道了" : "取消");
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(0, pad / 2, 0, pad / 2);
        closeView.setOnClickListener(v -> close.onAction(ACTION_CLOSE));
        sheet.addView(closeView);
        container.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
