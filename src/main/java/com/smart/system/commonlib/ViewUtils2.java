/*
 * View helpers: dp-to-pixel conversion, rounded backgrounds that change when pressed, removal of
 * children that tolerates null, and the status bar height read from framework resources.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the system density, for code without a context at hand.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A rounded background with a 1dp stroke, solidColor normally and pressedColor while pressed.
     */
    public static void setGradientDrawable(View view, int radius, int strokeColor, int solidColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed entry has to be added before the empty state set: StateListDrawable uses the
        // first entry that matches, and the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createShape(view.getContext(), radius, strokeColor, pressedColor));
        drawable.addState(new int[0], createShape(view.getContext(), radius, strokeColor, solidColor));
        view.setBackground(drawable);
    }

    private static GradientDrawable createShape(Context context, int radius, int strokeColor, int solidColor) {
        GradientDrawable shape = new GradientDrawable();
        // radius is used as given, in pixels; only the stroke width is converted from dp.
        shape.setCornerRadius(radius);
        shape.setColor(solidColor);
        shape.setStroke(dp2px(context, 1), strokeColor);
        return shape;
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework dimen by name; an id of 0 means it is absent, and 0 is returned.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
