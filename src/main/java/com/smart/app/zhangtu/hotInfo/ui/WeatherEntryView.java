/*
 * Floating entry button with a close button. When hidden, the button is pushed partly past the
 * side it is docked to, dimmed and made non-draggable, and the close button is removed. When
 * shown, it snaps to its docked edge at full opacity and can be dragged. Tapping close hides it
 * with animation, and every layout change of the button re-applies the position without animation.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.R;
import com.smart.app.zhangtu.hotInfo.databinding.AppWeatherEntryViewBinding;

public class WeatherEntryView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "WeatherEntryView";
    private AppWeatherEntryViewBinding binding;
    private boolean hidden = false;

    public WeatherEntryView(@NonNull Context context) {
        super(context);
        binding = AppWeatherEntryViewBinding.inflate(LayoutInflater.from(context), this);

        binding.closeBtn.setOnClickListener(this);
        // Re-snaps after any layout of the button, so a size or position change keeps it docked or
        // tucked away.
        binding.entryBtn.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateEntryPosition(false);
            }
        });
    }

    private void updateEntryPosition(boolean animate) {
        boolean leftSide = binding.entryBtn.isLeftSide();
        AppLogger.logFormat(TAG, "updateEntryWidgetTx isLeftSide[%s]", leftSide);
        if (hidden) {
            binding.closeBtn.setVisibility(View.GONE);

            binding.entryBtn.setDraggable(false);
            int width = getResources().getDimensionPixelSize(R.dimen.app_dp_24);
            // The offset is 0.66 of the app_dp_24 dimension in pixels; for example, 72 px gives
            // 47.52, so on the left the button moves to minTx minus 47.52.
            float toTx = leftSide ? binding.entryBtn.getMinTx() - width * 0.66f : binding.entryBtn.getMaxTx() + width * 0.66f;
            if (animate) {
                binding.entryBtn.animate().alpha(0.5f).translationX(toTx).setDuration(200).start();
            } else {
                binding.entryBtn.setAlpha(0.5f);
                binding.entryBtn.setTranslationX(toTx);
            }
        } else {
            binding.closeBtn.setVisibility(View.VISIBLE);

            // Showing is never animated; the animate flag only affects hiding.
            binding.entryBtn.setTranslationX(leftSide ? binding.entryBtn.getMinTx() : binding.entryBtn.getMaxTx());
            binding.entryBtn.setAlpha(1.0f);
            binding.entryBtn.setDraggable(true);
        }
    }

    /**
     * 设置悬浮窗是隐藏状态还是显示状态。包括贴近边缘和关闭按钮。
     */
    public void setHidden(boolean hidden, boolean update) {
        AppLogger.logFormat(TAG, "setHidden %s -> %s", this.hidden, hidden);
        if (hidden != this.hidden) {
            this.hidden = hidden;
            updateEntryPosition(update);
        }
    }

    public View getCloseBtn() {
        return binding.closeBtn;
    }

    public View getEntryBtn() {
        return binding.entryBtn;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logFormat(TAG, "onClick [%s]", v);
        // Only hides; nothing in this class shows the button again, so callers must use
        // setHidden(false, ...).
        if (v == binding.closeBtn) {
            setHidden(true, true);
        }
    }


}
