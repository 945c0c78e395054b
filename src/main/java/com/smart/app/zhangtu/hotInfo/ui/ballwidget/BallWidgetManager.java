/*
 * Keeps one floating entry for the home page in a single shared instance, tied to one activity and
 * root at a time. attach sets that pair, setBalls marks which balls can open, and show picks the
 * first showable ball and builds or reuses the entry. hide only makes it gone, while release
 * removes it and drops the activity and root. attach must come before setBalls, which reads the
 * context from the root.
 */
package com.smart.app.zhangtu.hotInfo.ui.ballwidget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.PreferenceHelper;
import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;
import com.smart.app.zhangtu.hotInfo.ui.WeatherEntryView;
import com.smart.system.commonlib.ViewUtils2;

import java.util.List;

/**
 * Shows the first showable ball of the config as a WeatherEntryView over an activity's root, while
 * the "ball_widget_enable" setting is on (default on).
 */
public class BallWidgetManager {
    private static final String TAG = "BallWidgetManager";
    private static final BallWidgetManager INSTANCE = new BallWidgetManager();

    /**
     * The list as last set, already marked by prepareBalls; null until setBalls is called.
     */
    private List<BallBean> balls;
    private Activity activity;
    private ViewGroup root;
    /**
     * entryView and entryBall change together: the view currently in root and the ball it was
     * built for, both null when nothing is shown.
     */
    private WeatherEntryView entryView;
    private BallBean entryBall;

    public static BallWidgetManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, ViewGroup root) {
        // A new root first removes the entry from the old one, since removeEntry still sees the
        // old root before it is replaced; the same root keeps the entry untouched.
        if (this.root != root) {
            removeEntry();
            this.activity = activity;
            this.root = root;
        }
    }

    public void setBalls(List<BallBean> balls) {
        BallWidgetHelper.prepareBalls(root.getContext(), balls);
        this.balls = balls;
    }

    public void show(Activity activity) {
        BallBean ball = null;
        if (balls != null) {
            for (BallBean bean : balls) {
                if (BallWidgetHelper.isShowable(bean)) {
                    ball = bean;
                    break;
                }
            }
        }
        // Read on every call, so a change to the stored switch takes effect at the next show.
        boolean enabled = PreferenceHelper.getBoolean("ball_widget_enable", true);
        AppLogger.logFormat(TAG, "show enabled[%s] ball[%s]", enabled, ball);
        if (ball == null || !enabled) {
            removeEntry();
            return;
        }
        // Compared by reference: the same ball object keeps the existing view, while a new list
        // from a fresh config, even with equal values, rebuilds it.
        if (entryView == null || entryBall != ball) {
            removeEntry();
            final BallBean bean = ball;
            entryBall = ball;
            entryView = new WeatherEntryView(activity);
            ((TextView) entryView.getEntryBtn()).setText(bean.getName());
            entryView.getEntryBtn().setOnClickListener(v -> {
                BallWidgetHelper.openBall(activity, bean);
                HotInfoAnalysis.trackBallClick(bean, null, "home", null, true);
            });
            // above the home fragment, which may be added later
            entryView.setTranslationZ(ViewUtils2.dp2px(activity, 8));
            root.addView(entryView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Also undoes an earlier hide of the same entry.
        entryView.setVisibility(View.VISIBLE);
    }

    public void hide(Activity activity) {
        // Calls from any activity other than the attached one are ignored.
        if (activity == this.activity && entryView != null) {
            entryView.setVisibility(View.GONE);
        }
    }

    public void release(Activity activity) {
        if (activity == this.activity) {
            removeEntry();
            this.activity = null;
            this.root = null;
        }
    }

    /**
     * Only logged: the next show() reads the stored switch and shows or removes the entry.
     */
    public void setEnabled(String scene, boolean enabled) {
        AppLogger.logFormat(TAG, "setEnabled scene[%s] enabled[%s]", scene, enabled);
    }

    private void removeEntry() {
        // With no root the view is only forgotten, not removed from any parent.
        if (entryView != null && root != null) {
            root.removeView(entryView);
        }
        entryView = null;
        entryBall = null;
    }
}
