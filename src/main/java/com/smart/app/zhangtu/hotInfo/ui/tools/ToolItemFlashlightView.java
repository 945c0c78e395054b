/*
 * Tool card that mirrors and toggles the app-wide flashlight held by MyApplication. The card
 * registers as a FlashlightController listener while attached, and again on every bind. It also
 * applies the controller's current state on bind, so a reused card shows the right look. Taps on
 * the switch view call toggle, and the controller then reports the new state through
 * onFlashlightStateChanged, which repaints the card.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.MyApplication;
import com.smart.app.zhangtu.hotInfo.analysis.HotInfoAnalysis;

public class ToolItemFlashlightView extends ToolItemView implements FlashlightController.FlashlightListener {

    public ToolItemFlashlightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only the switch view routes to this onClick; the ViewHolder replaces the listener on the
        // card itself.
        binding.switchView.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FlashlightController flashlightController = MyApplication.getInstance().getFlashlightController();
        // Registers while attached to a window; onDetachedFromWindow unregisters.
        flashlightController.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FlashlightController flashlightController = MyApplication.getInstance().getFlashlightController();
        flashlightController.removeListener(this);
    }

    @Override
    public void setToolItem(ToolItem toolItem) {
        super.setToolItem(toolItem);
        FlashlightController flashlightController = MyApplication.getInstance().getFlashlightController();
        // Registers again on each bind and repaints from isOn right away, so the card does not
        // wait for the next state change.
        flashlightController.addListener(this);
        applyState(flashlightController.isOn());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.switchView) {
            // 点击手电筒，处理点击统计
            FlashlightController control = MyApplication.getInstance().getFlashlightController();
            // On devices where isSupported is false, a tap does nothing and no click is logged.
            if (control.isSupported()) {
                control.toggle();
                HotInfoAnalysis.trackToolClick("flashlight", "moreToolPage");
            }
        }
    }

    @Override
    public void onFlashlightStateChanged(boolean enabled) {
        // Called by the controller after a toggle, so the look follows the real torch state rather
        // than the tap.
        applyState(enabled);
    }

    /**
     * Turning on uses the selected colour and icon, and turning off uses the normal ones. A zero
     * value leaves the current one in place, and nothing happens before an item is bound.
     */
    private void applyState(boolean enabled) {
        if (toolItem != null) {
            if (enabled) {
                if (toolItem.getSelectedBackgroundColor() != 0) {
                    setCardBackgroundColor(toolItem.getSelectedBackgroundColor());
                }
                if (toolItem.getSelectedIconRes() != 0) {
                    binding.iconView.setImageResource(toolItem.getSelectedIconRes());
                }
            } else {
                if (toolItem.getBackgroundColor() != 0) {
                    setCardBackgroundColor(toolItem.getBackgroundColor());
                }
                if (toolItem.getIconRes() != 0) {
                    binding.iconView.setImageResource(toolItem.getIconRes());
                }
            }
        }
    }

    @Override
    public void onFlashlightUnavailable() {

    }

    @Override
    public void onFlashlightSupportChanged(boolean support) {

    }
}
