/*
 * Static helpers that send named events through EventTracker with the app context, each packing
 * its own fields into a DataMap.
 */
package com.smart.app.zhangtu.hotInfo.analysis;

import com.smart.app.zhangtu.hotInfo.ui.ballwidget.BallBean;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.analysis.EventTracker;

/**
 * The app's own events.
 */
public class HotInfoAnalysis {

    /**
     * A bare event with no fields.
     */
    public static void onEvent(String name) {
        EventTracker.onEvent(AppContext.getContext(), name);
    }

    public static void trackMinorsAction(String scene, int action) {
        // The action code is sent as given; its meanings are set by callers.
        EventTracker.onEvent(AppContext.getContext(), "minors_action",
                DataMap.create().putString("scene", scene).putInt("action", action));
    }

    public static void trackBallWidgetSwitch(boolean on) {
        EventTracker.onEvent(AppContext.getContext(), "ball_widget_switch",
                DataMap.create().putBoolean("on", on));
    }

    /**
     * bean must be non-null, since its name is read here; the other values go in unchecked.
     */
    public static void trackBallClick(BallBean bean, String position, String scene, String action, boolean switchOn) {
        EventTracker.onEvent(AppContext.getContext(), "ball_click", DataMap.create()
                .putString("name", bean.getName())
                .putString("position", position)
                .putString("scene", scene)
                .putString("action", action)
                .putBoolean("switchOn", switchOn));
    }

    public static void trackToolClick(String tool, String from) {
        // Both strings go in as given, under the keys tool and from.
        EventTracker.onEvent(AppContext.getContext(), "tool_click",
                DataMap.create().putString("tool", tool).putString("from", from));
    }
}
