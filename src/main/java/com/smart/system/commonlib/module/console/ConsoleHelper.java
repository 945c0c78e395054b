/*
 * Keeps a static list of ConsoleView overlays, at most one in each activity's content frame. show
 * adds an overlay and dismiss removes it. appendLog passes a line to every listed console, always
 * on the main thread.
 */
package com.smart.system.commonlib.module.console;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smart.system.commonlib.MainHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a ConsoleView over an activity's content and feeds it every DebugLogUtil.d line.
 */
public class ConsoleHelper {
    private static final List<ConsoleView> sConsoles = new ArrayList<>();

    public static void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A second show for the same activity does nothing.
        if (findConsole(content) != null) {
            return;
        }
        ConsoleView consoleView = new ConsoleView(activity);
        // Full width and its own height; as the last child added, it is drawn over the activity's
        // content.
        content.addView(consoleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only dismiss takes a console out of this list.
        sConsoles.add(consoleView);
    }

    public static void dismiss(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ConsoleView consoleView = findConsole(content);
        if (consoleView != null) {
            content.removeView(consoleView);
            sConsoles.remove(consoleView);
        }
    }

    /**
     * Appends the line to every open console, on the main thread.
     */
    public static void appendLog(final String line) {
        // Off the main thread the call posts itself to the main handler, because views may only be
        // touched there; this also means the list is only iterated on that thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    appendLog(line);
                }
            });
            return;
        }
        for (ConsoleView consoleView : sConsoles) {
            consoleView.appendLog(line);
        }
    }

    private static ConsoleView findConsole(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            // Returns the first direct child that is a ConsoleView; deeper ones are not searched.
            if (content.getChildAt(i) instanceof ConsoleView) {
                return (ConsoleView) content.getChildAt(i);
            }
        }
        return null;
    }
}
