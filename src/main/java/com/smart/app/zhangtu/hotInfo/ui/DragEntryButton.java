/*
 * Lets a floating entry button be dragged within its parent by changing its translation, then
 * slides it horizontally to the nearer side on release. Touches within the system touch slop pass
 * to the normal TextView handling, so taps still click; once a drag starts it takes over the
 * gesture, and the final up is turned into a cancel so no click follows.
 */
package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * A button that can be dragged over its parent; on release it snaps to the nearer side. Its
 * translationX runs from getMinTx() (left edge) to getMaxTx() (right edge).
 */
public class DragEntryButton extends TextView {
    /**
     * When false, onTouchEvent hands every event straight to TextView and the button cannot move.
     */
    private boolean draggable = true;
    private boolean dragging;
    /**
     * Raw screen coordinates of the down event and the translations at that moment; each move sets
     * the translation from these plus the total finger travel, not from the last step.
     */
    private float downX, downY, startTx, startTy;

    public DragEntryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public float getMinTx() {
        return -getLeft();
    }

    public float getMaxTx() {
        View parent = (View) getParent();
        return parent.getWidth() - getRight();
    }

    /**
     * Compares the button's current centre with the parent's centre. Example: parent 1080 wide,
     * button left 900 and width 120, translationX -500: 900 - 500 + 60 = 460 is below 540, so it
     * counts as the left side.
     */
    public boolean isLeftSide() {
        View parent = (View) getParent();
        return getLeft() + getTranslationX() + getWidth() / 2f < parent.getWidth() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Raw coordinates keep the distance steady while the view moves under the finger;
                // past the slop, a pending long press and the pressed state are dropped.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    cancelLongPress();
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Clamped to [getMinTx(), getMaxTx()]. Example: left 900 and right 1020 in a
                    // 1080-wide parent give [-900, 60]; a drag of dx -1000 stops at -900, the
                    // parent's left edge.
                    setTranslationX(Math.max(getMinTx(), Math.min(getMaxTx(), startTx + dx)));
                    // Vertical travel is clamped to the parent's top and bottom edges the same
                    // way, but it is not snapped on release.
                    setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), startTy + dy)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // No click after a drag: the pressed state ends as cancelled.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // Snaps only horizontally, over 200 ms; with the numbers above the button ends
                    // at translationX -900, flush with the left edge.
                    animate().translationX(isLeftSide() ? getMinTx() : getMaxTx()).setDuration(200).start();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
