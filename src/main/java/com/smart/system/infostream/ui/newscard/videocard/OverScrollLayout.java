/*
 * Lets a horizontally scrolling RecyclerView, the first child, be dragged past either end of its
 * list. When the list can't scroll further in the drag direction, horizontal moves shift the
 * RecyclerView by 30% of the finger offset and don't reach it. onLayout saves the resting bounds
 * in mRect. dispatchTouchEvent checks each move against those bounds and the end checks.
 * resetRecyclerViewPosition slides the view back on release or when normal scrolling resumes.
 */
package com.smart.system.infostream.ui.newscard.videocard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OverScrollLayout extends LinearLayout {
    public interface OnScrollListener {
        void onScrollChanged(int distance, boolean isDragUp);
    }

    private RecyclerView mRecyclerView;
    private Rect mRect = new Rect();// 用于记录RecyclerView正常的位置

    /**
     * touch时的xy
     */
    private float mTouchDownX;
    /**
     * mTouchDownX moves to the current X on each move that doesn't overscroll, so an overscroll
     * measures only the drag past the end.
     */
    private float mTouchDownY;
    private boolean mIsOverScrolling = false;// 是否发生了越界滚动
    /**
     * True when the latest move went to the children; decides whether the final UP or CANCEL is
     * forwarded or consumed.
     */
    private boolean mShouldInterceptTouch = false;

    private OnScrollListener mScrollListener;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 是否已滑动到最左端
    private boolean canScrollToLeftEnd() {
        boolean end = false;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Returns false only when position 0 isn't visible and the list is non-empty; an empty
        // list, or no children at all, counts as the left end.
        if(firstVisibleItemPosition != 0 && mRecyclerView.getAdapter().getItemCount() != 0){
            return false;
        }
        if(mRecyclerView.getChildCount() > 0) {
            View childAt = mRecyclerView.getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) childAt.getLayoutParams();
            end = (childAt.getLeft()) >= mRecyclerView.getPaddingLeft() + lp.leftMargin;// 第一个可见的item的左边缘与父容器(recyclerview)的左边缘对齐
        } else {
            end = true;
        }
        return end;
    }

    // 是否已滑动到最右端
    private boolean canScrollToRightEnd() {
        boolean end = false;
        int itemCount = mRecyclerView.getAdapter().getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // 最后一个可见的item的position不是最后一个，或者若是最后一个,则右边缘不与父容器(recyclerview)的右边缘对齐
        if (lastVisibleItemPosition >= itemCount - 1) {
            // Children are indexed from the first visible item, so first 3 and last 5 give child
            // 2; the index is clamped to the child count.
            int position = lastVisibleItemPosition - layoutManager.findFirstVisibleItemPosition();
            int fixPosition = Math.min(position, mRecyclerView.getChildCount() - 1);
            View lastChild = mRecyclerView.getChildAt(fixPosition);
            if (lastChild != null) {
                MarginLayoutParams lp = (MarginLayoutParams) lastChild.getLayoutParams();
                // Child coordinates are relative to the RecyclerView, so right minus left is its
                // width, less right padding and margin.
                end = (lastChild.getRight() <= mRecyclerView.getRight() - mRecyclerView.getLeft()
                        - mRecyclerView.getPaddingRight() - lp.rightMargin);
            }
        }
        return end;
    }

    private void cancelChildTouchEvent(MotionEvent e) {
        // The same event object is rewritten to CANCEL and sent through LinearLayout's dispatch,
        // so children drop the gesture.
        e.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(e);
    }

    private void resetRecyclerViewPosition() {
        // Built from the current offset before layout() below moves the view back; in the other
        // order the start offset would read 0.
        TranslateAnimation anim = new TranslateAnimation(mRecyclerView.getLeft()
                - mRect.left, 0, 0, 0);
        anim.setDuration(400);
        mRecyclerView.startAnimation(anim);

        // 设回原位置
        mRecyclerView.layout(mRect.left, mRect.top, mRect.right, mRect.bottom);
        // 将标志位设回false
        mIsOverScrolling = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches at or beyond the resting left/right edges are consumed and never reach children;
        // a release or cancel there still ends the gesture below.
        if ((ev.getX() >= mRect.right || ev.getX() <= mRect.left)
                && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL) {
            if (mIsOverScrolling) {
                resetRecyclerViewPosition();
            }
            return true;
        }

        boolean dispatch = true;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            // DOWN falls through into MOVE; both deltas are then 0, so the ratio is NaN and the
            // comparison is false.
            case MotionEvent.ACTION_DOWN: {
                mTouchDownX = x;
                mTouchDownY = y;
            }
            case MotionEvent.ACTION_MOVE: {
                // A mostly horizontal move stops ancestors from intercepting, e.g. dx 100 and dy
                // 50 give 0.5.
                if (Math.abs(y - mTouchDownY) / Math.abs(x - mTouchDownX) < 0.7f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                int offsetX = (int) (ev.getX() - mTouchDownX);
                boolean moveToRight = offsetX > 0;// 是否向右滑动
                boolean moveToLeft = offsetX < 0;// 是否向左滑动
                // 如果起点在右边，并且RecyclerView可以向右移动，或者起点在左边，并且RecyclerView可以向左移动
                boolean scrollRight = moveToRight && canScrollToLeftEnd();
                boolean scrollLeft = moveToLeft && canScrollToRightEnd();
                if (scrollRight || scrollLeft) {
                    /* 不继续传递事件 */
                    // 让子View不再拥有事件
                    cancelChildTouchEvent(ev);
                    // A 100 px drag shifts the list 30 px from mRect, which keeps the resting
                    // bounds.
                    int distance = (int) (offsetX * 0.3f);
                    mRecyclerView.layout(mRect.left + distance, mRect.top, mRect.right + distance, mRect.bottom);
                    if (mScrollListener != null) {
                        mScrollListener.onScrollChanged(distance, false);
                    }
                    // 发生了越界滚动，将标志位设为true
                    mIsOverScrolling = true;
                    mShouldInterceptTouch = false;
                    dispatch = true;
                } else {
                    mTouchDownX = ev.getX();
                    if (mIsOverScrolling) {
                        resetRecyclerViewPosition();
                    }
                    mIsOverScrolling = false;
                    mShouldInterceptTouch = true;
                    dispatch = super.dispatchTouchEvent(ev);
                }
            }
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Reports the final offset from rest, which is 0 unless the list is still
                // displaced.
                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(mRecyclerView.getLeft() - mRect.left, true);
                }
                if (mIsOverScrolling) {
                    resetRecyclerViewPosition();
                }
                // After an overscroll the children already got a CANCEL, so the release is
                // consumed here.
                if (mShouldInterceptTouch) {
                    dispatch = super.dispatchTouchEvent(ev);
                } else {
                    dispatch = true;
                }
            }
            break;

            default:
                break;
        }

        return dispatch;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be a RecyclerView with a LinearLayoutManager, or the casts here and
        // in the end checks fail.
        mRecyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The resting position that overscroll offsets and the reset are measured from.
        mRect.set(mRecyclerView.getLeft(), mRecyclerView.getTop(), mRecyclerView.getRight(), mRecyclerView.getBottom());
    }


    public void setScrollListener(OnScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }
}
