/*
 * Minors-mode screen that shows restricted content only from 07:00 to 21:59 and a rest page at
 * other hours. It re-checks the hour on start and on every tick from TimeTickManager, adding or
 * removing the content fragment to match. The quit button opens QuitMinorsModeActivity and closes
 * this screen.
 */
package com.smart.app.zhangtu.hotInfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;
import com.smart.app.zhangtu.hotInfo.databinding.AppActivityMinorModeBinding;
import com.smart.app.zhangtu.hotInfo.minors.QuitMinorsModeActivity;
import com.smart.app.zhangtu.hotInfo.util.ClockHelper;
import com.smart.app.zhangtu.hotInfo.ui.BaseCustomClickListener;
import com.smart.app.zhangtu.hotInfo.ui.MainFragmentHolder;
import com.smart.app.zhangtu.hotInfo.ui.MainFragmentParams;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.util.clock.TimeTickManager;

import java.util.Calendar;

/**
 * 未成年人模式
 */
public class MinorModeActivity extends BaseActivity {
    private AppActivityMinorModeBinding binding;
    private MainFragmentHolder minorsFragment;
    private TimeTickManager.OnTimeChangedListener timeChangeListener;

    /**
     * The condition hourOfDay > 6 && < 22 accepts hours 7 through 21: 6:59 shows the rest page,
     * 21:59 shows content and 22:00 switches back to the rest page. The fragment is created only
     * while it is null, and outside those hours it is removed, released and set to null, so the
     * next allowed hour builds a fresh one.
     */
    private void updateMinorModeUiByTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ClockHelper.currentTimeMillis());
        // debug模式下直接取系统时间
        if(AppLogger.isDebugEnabled()) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        final int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        AppLogger.logFormat(pageId, "updateMinorModeUiByTime hourOfDay[%d]", hourOfDay);
        if(hourOfDay > 6 && hourOfDay < 22) {
            if(minorsFragment == null) {
                final MainFragmentParams params = MainFragmentParams.create();
                params.setPosId("YOUR_MINORS_POS_ID");
                minorsFragment = new MainFragmentHolder(params);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(binding.fragmentContainer.getId(), minorsFragment.getFragment(), "MINORS")
                        .commitAllowingStateLoss();
            }
            binding.loadErrorView.setGone();
        } else {
            binding.loadErrorView.showLoadErrorPage("休息的时间到了!", R.drawable.app_ic_default_empty, null);
            if(minorsFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(minorsFragment.getFragment())
                        .commitAllowingStateLoss();
                minorsFragment.release();
                minorsFragment = null;
            }
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MinorModeActivity.class));
        // Passing 0 for both animations disables the transition, so the switch from MainActivity
        // shows no animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CommonUtils.clearSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.statusBarColorInt(0xFFF2F2F2);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColorInt(Color.WHITE);
        immersionBar.init();

        binding = AppActivityMinorModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewUtils2.setGradientDrawable(binding.btnQuit, Integer.MAX_VALUE, 0xFFE6E6E6, 0xFFFFFFFF, 0xFFFFFFFF);
        binding.btnQuit.setOnClickListener(new BaseCustomClickListener() {
            @Override
            public void onSingleClick(View v) {
                QuitMinorsModeActivity.start(getActivity());
                HotInfoAnalysis.onEvent("quit_minors_mode");
                finish();
            }
        });

        // Runs once before the listener is registered, so the first frame already matches the
        // current hour; the listener is kept in a field so onDestroy can remove it.
        updateMinorModeUiByTime();
        TimeTickManager.getInstance().addListener(timeChangeListener = new TimeTickManager.OnTimeChangedListener() {
            @Override
            public void onTimeChanged() {
                updateMinorModeUiByTime();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimeTickManager.getInstance().removeListener(timeChangeListener);
        // The fragment is null during rest hours, so only an existing holder is released.
        if(this.minorsFragment != null) {
            this.minorsFragment.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Cleared after super has filled the bundle, matching the clear before super in onCreate.
        CommonUtils.clearSavedState(outState);
    }
}
