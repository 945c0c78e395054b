package com.smart.app.zhangtu.hotInfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before its last child (the
 * feed) scrolls, and comes back when the feed is pulled down at its top. The last child gets the
 * layout's full height. The listener hears how far the header is collapsed (progress of total px).
 */
public class HeaderLayout extends LinearLayout {

    public interface OnHeaderScrollChangedListener {
        void onHeaderScrollChanged(int progress, int total);
    }

    private OnHeaderScrollChangedListener listener;

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnHeaderScrollChangedListener(OnHeaderScrollChangedListener listener) {
        this.listener = listener;
    }

    private int getHeaderHeight() {
        View header = getChildAt(0);
        return header.getVisibility() == GONE ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildAt(getChildCount() - 1);
        content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollHeaderTo(getScrollY());
    }

    private void scrollHeaderTo(int y) {
        int clamped = Math.max(0, Math.min(y, getHeaderHeight()));
        if (clamped != getScrollY()) {
            scrollTo(0, clamped);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onHeaderScrollChanged(t, getHeaderHeight());
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling up first collapses the header.
        if (dy > 0 && getScrollY() < getHeaderHeight()) {
            int before = getScrollY();
            scrollHeaderTo(before + dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // What the feed leaves over at its top expands the header again.
        if (dyUnconsumed < 0) {
            scrollHeaderTo(getScrollY() + dyUnconsumed);
        }
    }
}
